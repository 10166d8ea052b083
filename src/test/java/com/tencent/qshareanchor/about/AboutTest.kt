/*
 * Checks the about screen: it sets up the activity fully, reads its version label, then clicks the
 * agreement text's first link and inspects the intent that the click starts.
 */
package com.tencent.qshareanchor.about

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.culture.CultureContentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun theVersionShowsAndTheLicenceLinkOpensItsPage() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("版本 1.0.6.2", activity.findViewById<TextView>(R.id.about_app_version_tv).text.toString())

        val agreement = activity.findViewById<TextView>(R.id.about_agreement_tv)
        val links = (agreement.text as Spanned).getSpans(0, agreement.text.length, ClickableSpan::class.java)
        // getSpans gives no promise about order, so the span that starts earliest in the text is
        // chosen; the !! fails the test when the text holds no link.
        links.minByOrNull { (agreement.text as Spanned).getSpanStart(it) }!!.onClick(agreement)
        // nextStartedActivity takes the latest started intent off the shadow's queue, so this is
        // the one the link click started.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(CultureContentActivity::class.java.name, opened.component!!.className)
        assertEquals(activity.getString(R.string.login_user_license_agreement), opened.getStringExtra("title"))
        assertEquals("https://cdn.example/app/notice-live.png", opened.getStringExtra("url"))
    }
}
