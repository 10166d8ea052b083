/*
 * Bottom-sheet dialog for picking a prize duration as minutes from 0 to 15 plus seconds on two
 * wheels, which then reports the pair to a registered listener. onCreateView binds the views and
 * runs initUI, which wires the buttons and fills both wheels. Moving the minute wheel stores its
 * index and rebuilds the seconds list, so the seconds range always follows the chosen minute. On
 * confirm, the values at both wheels' current positions are looked up in the backing lists and
 * passed to the listener.
 */
package com.tencent.qshareanchor.widget

import android.os.Bundle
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

class PrizeTimePickerWheelDialog : BaseDialogFragment() {
    /**
     * Backing values for the two wheels; wheel positions index into these lists, so each list must
     * be rebuilt together with its wheel's adapter.
     */
    private val minutes: MutableList<Int> = mutableListOf()
    private val seconds: MutableList<Int> = mutableListOf()

    /**
     * Minute index chosen on the wheel, or -1 before any selection; initSecond reads it and treats
     * -1 like minute 0.
     */
    private var currentMinute = -1
    private var currentSecond = -1

    private lateinit var minuteWheel: WheelView
    private lateinit var secondWheel: WheelView

    private lateinit var confirm: TextView
    private lateinit var cancel: TextView

    private var mListener: TimeSelectorListener? = null

    companion object {
        fun newInstance() = PrizeTimePickerWheelDialog()
    }

    interface TimeSelectorListener {
        fun onTimeSelector(minute: Int, second: Int)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The title feature is requested here, before the dialog gets its content view, as Android
        // requires.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window?.let {
            it.setWindowAnimations(R.style.WheelDialogAnimation)
        }

        val rootView = inflater.inflate(R.layout.dialog_prize_time_picker, container, false)
        confirm = rootView.findViewById(R.id.dialog_confirm)
        cancel = rootView.findViewById(R.id.dialog_cancel)
        minuteWheel = rootView.findViewById(R.id.dialog_minute)
        secondWheel = rootView.findViewById(R.id.dialog_second)

        // initUI needs the lateinit views bound just above.
        initUI()

        return rootView
    }

    override fun onResume() {
        super.onResume()

        // Stretches the window to full width and pins it to the bottom each time the dialog
        // resumes.
        dialog!!.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    private fun initUI() {
        confirm.setOnClickListener {
            confirm()
        }
        cancel.setOnClickListener {
            dismiss()
        }

        initMin()
        initSecond()
    }

    /**
     * Reads the values at the wheels' positions, not the positions themselves; with minute 15 the
     * seconds list is just [0], so the result is 15 and 0. Without a listener nothing is reported
     * and the dialog stays open.
     */
    private fun confirm() {
        val minute = minutes[minuteWheel.currentItem]
        val second = seconds[secondWheel.currentItem]
        mListener?.apply {
            onTimeSelector(minute, second)
            dismiss()
        }
    }

    private fun initMin() {
        try {
            minutes.clear()
            // The list starts at 0, so a wheel index equals its minute, which initSecond relies on
            // when it compares currentMinute.
            for (i in 0..15) {
                minutes.add(i)
            }

            minuteWheel.apply {
                isCyclic = false
                setItemsVisible(7)
                adapter = NumberWheelAdapter(minutes, getString(R.string.minute))
                setOnItemSelectedListener(object : OnItemSelectedListener {
                    override fun onItemSelected(index: Int) {
                        currentMinute = index
                        // Rebuilding the seconds also moves that wheel back to its first item.
                        initSecond()
                    }
                })
                currentItem = 0
            }

        } catch (e: Exception) {
            LogUtil.d(e.message ?: "", e)
        }
    }

    private fun initSecond() {
        try {
            seconds.clear()
            // Minute 0 starts at 15 seconds; minute 15 allows only 0 seconds
            val min = if (currentMinute > 0) 0 else 15
            val max = if (currentMinute >= 15) 0 else 59
            // Example: currentMinute 3 gives 0..59 (60 items), 0 or -1 gives 15..59 (45 items),
            // and 15 gives only 0, so the shortest selectable time is 0:15 and the longest 15:00.
            for (i in min..max) {
                seconds.add(i)
            }

            secondWheel.apply {
                isCyclic = false
                setItemsVisible(7)
                adapter = NumberWheelAdapter(seconds, getString(R.string.second))
                // Resetting to 0 keeps the position inside the new list, which can shrink to a
                // single item.
                currentItem = 0
            }
        } catch (e: Exception) {
            LogUtil.d(e.message ?: "", e)
        }
    }

    fun setTimeSelectorListener(listener: TimeSelectorListener) {
        this.mListener = listener
    }

    /**
     * Shows each value zero-padded to two digits followed by the unit text, e.g. 5 becomes "05"
     * plus the unit; a null list gives an empty wheel.
     */
    class NumberWheelAdapter(private val mData: List<Int>?, private val unit: String) : WheelAdapter<String> {

        override fun getItemsCount() = mData?.size ?: 0

        override fun getItem(index: Int) = if (mData == null) "" else "${formatNumber(index)}$unit"

        /**
         * Parses the text as an integer and returns the position of that value in the list, or -1
         * if it is absent.
         */
        override fun indexOf(o: String) = if (mData == null) -1 else mData.indexOf(o.toInt())

        private fun formatNumber(index: Int) =
                if (mData!![index] < 10) "0${mData[index]}" else "${mData[index]}"
    }
}
