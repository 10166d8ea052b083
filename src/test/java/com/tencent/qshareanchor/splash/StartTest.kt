package com.tencent.qshareanchor.splash

import android.content.pm.ShortcutManager
import android.os.Looper
import android.view.View
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.qshareanchor.MainActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.router.RouteUri
import com.tencent.qshareanchor.base.router.Router
import com.tencent.qshareanchor.login.LoginChooseLoginTypeActivity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.webview.WebViewActivity
import com.tencent.qshareanchor.widget.dialog.PrivacyTermsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start from the launcher: the privacy terms the first time, the permissions, then login or home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * JUnit makes a new instance for each test, so this runs before every test. Each time, the
     * base URL and network hookup are set up again and two permissions are granted, while the lazy
     * server itself starts only once per JVM.
     */
    init {
        StartServer.start()
        StartServer.grantStartPermissions()
    }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java, StartServer.launcherIntent()).setup().get()

    /**
     * The dialog is found by its fragment tag, the class's simple name; the nullable cast yields
     * null when the dialog was never shown.
     */
    private fun privacyDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag(PrivacyTermsDialog::class.java.simpleName) as PrivacyTermsDialog?

    @Test
    fun firstStartAgreedLeadsToLogin() {
        val splash = launch()
        val dialog = privacyDialog(splash)!!
        dialog.requireView().findViewById<View>(R.id.privacy_dialog_confirm).performClick()
        // Routing waits 500 ms after the permissions are granted (the dialog's dismissal comes first).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(LoginManager.isReadPrivatePolicy())
        // the launcher shortcut is pinned once the permissions are granted
        val pinned = splash.getSystemService(ShortcutManager::class.java).pinnedShortcuts
        // Comparing whole lists also requires that exactly one shortcut is pinned.
        assertEquals(listOf(splash.getString(R.string.app_name)), pinned.map { it.shortLabel.toString() })
        assertEquals(LoginChooseLoginTypeActivity::class.java.name, StartServer.nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    /**
     * Fresco is checked before any activity exists, so only the Application's creation can have
     * set it up.
     */
    @Test
    fun theApplicationSetsTheAppUpFirst() {
        // pictures at once; the web-link handler of the router 3 s later
        assertTrue(Fresco.hasBeenInitialized())
        val splash = launch()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        Router.default.startRoute(splash, RouteUri.createOriginUri("https://example.com/a"))
        val web = StartServer.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web view receives the address in its init_url extra.
        assertEquals("https://example.com/a", web.getStringExtra("init_url"))
    }

    @Test
    fun declinedTermsCloseTheApp() {
        val splash = launch()
        privacyDialog(splash)!!.requireView().findViewById<View>(R.id.privacy_dialog_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(splash.isFinishing)
        assertFalse(LoginManager.isReadPrivatePolicy())
        assertNull(StartServer.nextStarted())
    }

    @Test
    fun loggedInStartGoesHomeWithoutTheTerms() {
        // logIn stores the login and marks the privacy policy read before the splash is built, so
        // the splash must skip the terms.
        StartServer.logIn()
        val splash = launch()
        assertNull(privacyDialog(splash))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(MainActivity::class.java.name, StartServer.nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
