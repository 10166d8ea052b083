/*
 * Tests of DatePickerWheelDialog shown as a fragment: show() followed by idling the main looper
 * creates its view, so the wheels and the confirm button can be found in it. The setters move the
 * year, month and day. A click on confirm reports the current values once, through the
 * DateSelectorListener, as (year, month, day). The first test changes the date while the dialog is
 * shown and makes the year wheel announce a settled item, which rebuilds the days. The second test
 * sets the date before show().
 */
package com.tencent.qshareanchor.widget

import androidx.appcompat.app.AppCompatActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.widget.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.LocalDate

/** The date picker offers the years 1990 to now, and the day wheel follows the chosen year and month. */
@RunWith(RobolectricTestRunner::class)
class DatePickerWheelDialogTest {

    @Test
    fun dayWheelFollowsTheChosenMonthAndConfirmReportsTheDate() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DatePickerWheelDialog()
        var picked: Triple<Int, Int, Int>? = null
        dialog.setDateSelectorListener(DatePickerWheelDialog.DateSelectorListener { year, month, day -> picked = Triple(year, month, day) })
        dialog.show(activity.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()
        val view = dialog.requireView()
        val years = view.findViewById<WheelView>(R.id.dialog_year)
        val days = view.findViewById<WheelView>(R.id.dialog_day)
        // There is one item for each year from 1990 up to the current year, inclusive: in 2025
        // that is 2025 - 1990 + 1 = 36.
        assertEquals(LocalDate.now().year - 1990 + 1, years.itemsCount)

        // February of a leap year: the days are rebuilt when the year wheel reports its settled item.
        dialog.setYear(2024)
        dialog.setMonth(2)
        // Stands in for a finished scroll of the year wheel. The message goes through the wheel's
        // own handler, as after a real settle, so the dialog rebuilds the days for February 2024.
        years.handler.sendEmptyMessage(WheelView.WHAT_ITEM_SELECTED)
        ShadowLooper.idleMainLooper()
        // 2024 is divisible by 4 and is not a century year, so February has 29 days.
        assertEquals(29, days.itemsCount)

        dialog.setDay(29)
        view.findViewById<android.view.View>(R.id.dialog_confirm).performClick()
        // The month is reported as it was set, counting from 1: February is 2.
        assertEquals(Triple(2024, 2, 29), picked)
    }

    @Test
    fun aDateSetBeforeTheDialogShowsIsTheOneConfirmed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DatePickerWheelDialog()
        var picked: Triple<Int, Int, Int>? = null
        dialog.setDateSelectorListener(DatePickerWheelDialog.DateSelectorListener { year, month, day -> picked = Triple(year, month, day) })
        // Values set before show() are kept when the view is created; 31 December is the last day
        // of the year.
        dialog.setYear(2020)
        dialog.setMonth(12)
        dialog.setDay(31)
        dialog.show(activity.supportFragmentManager, "date")
        ShadowLooper.idleMainLooper()

        dialog.requireView().findViewById<android.view.View>(R.id.dialog_confirm).performClick()
        assertEquals(Triple(2020, 12, 31), picked)
    }
}
