/*
 * Builds a form for creating a command-based prize activity, then submits it through
 * CmdActViewModel. The plan id comes from the launching intent, and the picked minutes and seconds
 * are kept in fields that the picker callback writes and the submit step reads. Two pairs of check
 * boxes act as exclusive choices, and the password pair also shows or hides the password row. On
 * submit the form is checked in order, and only a full pass reaches the view model. A success
 * returns the entity under "data" with RESULT_OK, and Companion.startActivity launches the screen
 * for a result.
 */
package com.tencent.qshareanchor.act.command;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.command.viewmodel.CmdActViewModel;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.widget.PrizeTimePickerWheelDialog;

import java.util.regex.Pattern;

public final class CmdActCreateActivity extends BaseActivity {
    /**
     * Matches the literal 1005 used in Companion.startActivity, so callers can compare
     * onActivityResult codes with it.
     */
    public static final int REQUEST_CODE_CMDACT_CREATE = 1005;
    public static final Companion Companion = new Companion(null);
    /**
     * Stays 0 until the picker reports a value; if both this and second are 0, commitReleasePrize
     * refuses to submit.
     */
    int min;
    /**
     * Is 0 when the launching intent has no "planId" extra, and that 0 is still sent on submit.
     */
    private long planId;
    int second;
    /**
     * One filter instance is given to both the content and password fields, so changing its
     * pattern affects both.
     */
    private InputFilter inputFilter = new ContentInputFilter();
    /**
     * Is read only through getViewModel.
     */
    private final Lazy viewModelDelegate;

    public CmdActCreateActivity() {
        // The view model is created lazily on first access
        viewModelDelegate = LazyKt.lazy((Function0) () -> new ViewModelProvider((ViewModelStoreOwner) this).get(CmdActViewModel.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.cmdact_create_activity);
        initData();
        initView();
    }

    private final void initData() {
        // Must run before submit can use planId; the default 0L covers intents started without
        // Companion.startActivity.
        this.planId = getIntent().getLongExtra("planId", 0L);
    }

    private final void initView() {
        ((EditText) findViewById(R.id.prize_content_et)).setFilters(new InputFilter[]{this.inputFilter});
        ((EditText) findViewById(R.id.prize_pwd_et)).setFilters(new InputFilter[]{this.inputFilter});
        ((CheckBox) findViewById(R.id.prize_partobject_visitor_cb)).setOnCheckedChangeListener((button, isChecked) -> checkPartObject(isChecked));
        ((CheckBox) findViewById(R.id.prize_partobject_follow_cb)).setOnCheckedChangeListener((button, isChecked) -> checkPartObject(!isChecked));
        ((CheckBox) findViewById(R.id.prize_part_password_cb)).setOnCheckedChangeListener((button, isChecked) -> checkPart(isChecked));
        ((CheckBox) findViewById(R.id.prize_part_share_cb)).setOnCheckedChangeListener((button, isChecked) -> checkPart(!isChecked));
        // Kotlin function types require a return value, so each click lambda returns
        // Unit.INSTANCE.
        ClickWithTriggerKt.clickWithTrigger((ConstraintLayout) findViewById(R.id.prize_during_cl), (Function1) layout -> {
            showTimePicker();
            return Unit.INSTANCE;
        });
        ClickWithTriggerKt.clickWithTrigger((TextView) findViewById(R.id.prize_submit_btn), (Function1) view -> {
            commitReleasePrize();
            return Unit.INSTANCE;
        });
    }

    private final void showTimePicker() {
        PrizeTimePickerWheelDialog dialog = new PrizeTimePickerWheelDialog();
        dialog.show((FragmentActivity) this);
        // The listener is the only writer of min and second.
        dialog.setTimeSelectorListener(new PrizeTimePickerWheelDialog.TimeSelectorListener() {
            @Override
            public void onTimeSelector(int selectedMin, int selectedSecond) {
                min = selectedMin;
                second = selectedSecond;
                TextView prize_during_tv = findViewById(R.id.prize_during_tv);
                Intrinsics.checkNotNullExpressionValue(prize_during_tv, "prize_during_tv");
                String format = getString(R.string.prize_during_x_min_x_second);
                Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.prize_during_x_min_x_second)");
                // For example, picking 2 minutes and 30 seconds fills the format string with 2 and
                // 30.
                prize_during_tv.setText(String.format(format, min, second));
            }
        });
        dialog.show((FragmentActivity) this);
    }

    /**
     * Setting one box to b and the other to !b keeps exactly one checked. The follow box passes
     * !isChecked, so checking it unchecks visitor. Re-entrant listener calls settle because
     * setting a box to its current state fires no change.
     */
    private final void checkPartObject(boolean b) {
        CheckBox prize_partobject_visitor_cb = findViewById(R.id.prize_partobject_visitor_cb);
        Intrinsics.checkNotNullExpressionValue(prize_partobject_visitor_cb, "prize_partobject_visitor_cb");
        prize_partobject_visitor_cb.setChecked(b);
        CheckBox prize_partobject_follow_cb = findViewById(R.id.prize_partobject_follow_cb);
        Intrinsics.checkNotNullExpressionValue(prize_partobject_follow_cb, "prize_partobject_follow_cb");
        prize_partobject_follow_cb.setChecked(!b);
    }

    /**
     * Works like checkPartObject, and also shows the password input row only while password mode
     * is checked.
     */
    private final void checkPart(boolean b) {
        CheckBox prize_part_password_cb = findViewById(R.id.prize_part_password_cb);
        Intrinsics.checkNotNullExpressionValue(prize_part_password_cb, "prize_part_password_cb");
        prize_part_password_cb.setChecked(b);
        CheckBox prize_part_share_cb = findViewById(R.id.prize_part_share_cb);
        Intrinsics.checkNotNullExpressionValue(prize_part_share_cb, "prize_part_share_cb");
        prize_part_share_cb.setChecked(!b);
        ConstraintLayout prize_input_pwd_cl = findViewById(R.id.prize_input_pwd_cl);
        Intrinsics.checkNotNullExpressionValue(prize_input_pwd_cl, "prize_input_pwd_cl");
        prize_input_pwd_cl.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks duration, content, amount and then command, showing a tip and returning at the first
     * failure without calling the view model.
     */
    private final void commitReleasePrize() {
        // With 0 minutes and 0 seconds, control skips to the duration tip at the end.
        if (this.min != 0 || this.second != 0) {
            EditText prize_content_et = findViewById(R.id.prize_content_et);
            Intrinsics.checkNotNullExpressionValue(prize_content_et, "prize_content_et");
            String string = prize_content_et.getText().toString();
            if (TextUtils.isEmpty(string)) {
                TipsToast.INSTANCE.showTips((int) R.string.prize_tip_content);
                return;
            }
            EditText prize_amount_et = findViewById(R.id.prize_amount_et);
            Intrinsics.checkNotNullExpressionValue(prize_amount_et, "prize_amount_et");
            String string2 = prize_amount_et.getText().toString();
            if (string2.length() == 0) {
                TipsToast.INSTANCE.showTips((int) R.string.prize_tip_amount);
                return;
            }
            int parseInt = Integer.parseInt(string2);
            int amount = parseInt;
            // Only 1 to 500 inclusive pass, so 0 or 501 shows the range tip.
            if (parseInt < 1 || amount > 500) {
                TipsToast.INSTANCE.showTips((int) R.string.prize_tip_amount_range);
                return;
            }
            // Stays empty in share mode, and that empty string is what gets sent.
            String commond = "";
            CheckBox prize_part_password_cb = findViewById(R.id.prize_part_password_cb);
            Intrinsics.checkNotNullExpressionValue(prize_part_password_cb, "prize_part_password_cb");
            if (prize_part_password_cb.isChecked()) {
                EditText prize_pwd_et = findViewById(R.id.prize_pwd_et);
                Intrinsics.checkNotNullExpressionValue(prize_pwd_et, "prize_pwd_et");
                commond = prize_pwd_et.getText().toString();
                // An empty password is rejected only while password mode is checked.
                if (TextUtils.isEmpty(commond)) {
                    TipsToast.INSTANCE.showTips((int) R.string.prize_tip_command);
                    return;
                }
            }
            CmdActViewModel viewModel = getViewModel();
            long j = this.planId;
            // Converts the duration to seconds, so 2 minutes 30 seconds becomes 150.
            int i = (this.min * 60) + this.second;
            CheckBox prize_partobject_visitor_cb = findViewById(R.id.prize_partobject_visitor_cb);
            Intrinsics.checkNotNullExpressionValue(prize_partobject_visitor_cb, "prize_partobject_visitor_cb");
            // Because the pair is exclusive, an unchecked visitor box means follow is checked,
            // which gives "SUBSCRIBER".
            String str = prize_partobject_visitor_cb.isChecked() ? "VISITOR" : "SUBSCRIBER";
            CheckBox prize_part_password_cb2 = findViewById(R.id.prize_part_password_cb);
            Intrinsics.checkNotNullExpressionValue(prize_part_password_cb2, "prize_part_password_cb");
            // Returns the entity to the caller as a Parcelable "data" extra and closes the screen.
            Function1 onSuccess = (Function1) entity -> {
                Intent intent = new Intent();
                intent.putExtra("data", (Parcelable) entity);
                setResult(RESULT_OK, intent);
                finish();
                return Unit.INSTANCE;
            };
            Function1 onError = (Function1) message -> {
                TipsToast.INSTANCE.showWarningTips((String) message);
                return Unit.INSTANCE;
            };
            // Arguments follow the order plan id, seconds, content, amount, audience, mode,
            // command, then the two callbacks.
            viewModel.createCommandActivity(j, i, string, amount, str, prize_part_password_cb2.isChecked() ? "INPUT_COMMAND" : "SHARE_ROOM", commond, onSuccess, onError);
            return;
        }
        TipsToast.INSTANCE.showTips((int) R.string.prize_tip_prize_time);
    }

    /**
     * The first call creates the view model through ViewModelProvider scoped to this activity;
     * later calls return the same instance.
     */
    private final CmdActViewModel getViewModel() {
        return (CmdActViewModel) viewModelDelegate.getValue();
    }

    public static final void startActivity(Activity activity, long j) {
        Companion.startActivity(activity, j);
    }

    // Rejects any input containing characters other than letters, digits, CJK characters and underscores
    static final class ContentInputFilter implements InputFilter {
        /**
         * Matches any single character outside ASCII letters, digits, underscore and the range
         * U+4E00 to U+9FA5.
         */
        private Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        ContentInputFilter() {
        }

        public final Pattern getPattern() {
            return pattern;
        }

        /**
         * Affects every field using the shared filter instance.
         */
        public final void setPattern(Pattern pattern) {
            this.pattern = pattern;
        }

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            Intrinsics.checkNotNullParameter(spanned, "spanned");
            // Only the inserted text is scanned. If it holds any disallowed character, the whole
            // insertion is dropped, so pasting "ab!" adds nothing. Returning null keeps the text
            // as typed.
            return !pattern.matcher(charSequence).find() ? null : (CharSequence) "";
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Used by the static Companion field initializer.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivity(Activity activity, long j) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intent intent = new Intent((Context) activity, CmdActCreateActivity.class);
            // initData reads this extra.
            intent.putExtra("planId", j);
            // A result is expected, so the caller receives the "data" extra under request code
            // 1005.
            activity.startActivityForResult(intent, 1005);
        }
    }
}
