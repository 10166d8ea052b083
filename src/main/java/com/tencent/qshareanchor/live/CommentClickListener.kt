/*
 * Handles a tap on a live comment by opening a moderation dialog for that comment in the current
 * room. The dialog's delete action is wired back to the tapped list position.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.live.adapter.LiveCommentAdapter
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity
import com.tencent.qshareanchor.live.widget.LiveNoSpeakDialogFragment

class CommentClickListener (val activity: LivePusherAssistantActivity):
    LiveCommentAdapter.LiveCommentClickListener {
    override fun onClick(entity:LiveOnlineCommentEntity?, position:Int) {
        // Stored on the activity, replacing any earlier instance, before the listener and show
        // calls below read it back.
        activity.noSpeakDialogFragment = LiveNoSpeakDialogFragment.newInstance(entity,activity.roomId)
        activity.noSpeakDialogFragment!!.setListener(NoSpeakDeleteListener(this,position))
        activity.noSpeakDialogFragment!!.show(activity.supportFragmentManager, "noSpeakDialog")
    }
}
