/*
 * Observes the user-sign result and uses it to log in to the live room and then create the room.
 * It builds the activity's LoginInfo from the sign data plus the activity's user fields, and logs
 * in. On a successful login it creates the room, and either failure shows the IM error dialog.
 * Comment loading and the comment list listener are set up straight after the login call.
 */
package com.tencent.qshareanchor.live

import androidx.lifecycle.Observer
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.live.entity.LiveUserSignEntity
import com.tencent.qshareanchor.liveroom.IMLVBLiveRoomListener
import com.tencent.qshareanchor.liveroom.MLVBLiveRoom
import com.tencent.qshareanchor.liveroom.commondef.LoginInfo
import com.tencent.qshareanchor.liveroom.commondef.RoomInfo
import com.tencent.qshareanchor.utils.LiveRoomUtil

internal class LivePusherAssistantRoomInfoObserver<T>(private val activity: LivePusherAssistantActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // The observed value must be a LiveUserSignEntity, or the cast throws.
        val bean = value as LiveUserSignEntity
        // A fresh LoginInfo replaces any earlier one on each emission.
        activity.loginInfo = LoginInfo()
        activity.loginInfo?.sdkAppID = bean.sdkAppId.toLong()
        activity.loginInfo?.userID = activity.userId
        activity.loginInfo?.userSig = bean.userSig
        activity.loginInfo?.userName = activity.userName
        activity.loginInfo?.userAvatar = activity.userAvatar
        activity.loginInfo?.userType = 1
        LogUtil.i("inputUrl = ${activity.inputUrl},start_time=${activity.start_time},sdkAppID=${activity.loginInfo?.sdkAppID},userID=${activity.userId},userName=${activity.userName},userAvatar=${activity.userAvatar},roomId=${activity.roomId},planId=${activity.planId}")
        // Room creation is nested in the login success callback, so it runs only after login
        // succeeds.
        activity.mMLVBLiveRoom!!.login(activity.loginInfo, object : IMLVBLiveRoomListener.LoginCallback {
            override fun onSuccess() {
                LogUtil.i("[Activity]LiveRoom初始化成功,userID={%s}" + activity.userId)
                val roomInfo = RoomInfo()
                roomInfo.roomInfo = activity.userName
                activity.mMLVBLiveRoom!!.createRoom(2, activity.roomId, activity.cmdRoomId, roomInfo.roomInfo, object : IMLVBLiveRoomListener.CreateRoomCallback {
                    override fun onSuccess(roomID: String) {
                        // The room id passed in is replaced by the id the create call returns.
                        activity.roomId = roomID
                        LogUtil.i("onSuccess->roomId=${activity.roomId}")
                    }

                    override fun onError(errorCode: Int, errInfo: String) {
                        activity.showIMErrorDialog(errorCode, errInfo)
                    }
                })
            }

            override fun onError(errorCode: Int, errInfo: String) {
                activity.showIMErrorDialog(errorCode, errInfo)
            }

        })

        // This runs as soon as login() returns, so it uses whatever roomId holds then, which the
        // createRoom callback may later replace.
        activity.viewModel.getLiveRoomComment(activity.roomId)
        LiveRoomUtil.setOnChangeListener(activity.viewModel,activity.mCommentList,activity.mLiveCommentAdapter)
    }
}
