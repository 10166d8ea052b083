/*
 * A bottom-anchored dialog with three wheels (day, hour, minute) for picking a moment between now
 * and nine days ahead. The dialog builds the day list once, then derives the hour and minute lists
 * from it, so no earlier time of today can be picked. Choosing a day rebuilds the hours and
 * minutes, and choosing an hour rebuilds the minutes. Confirm reads the three backing lists at the
 * wheels' current positions and passes the listener a Date plus its parts. The lists must be
 * refilled before their wheel's adapter is set, because the adapters read the same list objects.
 */
package com.tencent.qshareanchor.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment
import com.tencent.qshareanchor.widget.wheelview.OnItemSelectedListener
import com.tencent.qshareanchor.widget.wheelview.WheelAdapter
import com.tencent.qshareanchor.widget.wheelview.WheelView
import java.util.Date
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class DateTimePickerWheelDialog : BaseDialogFragment() {

    /**
     * These lists back the wheels and are refilled in place, so a wheel position is an index into
     * them, not a value.
     */
    private var days: MutableList<LocalDateTime> = mutableListOf()
    private var hours: MutableList<Int> = mutableListOf()
    private var minutes: MutableList<Int> = mutableListOf()

    /**
     * currentDay holds a wheel index, while currentHour holds an hour value; -1 means nothing
     * picked yet.
     */
    private var currentDay = -1
    private var currentHour = -1
    private var currentMinute = -1

    private var confirm: TextView? = null
    private var cancel: TextView? = null
    private var datWheel: WheelView? = null
    private var hourWheel: WheelView? = null
    private var minuteWheel: WheelView? = null

    companion object {
        fun newInstance(): DateTimePickerWheelDialog = DateTimePickerWheelDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title is removed and the animation set before the content view is inflated.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog!!.window
        if (null != window) {
            window.setWindowAnimations(R.style.WheelDialogAnimation)
        }
        val view = inflater.inflate(R.layout.dialog_members_date_picker, container, false)
        confirm = view.findViewById(R.id.dialog_confirm)
        cancel = view.findViewById(R.id.dialog_cancel)
        datWheel = view.findViewById(R.id.dialog_year)
        hourWheel = view.findViewById(R.id.dialog_month)
        minuteWheel = view.findViewById(R.id.dialog_day)

        initUI()
        return view
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        if (null != window) {
            // The window stretches to full width and sits at the bottom of the screen.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * The order matters: initDay fills days and sets currentDay to 0 before any hour or minute
     * listener can read days[currentDay].
     */
    private fun initUI() {
        // 确定、取消
        confirm!!.setOnClickListener { confirm() }
        cancel!!.setOnClickListener { dismiss() }

        initDay()

        val date = LocalDate.now()
        // Passing LocalDate.now().dayOfMonth makes the check in initHour true, so the first hour list starts at
        // LocalDateTime.now().hour rather than 0.
        initHour(date.dayOfMonth)

        val date2 = LocalDate.now()
        val date4 = LocalDateTime.now()
        initMin(date2.dayOfMonth, date4.hour)
    }

    /**
     * 点击确定
     */
    private fun confirm() {
        val day = days[datWheel!!.currentItem]
        val hour = hours[hourWheel!!.currentItem]
        val min = minutes[minuteWheel!!.currentItem]
        mListener?.let {
            // The chosen date and time are read in the system zone, turned into an Instant and
            // then a java.util.Date. The dialog dismisses only when a listener is set.
            val t = LocalDateTime.of(day.year, day.month, day.dayOfMonth, hour, min).atZone(ZoneId.systemDefault()).toInstant()
            val time = DateTimeUtils.toDate(t)
            it.onDateSelector(time, day.dayOfMonth, hour, min)
            dismiss()
        }
    }

    private fun initDay() {
        days.clear()
        // Ten entries: LocalDateTime.now() plus offsets 0 through 9.
        for (index in 0..9) {
            // The list is compared by dayOfMonth elsewhere, which works because ten consecutive
            // days never share a dayOfMonth.
            days.add(LocalDateTime.now().plusDays(index.toLong()))
        }
        datWheel!!.setCyclic(false)
        datWheel!!.setItemsVisible(7)
        datWheel!!.adapter = DayWheelAdapter(days)
        datWheel!!.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                val day = days[index]
                currentDay = index
                initHour(day.dayOfMonth)
                // initHour has just reset hourWheel.currentItem, so this reads the hour now shown
                // on the rebuilt list.
                initMin(day.dayOfMonth, hours[hourWheel!!.currentItem])
            }
        })
        currentDay = 0

        datWheel!!.currentItem = if (currentDay == -1) days.size - 1 else currentDay
    }

    /**
     * Rebuilds the hour list for a day, given by dayOfMonth, and reattaches the adapter and
     * listener each time.
     */
    private fun initHour(day: Int) {
        hours.clear()
        val todayHour = LocalDateTime.now().hour
        // For example, at 14:25 today gives 14..23 (ten entries), and any other day gives 0..23.
        val beginHour = if (day == LocalDate.now().dayOfMonth) LocalDateTime.now().hour else 0
        for (hour in beginHour..23) {
            hours.add(hour)
        }
        hourWheel!!.setCyclic(false)
        hourWheel!!.setItemsVisible(7)
        hourWheel!!.adapter = NumberWheelAdapter(hours, getString(R.string.hour))
        hourWheel!!.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                currentHour = hours[index]
                initMin(days[currentDay].dayOfMonth, hours[index])
            }
        })
        // Before any hour is picked, this selects the current hour. Afterwards it keeps the last
        // picked hour if it is still listed, else maxOf clamps indexOf's -1 to the first entry.
        hourWheel!!.currentItem = if (currentHour == -1) hours.indexOf(todayHour) else maxOf(0, hours.indexOf(currentHour))
    }

    private fun initMin(day: Int, hour: Int) {
        try {
            minutes.clear()
            // Minutes start at the current minute only for the current hour of today. For example,
            // 14:25 gives 25..59, and anything else gives 0..59.
            val beginMin = if (day == LocalDate.now().dayOfMonth && hour == LocalDateTime.now().hour) LocalDateTime.now().minute else 0
            for (min in beginMin..59) {
                minutes.add(min)
            }
            minuteWheel!!.setCyclic(false)
            minuteWheel!!.setItemsVisible(7)
            minuteWheel!!.adapter = NumberWheelAdapter(minutes, getString(R.string.minute))
            // While currentMinute is -1, the wheel selects the current minute, which is present in
            // both 0..59 and a list that starts at it.
            minuteWheel!!.currentItem = if (currentMinute == -1) minutes.indexOf(LocalDateTime.now().minute) else beginMin
        } catch (e: Exception) {
            LogUtil.d(e.message ?: "", e)
        }
    }


    private class DayWheelAdapter(private val data: MutableList<LocalDateTime>) : WheelAdapter<String> {

        override fun getItemsCount(): Int = data.size

        private fun formatNumber(number: Int): String {
            return if (number < 10) ("0$number") else number.toString()
        }

        /**
         * The label is month and day padded to two digits, so March 7 becomes "03月07日".
         */
        override fun getItem(index: Int): String {
            val day = data[index]
            val month = day.monthValue
            val date = day.dayOfMonth
            return "${formatNumber(month)}月${formatNumber(date)}日"
        }

        /**
         * indexOf rebuilds each label the same way and returns the first match, or -1.
         */
        override fun indexOf(content: String?): Int {
            for ((index, value) in data.withIndex()) {
                val month = value.monthValue
                val date = value.dayOfMonth
                val dateTime = "${formatNumber(month)}月${formatNumber(date)}日"
                if (TextUtils.equals(content, dateTime)) return index
            }
            return -1
        }
    }

    class NumberWheelAdapter(private val mData: MutableList<Int>?, private val unit: String) : WheelAdapter<String> {


        override fun getItemsCount(): Int = mData?.size ?: 0

        /**
         * formatNumber receives the index and pads the stored value. For example, with hours
         * 9..23, index 0 gives "09" followed by the unit.
         */
        override fun getItem(index: Int): String {
            return if (mData == null) "" else "${formatNumber(index)}$unit"
        }

        private fun formatNumber(number: Int): String {
            return if (mData!![number] < 10) ("0" + mData[number].toString()) else mData[number].toString()
        }

        /**
         * The content must be a bare number, since the unit suffix would not parse.
         */
        override fun indexOf(content: String?): Int = mData?.indexOf(Integer.parseInt(content!!)) ?: -1


    }


    private var mListener: DateSelectorListener? = null

    fun setDateSelectorListener(listener: DateSelectorListener) {
        this.mListener = listener
    }

    /**
     * Called from confirm with the combined Date and the dayOfMonth, hour and minute it was built
     * from.
     */
    interface DateSelectorListener {
        fun onDateSelector(date: Date, day: Int, hour: Int, minute: Int)
    }


}
