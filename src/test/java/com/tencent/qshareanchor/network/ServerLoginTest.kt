/*
 * Drives the app's ApiInterface against an AppServer on a free port, pointed there through a
 * system property that is set before each test and cleared after. The test walks the captcha
 * login. A wrong captcha fails, and the right one answers WechatNotBind with a registerToken.
 * Binding WeChat with that token completes the account. Storing the login data in LoginManager is
 * what gives later calls their token, and after loginOut the same call is refused with AUTH_FAIL.
 */
package com.tencent.qshareanchor.network

import com.tencent.qshareanchor.base.utils.HttpParams
import com.tencent.qshareanchor.connectNetwork
import com.tencent.qshareanchor.login.data.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.AppServer

/**
 * The app's own ApiInterface, built by HttpManager as the app builds it, against the server
 * stand-in: a captcha login gives a token that later calls carry; a wrong token is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ServerLoginTest {
    private lateinit var server: AppServer

    @Before
    fun startServer() {
        connectNetwork()
        // Port 0 lets the server take any free port; baseUrl() then reports the real one.
        server = AppServer.start(0)
        // Set before getApiInterface runs in the test, so the interface is built against this
        // server.
        System.setProperty(BaseUrlManager.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stopServer() {
        // Cleared so nothing later in the JVM keeps aiming at a stopped server.
        System.clearProperty(BaseUrlManager.BASE_URL_PROPERTY)
        server.stop()
    }

    /**
     * Builds a request body from name/value pairs with the app's HttpParams builder, adding them
     * in the order given.
     */
    private fun body(vararg pairs: Pair<String, Any>) =
        HttpParams.Builder().apply { pairs.forEach { param(it.first, it.second) } }.buildBody()

    @Test
    fun captchaLoginAndWechatBindGiveATokenThatLaterCallsCarry() = runBlocking {
        val phone = "13800000001"
        server.createAnchor(phone, "Anchor")
        val api = getApiInterface()
        assertTrue(api.getPhoneCaptcha(body("phone" to phone, "saasId" to "70000001")).success)

        // A captcha the server never issued must be refused.
        val wrong = api.loginPhone(body("phone" to phone, "phoneCaptcha" to "000000x", "saasId" to "70000001"))
        assertFalse(wrong.success)

        // A phone-only account must bind WeChat first; its session counts once bound.
        val captcha = server.lastCaptcha(phone)
        // Uses the captcha the server actually issued for this phone, read back from the server.
        val login = api.loginPhone(body("phone" to phone, "phoneCaptcha" to captcha, "saasId" to "70000001"))
        assertEquals("WechatNotBind", login.code)
        val bind = api.bindWX(body("phone" to phone, "phoneCaptcha" to captcha, "wxAuthCode" to "wxauth_u1_n1",
            "registerToken" to login.data!!.registerToken))
        assertTrue(bind.msg, bind.success)
        // From here on LoginManager's login data supplies the token that the API calls carry.
        LoginManager.setLoginData(login.data)

        val page = api.fetchAnchorInfo(body("anchorId" to LoginManager.loginData.anchorId))
        assertTrue(page.success)
        assertEquals("Anchor", page.data!!.anchorInfo!!.nickname)

        // Without login data the next call carries no valid token.
        LoginManager.loginOut()
        val refused = api.fetchAnchorInfo(body("anchorId" to login.data!!.anchorId))
        assertEquals("AUTH_FAIL", refused.code)
    }
}
