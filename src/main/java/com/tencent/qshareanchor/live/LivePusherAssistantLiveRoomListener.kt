/*
 * Applies live-room status pushes to the assistant screen. Each onChange call updates three
 * counters, then switches the screen layout by the reported live state. The state strings are
 * matched against string resources. Depending on the state, it starts or cancels the activity's
 * shared countdown timer, stops playback, or closes the activity. All reads and writes go through
 * the activity's views and public fields, so those ids and fields must exist in the current
 * layout.
 */
package com.tencent.qshareanchor.live

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.listenner.MLVBLiveRoomListener
import com.tencent.qshareanchor.utils.LiveRoomUtil
import com.tencent.qshareanchor.widget.LiveLeaveDialog

internal class LivePusherAssistantLiveRoomListener(private val activity: LivePusherAssistantActivity) : MLVBLiveRoomListener.LiveGroupTipsListener {
    /**
     * Called with string counts and a state string; a count of "0" is treated as "no update" and
     * keeps the current text.
     */
    override fun onChange(onlineWatchNum: String?, thumbsUpNum: String?, onlineNum: String?, liveState: String?) {
        if (!TextUtils.equals(onlineWatchNum, "0")) {
            // The watch count only grows on screen: the displayed text is parsed back to a number
            // and replaced only when the pushed value is larger, e.g. displayed "120" and pushed
            // "100" keeps 120.
            if (LiveRoomUtil.getStringToLong(activity.findViewById<TextView>(R.id.live_online_watch_num_tv).text.toString()) < java.lang.Long.parseLong(onlineWatchNum)) {
                activity.findViewById<TextView>(R.id.live_online_watch_num_tv).text = LiveRoomUtil.getNum(onlineWatchNum)
            }
        }
        // Thumbs-up and online counts are overwritten with the formatted new value, or reassigned
        // their own current text when "0" arrives.
        activity.findViewById<TextView>(R.id.live_online_thumbs_up_num_tv).text = if (!TextUtils.equals(thumbsUpNum, "0"))
            LiveRoomUtil.getNum(thumbsUpNum) else activity.findViewById<TextView>(R.id.live_online_thumbs_up_num_tv).text
        activity.findViewById<TextView>(R.id.live_online_online_num_tv).text = if (!TextUtils.equals(onlineNum, "0"))
            LiveRoomUtil.getNum(onlineNum) else activity.findViewById<TextView>(R.id.live_online_online_num_tv).text
        // An empty or null state leaves the layout as it is, and a state matching none of the
        // resources below also changes nothing.
        if (!TextUtils.isEmpty(liveState)) {
            // Close state: a one-button dialog is shown, and playback stops and the activity
            // finishes only when that button is pressed.
            if (liveState == activity.resources.getString(R.string.live_online_live_state_value_close)) {
                var dialog: LiveLeaveDialog = LiveLeaveDialog.Builder(activity)
                    .setMessage(R.string.live_end_violations_tips)
                    .setButton1TextColor(R.color.color_FF584C)
                    .setButton1(R.string.live_i_know, object : LiveLeaveDialog.OnClickListener {
                        override fun onClick(dialog: Dialog) {
                            dialog.dismiss()
                            activity.stopPlay()
                            activity.finish()
                        }
                    })
                    .create()
                dialog.show()
            } else if (liveState == activity.resources.getString(R.string.live_online_live_state_value_wait)) {
                // Wait state hides the time, count and wifi panels and shows the pause message and
                // start tips before the countdown starts.
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.VISIBLE

                // start_time must already be non-null when a wait state arrives.
                activity.startCountDownTimer(activity.start_time!!)
            } else if (liveState == activity.resources.getString(R.string.live_online_live_state_value_live)) {//直播中
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.INVISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                // Cancelling and nulling the timer stops any countdown begun by an earlier wait
                // state, so it cannot keep running once live.
                activity.mCountDownTimer?.cancel()
                activity.mCountDownTimer = null
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.VISIBLE
                // With no inputUrl, the start flag is set and the online details are requested for
                // this plan and anchor; otherwise isNotWifiMessage is called.
                if (activity.inputUrl.isNullOrEmpty()) {
                    activity.isStart = true
                    activity.viewModel.searchLiveOnlineDetails(activity.planId, activity.anchorId)
                } else {
                    activity.isNotWifiMessage()
                }
            } else if (liveState == activity.resources.getString(R.string.live_online_live_state_value_pause)) {//暂停
                // Pause state keeps the time, count and wifi panels visible with the pause message
                // over them, then stops playback.
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).text = activity.resources.getString(R.string.live_online_pause_message)
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                activity.stopPlay()
            } else if (liveState == activity.resources.getString(R.string.live_online_live_state_value_finished)) {//已结束
                // Finished state shows the end title and end-video tips, hides the panels, stops
                // playback and clears the countdown timer.
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).text = activity.resources.getString(R.string.live_end_title)
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).text = activity.resources.getString(R.string.live_assistant_end_video_tips)
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                activity.stopPlay()
                activity.mCountDownTimer?.cancel()
                activity.mCountDownTimer = null
            } else if (liveState == activity.resources.getString(R.string.live_online_live_state_value_cancel)) {//直播取消
                // Cancel state shows the cancel tip but hides the start tips, then stops playback
                // and clears the timer like the finished state.
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).text = activity.resources.getString(R.string.live_assistant_live_cancel_tips)
                activity.findViewById<TextView>(R.id.live_online_pause_message_tv).visibility = View.VISIBLE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_time).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.cl_live_online_live_num).visibility = View.GONE
                activity.findViewById<ConstraintLayout>(R.id.live_online_wifi_cl).visibility = View.GONE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_chronometer).visibility = View.INVISIBLE
                activity.findViewById<TextView>(R.id.live_pusher_assistant_start_tips).visibility = View.INVISIBLE
                activity.stopPlay()
                activity.mCountDownTimer?.cancel()
                activity.mCountDownTimer = null
            }
        }
    }

}
