/*
 * Runs after the moderation dialog deletes a comment. It removes the comment from the activity's
 * list at the position captured at tap time, tells the adapter about that removal, then shows a
 * success toast.
 */
package com.tencent.qshareanchor.live

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.widget.LiveNoSpeakDialogFragment
import com.tencent.qshareanchor.utils.TipsToast

class NoSpeakDeleteListener(private val outer:CommentClickListener,private val position: Int): LiveNoSpeakDialogFragment.LiveNoSpeakListener{
    override fun onDelete() {
                                outer.activity.mCommentList.removeAt(position)
                                outer.activity.mLiveCommentAdapter!!
                                    .notifyItemRemoved(position)
                                TipsToast.showTips(R.string.live_room_delete_comment_success_message)
    }
}
