package com.tencent.qshareanchor.act

import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.qshareanchor.liveend.EndServer
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig
import org.robolectric.RuntimeEnvironment

/**
 * For the tests of a live's activities (draws, group activities, coupons, PK ranks): what the app's
 * start sets up for their screens (pictures, pull-to-refresh lists), then the server stand-in with a
 * logged-in anchor.
 */
fun actServer(): EndServer {
    val app = RuntimeEnvironment.getApplication()
    if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
    PullToRefreshConfig.init(app, false)
    return EndServer().login()
}
