package com.tencent.qshareanchor.act

import com.tencent.qshareanchor.liveend.EndServer

/**
 * For the tests of a live's activities (draws, group activities, coupons, PK ranks): the server
 * stand-in with a logged-in anchor.
 */
fun actServer(): EndServer {
    return EndServer().login()
}
