/*
 * Shows a dialog anchored to the bottom of the screen, with three wheels for picking a year, month
 * and day, and reports the chosen numbers to a registered listener. onCreateView removes the
 * title, styles the window, binds the views, then fills and positions each wheel in turn.
 * Selecting a year or month rebuilds the day list so its length matches that year and month. Each
 * wheel draws from an Integer list displayed through NumberWheelAdapter, which appends a unit
 * string. The setters may run before or after the views exist: each one records the preset first,
 * and moves a wheel only once that wheel is bound.
 */
package com.tencent.qshareanchor.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.utils.DateUtil;
import com.tencent.qshareanchor.widget.wheelview.OnItemSelectedListener;
import com.tencent.qshareanchor.widget.wheelview.WheelAdapter;
import com.tencent.qshareanchor.widget.wheelview.WheelView;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;

public final class DatePickerWheelDialog extends BaseDialogFragment {
    /**
     * Receives the picked values as plain numbers taken from the wheel lists: month is 1 to 12 and
     * day is 1-based.
     */
    public interface DateSelectorListener {
        void onDateSelector(int year, int month, int day);
    }

    public static final Companion Companion = new Companion(null);
    private TextView cancel;
    private WheelView dayWheel;
    private TextView confirm;
    private WheelView monthWheel;
    private WheelView yearWheel;
    /**
     * Backing lists for the three wheels; each adapter holds the same list object, so a wheel's
     * current index reads straight into these lists in confirm and initDay.
     */
    private ArrayList<Integer> years = new ArrayList<>();
    private ArrayList<Integer> months = new ArrayList<>();
    private ArrayList<Integer> days = new ArrayList<>();

    /**
     * Presets from the setters; -1 means unset, which makes the init methods fall back to today's
     * value (or, for the year, the last list entry).
     */
    private int currentYear = -1;
    private int currentMonth = -1;
    private int currentDay = -1;

    /**
     * Null until setDateSelectorListener is called; confirm only reports and dismisses while it is
     * set.
     */
    private DateSelectorListener mListener;

    /**
     * Must complete before initUI, since it assigns every view field that initUI and the init
     * methods dereference.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        // Feature 1 is Window.FEATURE_NO_TITLE; Android requires window features to be requested
        // before content is added, so this comes first.
        dialog.requestWindowFeature(1);
        dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window;
        // The white background and the enter/exit animation are applied only when the dialog has a
        // window; otherwise both are skipped and the view is still inflated.
        if (dialog.getWindow() != null) {
            dialog = this.getDialog();
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
            window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }

            window.setBackgroundDrawableResource(R.color.white);
            dialog = this.getDialog();
            if (dialog == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
            window = dialog.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            window.setWindowAnimations(R.style.WheelDialogAnimation);
        }

        // Inflated with attachToRoot false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_members_date_picker, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…picker, container, false)");
        this.confirm = view.findViewById(R.id.dialog_confirm);
        this.cancel = view.findViewById(R.id.dialog_cancel);
        this.yearWheel = view.findViewById(R.id.dialog_year);
        this.monthWheel = view.findViewById(R.id.dialog_month);
        this.dayWheel = view.findViewById(R.id.dialog_day);
        // Runs only after all five findViewById calls; the init methods read the wheel fields and
        // would hit throwNpe if any were still null.
        this.initUI();
        return view;
    }

    /**
     * Runs on each resume, after the view exists, so the window's width and bottom placement are
     * set again each time the dialog returns to the foreground.
     */
    public void onResume() {
        super.onResume();
        Dialog dialog = this.getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window != null) {
            // The picker spans the screen as a bottom sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

    }

    private final void initUI() {
        TextView button = this.confirm;
        if (button == null) {
            Intrinsics.throwNpe();
        }

        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                DatePickerWheelDialog.this.confirm();
            }
        }));
        button = this.cancel;
        if (button == null) {
            Intrinsics.throwNpe();
        }

        button.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View view) {
                DatePickerWheelDialog.this.dismiss();
            }
        }));
        // Order matters: initDay reads the selected year and month to size the day list, so both
        // of those wheels must be filled and positioned first.
        this.initYear();
        this.initMonth();
        this.initDay();
    }

    /**
     * Maps each wheel's current index back through its list to get the real value, e.g. month
     * index 0 yields 1.
     */
    private final void confirm() {
        ArrayList<Integer> list = this.years;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        WheelView wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        Object item = list.get(wheel.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(item, "years!![yearWheel!!.currentItem]");
        int year = (Integer) item;
        list = this.months;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        item = list.get(wheel.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(item, "months!![monthWheel!!.currentItem]");
        int month = (Integer) item;
        list = this.days;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        wheel = this.dayWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        item = list.get(wheel.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(item, "days!![dayWheel!!.currentItem]");
        int day = (Integer) item;
        // Without a listener, pressing confirm neither reports nor dismisses; the dialog stays
        // open and only cancel closes it.
        if (this.mListener != null) {
            if (this.mListener == null) {
                Intrinsics.throwNpe();
            }

            this.mListener.onDateSelector(year, month, day);
            this.dismiss();
        }

    }

    /**
     * Rebuilds the year list on every call from the year the device clock reports, so the list
     * always ends at that year.
     */
    private final void initYear() {
        LocalDate today = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
        int year = today.getYear();
        ArrayList<Integer> yearList = this.years;
        if (yearList == null) {
            Intrinsics.throwNpe();
        }

        yearList.clear();
        // years from 1990 up to the current year
        int value = 1990;
        // The do-while compares the value before incrementing, so the current year itself is added
        // before the loop stops: a clock reading 1992 gives 1990, 1991, 1992. A clock year before
        // 1990 leaves the list empty.
        if (1990 <= year) {
            do {
                ArrayList<Integer> list = this.years;
                if (list == null) {
                    Intrinsics.throwNpe();
                }

                list.add(value);
            } while (value++ != year);
        }

        WheelView wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setCyclic(false);
        wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setItemsVisible(7);
        wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        ArrayList<Integer> data = this.years;
        String unit = this.getString(R.string.years);
        Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.years)");
        wheel.setAdapter((WheelAdapter) (new NumberWheelAdapter(data, unit)));
        wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        // Shared listener: any year change rebuilds the day list, so the day count follows the
        // newly selected year.
        wheel.setOnItemSelectedListener(this.listener);
        wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        // currentYear is -1 unless setYear ran first, and -1 is never in the list.
        int item = this.years.indexOf(this.currentYear);
        if (item == -1) {
            ArrayList<Integer> list = this.years;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            // With no preset year, or one missing from the list, the last entry is selected,
            // which is the current year.
            item = list.size() - 1;
        }

        wheel.setCurrentItem(item);
    }

    /**
     * Fills months 1 through 12 and selects the preset or today's month; the loop guard compares
     * two constants and is always true, so all twelve are added.
     */
    private final void initMonth() {
        ArrayList<Integer> monthList = this.months;
        if (monthList == null) {
            Intrinsics.throwNpe();
        }

        monthList.clear();
        int value = 1;
        if (1 <= 12) {
            do {
                ArrayList<Integer> list = this.months;
                if (list == null) {
                    Intrinsics.throwNpe();
                }

                list.add(value);
            } while (value++ != 12);
        }

        WheelView wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setCyclic(false);
        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setItemsVisible(7);
        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        ArrayList<Integer> data = this.months;
        String unit = this.getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.month)");
        wheel.setAdapter((WheelAdapter) (new NumberWheelAdapter(data, unit)));
        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setOnItemSelectedListener(this.listener);
        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        // A preset outside 1 to 12, or none (-1), selects today's month; because the list runs 1
        // to 12 in order, the index is the month value minus one, e.g. month 3 sits at index 2.
        int item = this.months.indexOf(this.currentMonth);
        if (item == -1) {
            ArrayList<Integer> list = this.months;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            LocalDate today = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
            Month month = today.getMonth();
            Intrinsics.checkNotNullExpressionValue(month, "LocalDate.now().month");
            item = list.indexOf(month.getValue());
        }

        wheel.setCurrentItem(item);
    }

    /**
     * Called once from initUI and again on each year or month selection; every call clears and
     * refills the day list and installs a new adapter.
     */
    private final void initDay() {
        ArrayList<Integer> list = this.days;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        list.clear();
        list = this.years;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        WheelView wheel = this.yearWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        // Reads year and month from the wheels' current positions, not from currentYear and
        // currentMonth, so it reflects whatever the user has just scrolled to.
        Object yearItem = list.get(wheel.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(yearItem, "years!![yearWheel!!.currentItem]");
        int year = ((Number) yearItem).intValue();
        list = this.months;
        if (list == null) {
            Intrinsics.throwNpe();
        }

        wheel = this.monthWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        Object monthItem = list.get(wheel.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(monthItem, "months!![monthWheel!!.currentItem]");
        // dayCount is whatever DateUtil.getMonthOfDay returns for that year and month; it bounds
        // both the fill loop below and the index clamping.
        int dayCount = DateUtil.getMonthOfDay(year, ((Number) monthItem).intValue());
        int value = 1;
        // Adds 1 through dayCount inclusive; a dayCount below 1 leaves the list empty.
        if (1 <= dayCount) {
            do {
                ArrayList<Integer> dayList = this.days;
                if (dayList == null) {
                    Intrinsics.throwNpe();
                }

                dayList.add(value);
            } while (value++ != dayCount);
        }

        wheel = this.dayWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setCyclic(false);
        wheel = this.dayWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        wheel.setItemsVisible(7);
        wheel = this.dayWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        ArrayList<Integer> data = this.days;
        String unit = this.getString(R.string.day);
        Intrinsics.checkNotNullExpressionValue(unit, "getString(R.string.day)");
        wheel.setAdapter((WheelAdapter) (new NumberWheelAdapter(data, unit)));
        wheel = this.dayWheel;
        if (wheel == null) {
            Intrinsics.throwNpe();
        }

        // The wheel is positioned from currentDay or today on every rebuild, not from the day it
        // showed before, so a day the user scrolled to is replaced whenever the year or month
        // changes.
        int item = this.currentDay;
        if (this.currentDay == -1) {
            ArrayList<Integer> dayList = this.days;
            if (dayList == null) {
                Intrinsics.throwNpe();
            }

            LocalDate today = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
            // With no preset day, today's day of month is capped at dayCount and turned into a
            // zero-based index: the 31st with a 30-day month gives 30, so index 29.
            item = RangesKt.coerceAtMost(today.getDayOfMonth(), dayCount) - 1;
        } else {
            // A preset day is clamped into 1..dayCount first: 31 with a 28-day month becomes 28,
            // index 27; 0 becomes 1, index 0.
            item = RangesKt.coerceIn(item, 1, dayCount) - 1;
        }

        wheel.setCurrentItem(item);
    }

    /**
     * Callable before the view exists: the value is stored and initYear applies it later; once the
     * wheel is bound, it moves immediately.
     */
    public final void setYear(int year) {
        this.currentYear = year;
        ArrayList<Integer> yearList = this.years;
        // years is created at construction, so in practice the wheel field decides this branch; it
        // stays null until onCreateView.
        if (yearList != null && this.yearWheel != null) {
            ArrayList<Integer> list = this.years;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            int index = list.indexOf(this.currentYear);
            // An unknown year moves the wheel to today's year, the list's last entry, matching
            // initYear's fallback.
            if (index == -1) {
                WheelView wheel = this.yearWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                list = this.years;
                if (list == null) {
                    Intrinsics.throwNpe();
                }

                LocalDate today = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
                wheel.setCurrentItem(list.indexOf(today.getYear()));
            } else {
                WheelView wheel = this.yearWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                wheel.setCurrentItem(index);
            }
        }

    }

    /**
     * Mirrors setYear for months; an out-of-range value selects today's month, as initMonth does.
     */
    public final void setMonth(int month) {
        this.currentMonth = month;
        ArrayList<Integer> monthList = this.months;
        if (monthList != null && this.monthWheel != null) {
            ArrayList<Integer> list = this.months;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            int index = list.indexOf(this.currentMonth);
            if (index == -1) {
                WheelView wheel = this.monthWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                list = this.months;
                if (list == null) {
                    Intrinsics.throwNpe();
                }

                LocalDate today = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(today, "LocalDate.now()");
                Month currentMonthOfYear = today.getMonth();
                Intrinsics.checkNotNullExpressionValue(currentMonthOfYear, "LocalDate.now().month");
                wheel.setCurrentItem(list.indexOf(currentMonthOfYear.getValue()));
            } else {
                WheelView wheel = this.monthWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                wheel.setCurrentItem(index);
            }
        }

    }

    /**
     * Stores the preset day; initDay later clamps it into the selected month's range.
     */
    public final void setDay(int day) {
        this.currentDay = day;
        ArrayList<Integer> dayList = this.days;
        if (dayList != null && this.dayWheel != null) {
            ArrayList<Integer> list = this.days;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            int index = list.indexOf(this.currentDay);
            if (index == -1) {
                WheelView wheel = this.dayWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                // Unlike initDay, an unknown day here selects index 0, the first of the month,
                // rather than today.
                wheel.setCurrentItem(0);
            } else {
                WheelView wheel = this.dayWheel;
                if (wheel == null) {
                    Intrinsics.throwNpe();
                }

                wheel.setCurrentItem(index);
            }
        }

    }

    /**
     * Rejects a null listener through checkNotNullParameter; a later call replaces the earlier
     * listener.
     */
    public final void setDateSelectorListener(DateSelectorListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.mListener = listener;
    }

    public DatePickerWheelDialog() {
    }

    /**
     * Field initializers run at construction, before onCreateView, so this listener already exists
     * when initYear and initMonth attach it. The day wheel never gets it, so picking a day
     * triggers no rebuild.
     */
    private final OnItemSelectedListener listener = (new OnItemSelectedListener() {
        public void onItemSelected(int index) {
            DatePickerWheelDialog.this.initDay();
        }
    });

    public static final class Companion {
        private Companion() {
        }

        // Kotlin default-constructor marker overload
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns an unconfigured dialog; presets and the listener are applied afterwards through
         * the setters.
         */
        public final DatePickerWheelDialog newInstance() {
            return new DatePickerWheelDialog();
        }
    }

    /**
     * Formats each Integer with a unit suffix for display; it keeps the caller's list itself, so
     * later edits to that list are seen by the adapter.
     */
    public static final class NumberWheelAdapter implements WheelAdapter<String> {
        private String unit;
        private ArrayList<Integer> mData;

        /**
         * A null list counts as zero items rather than failing.
         */
        public int getItemsCount() {
            ArrayList<Integer> data = this.mData;
            if (data == null) {
                return 0;
            } else {
                data = this.mData;
                if (data == null) {
                    Intrinsics.throwNpe();
                }

                return data.size();
            }
        }

        /**
         * Appends the unit to the decimal number, e.g. 5 with unit U gives "5U"; a null list
         * yields an empty string for any index.
         */
        public String getItem(int index) {
            if (this.mData == null) {
                return "";
            } else {
                StringBuilder builder = new StringBuilder();
                ArrayList<Integer> data = this.mData;
                if (data == null) {
                    Intrinsics.throwNpe();
                }

                builder.append(String.valueOf(data.get(index)));
                return builder.append(this.unit).toString();
            }
        }

        /**
         * Expects a bare decimal integer string: Integer.parseInt throws NumberFormatException for
         * anything else, including text that still carries the unit, and a null value hits
         * throwNpe. Returns -1 when the number is absent.
         */
        public int indexOf(String value) {
            if (this.mData == null) {
                return -1;
            } else {
                ArrayList<Integer> data = this.mData;
                if (data == null) {
                    Intrinsics.throwNpe();
                }

                if (value == null) {
                    Intrinsics.throwNpe();
                }

                return data.indexOf(Integer.parseInt(value));
            }
        }

        /**
         * The list may be null, which the accessors treat as empty; the unit must not be.
         */
        public NumberWheelAdapter(ArrayList<Integer> data, String unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            this.mData = data;
            this.unit = unit;
        }
    }
}
