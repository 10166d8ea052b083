/*
 * Clicks the second entry of the culture agreement screen and checks the intent it starts: the
 * content activity with an image URL extra. It then opens that content activity from the same
 * intent and checks that its title bar shows the entry's string resource.
 */
package com.tencent.qshareanchor.culture

import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.widget.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CultureTest {

    @Test
    fun anEntryOpensItsPageWithTitleAndImage() {
        val agree = Robolectric.buildActivity(CultureAgreeActivity::class.java).setup().get()
        // Clicks the entry with id culture_agree_2, and its title is checked against
        // culture_agree_dis_2 below.
        agree.findViewById<TextView>(R.id.culture_agree_2).performClick()
        val intent = shadowOf(agree).nextStartedActivity
        assertEquals(CultureContentActivity::class.java.name, intent.component!!.className)
        assertEquals("https://cdn.media-host.example/app/notice1.png", intent.getStringExtra("url"))

        // Built from the captured intent, so the page gets the same extras.
        val page = Robolectric.buildActivity(CultureContentActivity::class.java, intent).setup().get()
        assertEquals(agree.getString(R.string.culture_agree_dis_2),
            page.findViewById<TitleBar>(R.id.culture_content_title).getCenterTxt()!!.text.toString())
    }
}
