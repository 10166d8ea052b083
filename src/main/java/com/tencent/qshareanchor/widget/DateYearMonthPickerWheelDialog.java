/*
 * Shows a dialog anchored to the bottom of the screen with two non-cyclic wheels, one for a year
 * and one for a month, and passes the chosen pair to a listener on confirm. onCreateView binds the
 * views and calls initUI, which wires the buttons, fills the year list from 2020 through the
 * current year, then fills the month list for the selected year. Choosing another year rebuilds
 * the month list, capping it at the current month when the current year is chosen. The years and
 * months lists back the wheel adapters, and confirm reads values from them by each wheel's current
 * index.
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

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.widget.wheelview.OnItemSelectedListener;
import com.tencent.qshareanchor.widget.wheelview.WheelAdapter;
import com.tencent.qshareanchor.widget.wheelview.WheelView;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;

public final class DateYearMonthPickerWheelDialog extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);
    private TextView cancel;
    private TextView confirm;
    private int currentMonth = -1;
    /**
     * Year asked for through setYear. The value -1 means none, and initYear treats it like any
     * year not in the list by falling back to the last entry.
     */
    private int currentYear = -1;
    private ArrayList<Integer> days = new ArrayList<>();
    private DateSelectorListener mListener;
    /**
     * Months, numbered 1–12, offered for the year on the year wheel. initMonth refills this same
     * list in place and wraps it in a fresh adapter each time.
     */
    private ArrayList<Integer> months = new ArrayList<>();
    private WheelView monthWheel;
    private WheelView yearWheel;
    /**
     * Years from 2020 through the current year, in ascending order, so the last index is always
     * the current year.
     */
    private ArrayList<Integer> years = new ArrayList<>();

    /**
     * Receives the confirmed year and a 1-based month taken straight from the lists, for example 3
     * for March.
     */
    public interface DateSelectorListener {
        void onDateSelector(int year, int month);
    }

    /**
     * Wheel adapter over a list of integers that labels each entry with a unit suffix. A null list
     * behaves as empty.
     */
    public static final class NumberWheelAdapter implements WheelAdapter<String> {
        private ArrayList<Integer> mData;
        private String unit;

        public NumberWheelAdapter(ArrayList<Integer> data, String unit) {
            Intrinsics.checkNotNullParameter(unit, "unit");
            this.mData = data;
            this.unit = unit;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero items, so the wheel shows nothing.
            if (this.mData == null) {
                return 0;
            }
            ArrayList<Integer> arrayList = this.mData;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            return arrayList.size();
        }

        @Override
        public String getItem(int i) {
            if (this.mData == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            ArrayList<Integer> arrayList = this.mData;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            Integer num = arrayList.get(i);
            sb.append(String.valueOf(num.intValue()));
            sb.append(this.unit);
            return sb.toString();
        }

        @Override
        public int indexOf(String text) {
            // A null list yields -1, the same as a value that is not found.
            ArrayList<Integer> arrayList = this.mData;
            if (arrayList == null) {
                return -1;
            }
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            if (text == null) {
                Intrinsics.throwNpe();
            }
            // Text must be plain digits: Integer.parseInt throws NumberFormatException on a label
            // with its unit appended, and a null text throws before parsing.
            return arrayList.indexOf(Integer.valueOf(Integer.parseInt(text)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before any content is
        // added to the dialog window.
        dialog.requestWindowFeature(1);
        Dialog dialog2 = getDialog();
        if (dialog2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(dialog2, "dialog!!");
        if (dialog2.getWindow() != null) {
            Dialog dialog3 = getDialog();
            if (dialog3 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(dialog3, "dialog!!");
            Window window = dialog3.getWindow();
            if (window == null) {
                Intrinsics.throwNpe();
            }
            window.setWindowAnimations(R.style.WheelDialogAnimation);
        }
        // The view is not attached to the container here, because the fragment adds the returned
        // view itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_date_year_month_picker, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…picker, container, false)");
        this.confirm = inflate.findViewById(R.id.dialog_sta_confirm);
        this.cancel = inflate.findViewById(R.id.dialog_sta_cancel);
        this.yearWheel = inflate.findViewById(R.id.dialog_sta_year);
        this.monthWheel = inflate.findViewById(R.id.dialog_sta_month);
        // initUI must run after the four view lookups, since it dereferences those fields and
        // throws NullPointerException if any is null.
        initUI();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window != null) {
            // A full-width sheet at the bottom of the screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private final void initUI() {
        TextView textView = this.confirm;
        if (textView == null) {
            Intrinsics.throwNpe();
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DateYearMonthPickerWheelDialog.this.confirm();
            }
        });
        TextView textView2 = this.cancel;
        if (textView2 == null) {
            Intrinsics.throwNpe();
        }
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DateYearMonthPickerWheelDialog.this.dismiss();
            }
        });
        // initYear must come first: initMonth reads the year wheel's current item to decide how
        // many months to offer, and true selects today's month.
        initYear();
        initMonth(true);
    }

    /**
     * Maps each wheel's current index back into its list to get the chosen year and month, then
     * reports them.
     */
    private final void confirm() {
        ArrayList arrayList = this.years;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        WheelView wheelView = this.yearWheel;
        if (wheelView == null) {
            Intrinsics.throwNpe();
        }
        Integer num = (Integer) arrayList.get(wheelView.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(num, "years!![yearWheel!!.currentItem]");
        int intValue = num.intValue();
        ArrayList arrayList2 = this.months;
        if (arrayList2 == null) {
            Intrinsics.throwNpe();
        }
        WheelView wheelView2 = this.monthWheel;
        if (wheelView2 == null) {
            Intrinsics.throwNpe();
        }
        Integer num2 = (Integer) arrayList2.get(wheelView2.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(num2, "months!![monthWheel!!.currentItem]");
        int intValue2 = num2.intValue();
        // Without a listener the click does nothing and the dialog stays open.
        if (this.mListener != null) {
            DateSelectorListener dateSelectorListener = this.mListener;
            if (dateSelectorListener == null) {
                Intrinsics.throwNpe();
            }
            dateSelectorListener.onDateSelector(intValue, intValue2);
            dismiss();
        }
    }

    private final void initYear() {
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "LocalDate.now()");
        int thisYear = now.getYear();
        ArrayList<Integer> arrayList = this.years;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        arrayList.clear();
        // years from 2020 up to the current year
        if (2020 <= thisYear) {
            // The loop includes both ends, so if the current year is 2020 + 3, the list holds four
            // years at indices 0 to 3.
            int i = 2020;
            while (true) {
                ArrayList<Integer> arrayList2 = this.years;
                if (arrayList2 == null) {
                    Intrinsics.throwNpe();
                }
                arrayList2.add(Integer.valueOf(i));
                if (i == thisYear) {
                    break;
                }
                i++;
            }
        }
        WheelView wheelView = this.yearWheel;
        if (wheelView == null) {
            Intrinsics.throwNpe();
        }
        wheelView.setCyclic(false);
        WheelView wheelView2 = this.yearWheel;
        if (wheelView2 == null) {
            Intrinsics.throwNpe();
        }
        wheelView2.setItemsVisible(7);
        WheelView wheelView3 = this.yearWheel;
        if (wheelView3 == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<Integer> arrayList3 = this.years;
        String string = getString(R.string.years);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.years)");
        wheelView3.setAdapter(new NumberWheelAdapter(arrayList3, string));
        WheelView wheelView4 = this.yearWheel;
        if (wheelView4 == null) {
            Intrinsics.throwNpe();
        }
        // Each year change rebuilds the months for that year; passing false puts the month wheel
        // back on its first entry, month 1.
        wheelView4.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                DateYearMonthPickerWheelDialog.this.initMonth(false);
            }
        });
        WheelView wheelView5 = this.yearWheel;
        if (wheelView5 == null) {
            Intrinsics.throwNpe();
        }
        // Here arrayList is this.years, so this finds the year asked for through setYear, if any.
        int i2 = arrayList.indexOf(Integer.valueOf(this.currentYear));
        if (i2 == -1) {
            ArrayList<Integer> arrayList4 = this.years;
            if (arrayList4 == null) {
                Intrinsics.throwNpe();
            }
            // With no year set, or one not in the list, the last entry is selected, which is the
            // current year.
            i2 = arrayList4.size() - 1;
        }
        wheelView5.setCurrentItem(i2);
    }

    /**
     * Refills the month list for the year on the year wheel and installs a new adapter, so the
     * wheel picks up the new item count. When selectCurrentMonth is true it selects today's month;
     * otherwise it selects index 0.
     */
    private final void initMonth(boolean selectCurrentMonth) {
        ArrayList<Integer> arrayList = this.months;
        if (arrayList == null) {
            Intrinsics.throwNpe();
        }
        arrayList.clear();
        ArrayList<Integer> arrayList2 = this.years;
        if (arrayList2 == null) {
            Intrinsics.throwNpe();
        }
        WheelView wheelView = this.yearWheel;
        if (wheelView == null) {
            Intrinsics.throwNpe();
        }
        // The year wheel must already have its adapter and selection, which initYear provides.
        Integer num = (Integer) arrayList2.get(wheelView.getCurrentItem());
        Intrinsics.checkNotNullExpressionValue(num, "years!![yearWheel!!.currentItem]");
        int intValue = num.intValue();
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now, "LocalDate.now()");
        int thisYear = now.getYear();
        LocalDate now2 = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(now2, "LocalDate.now()");
        int thisMonth = now2.getMonthValue();
        // the current year only offers months up to the current one
        if (intValue == thisYear) {
            int i = 1;
            if (1 <= thisMonth) {
                while (true) {
                    ArrayList<Integer> arrayList3 = this.months;
                    if (arrayList3 == null) {
                        Intrinsics.throwNpe();
                    }
                    arrayList3.add(Integer.valueOf(i));
                    if (i == thisMonth) {
                        break;
                    }
                    i++;
                }
            }
        } else if (1 <= 12) {
            int i2 = 1;
            while (true) {
                ArrayList<Integer> arrayList4 = this.months;
                if (arrayList4 == null) {
                    Intrinsics.throwNpe();
                }
                arrayList4.add(Integer.valueOf(i2));
                if (i2 == 12) {
                    break;
                }
                i2++;
            }
        }
        WheelView wheelView2 = this.monthWheel;
        if (wheelView2 == null) {
            Intrinsics.throwNpe();
        }
        wheelView2.setCyclic(false);
        WheelView wheelView3 = this.monthWheel;
        if (wheelView3 == null) {
            Intrinsics.throwNpe();
        }
        wheelView3.setItemsVisible(7);
        WheelView wheelView4 = this.monthWheel;
        if (wheelView4 == null) {
            Intrinsics.throwNpe();
        }
        ArrayList<Integer> arrayList5 = this.months;
        String string = getString(R.string.month);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.month)");
        wheelView4.setAdapter(new NumberWheelAdapter(arrayList5, string));
        WheelView wheelView5 = this.monthWheel;
        if (wheelView5 == null) {
            Intrinsics.throwNpe();
        }
        int i3 = 0;
        if (selectCurrentMonth) {
            ArrayList<Integer> arrayList6 = this.months;
            if (arrayList6 == null) {
                Intrinsics.throwNpe();
            }
            LocalDate now3 = LocalDate.now();
            Intrinsics.checkNotNullExpressionValue(now3, "LocalDate.now()");
            Month month = now3.getMonth();
            Intrinsics.checkNotNullExpressionValue(month, "LocalDate.now().month");
            // Months start at 1, so a year other than the current one puts month m at index m - 1.
            // For the current year, today's month is the last entry: in May the list is 1–5 and
            // the index is 4.
            i3 = arrayList6.indexOf(Integer.valueOf(month.getValue()));
        }
        wheelView5.setCurrentItem(i3);
    }

    /**
     * Stores the year and moves the year wheel to it, or to the current year when it is not in the
     * list. The wheel must already be bound, because a null wheel throws.
     */
    public final void setYear(int i) {
        this.currentYear = i;
        if (this.years != null) {
            ArrayList<Integer> arrayList = this.years;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            int indexOf = arrayList.indexOf(Integer.valueOf(this.currentYear));
            if (indexOf == -1) {
                WheelView wheelView = this.yearWheel;
                if (wheelView == null) {
                    Intrinsics.throwNpe();
                }
                ArrayList<Integer> arrayList2 = this.years;
                if (arrayList2 == null) {
                    Intrinsics.throwNpe();
                }
                LocalDate now = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(now, "LocalDate.now()");
                wheelView.setCurrentItem(arrayList2.indexOf(Integer.valueOf(now.getYear())));
                return;
            }
            WheelView wheelView2 = this.yearWheel;
            if (wheelView2 == null) {
                Intrinsics.throwNpe();
            }
            wheelView2.setCurrentItem(indexOf);
        }
    }

    /**
     * Stores the month and moves the month wheel to it, or to today's month when it is not among
     * the months shown. The month wheel must already be bound.
     */
    public final void setMonth(int i) {
        this.currentMonth = i;
        if (this.months != null) {
            ArrayList<Integer> arrayList = this.months;
            if (arrayList == null) {
                Intrinsics.throwNpe();
            }
            int indexOf = arrayList.indexOf(Integer.valueOf(this.currentMonth));
            if (indexOf == -1) {
                WheelView wheelView = this.monthWheel;
                if (wheelView == null) {
                    Intrinsics.throwNpe();
                }
                ArrayList<Integer> arrayList2 = this.months;
                if (arrayList2 == null) {
                    Intrinsics.throwNpe();
                }
                LocalDate now = LocalDate.now();
                Intrinsics.checkNotNullExpressionValue(now, "LocalDate.now()");
                Month month = now.getMonth();
                Intrinsics.checkNotNullExpressionValue(month, "LocalDate.now().month");
                wheelView.setCurrentItem(arrayList2.indexOf(Integer.valueOf(month.getValue())));
                return;
            }
            WheelView wheelView2 = this.monthWheel;
            if (wheelView2 == null) {
                Intrinsics.throwNpe();
            }
            wheelView2.setCurrentItem(indexOf);
        }
    }

    /**
     * The listener must not be null; confirm only reports and dismisses when one is set.
     */
    public final void setDateSelectorListener(DateSelectorListener dateSelectorListener) {
        Intrinsics.checkNotNullParameter(dateSelectorListener, "listener");
        this.mListener = dateSelectorListener;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the dialog with no year, month or listener set; callers then set these before
         * showing it.
         */
        public final DateYearMonthPickerWheelDialog newInstance() {
            return new DateYearMonthPickerWheelDialog();
        }
    }
}
