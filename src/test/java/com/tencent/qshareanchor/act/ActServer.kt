package com.tencent.qshareanchor.act

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.live.LiveGoodsViewModel
import com.tencent.qshareanchor.live.LivePreviewActivity
import com.tencent.qshareanchor.live.entity.LivePreviewEntity
import com.tencent.qshareanchor.liveend.EndServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For the tests of a live's activities (draws, group activities, coupons, PK ranks): the server
 * stand-in with a logged-in anchor.
 */
fun actServer(): EndServer {
    return EndServer().login()
}

/** The anchor's room for [planId], opened as the home screen opens it, once the plan's details and the chat signature are in. */
fun EndServer.liveRoom(planId: Long): LivePreviewActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    val plan = ok("api/v1/saas/qshare/live/anchor/describeLive", "planId" to planId).getAsJsonObject("data").getAsJsonObject("live")
    fun text(key: String) = plan.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    val entity = LivePreviewEntity(text("startTime"), plan.get("liveStatus").asInt, planId, text("imChatId"), text("cmdImChatId"), text("pushUrl"))
    val room = Robolectric.buildActivity(LivePreviewActivity::class.java,
        Intent(app, LivePreviewActivity::class.java).putExtra("livePreviewEntity", entity)).setup().get()
    val vm = ViewModelProvider(room).get(LiveGoodsViewModel::class.java)
    EndServer.waitFor { vm.liveOnlineDetails.value != null && vm.liveUserSig.value != null }
    return room
}
