/*
 * Shows the summary screen after a live session, for the plan id passed in the launching intent.
 * onCreate binds the layout to a lazily created LiveEndViewModel and asks it to fetch that plan's
 * data. It then rewrites the duration line whenever the view model's LiveEndEntity live data
 * changes. Intent extras decide whether a notice dialog appears and whether the recommend views
 * are hidden. The stored planId is shared by the refresh callback and the replay button, which
 * opens LiveEndReplayActivity only once an entity has been loaded.
 */
package com.tencent.qshareanchor.liveend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.databinding.LiveEndActivityBinding;
import com.tencent.qshareanchor.utils.TransformUtil;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;

import java.util.Arrays;

public final class LiveEndActivity extends BaseActivity implements RefreshPresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Built on the first call to getViewModel, so ViewModelProvider is not asked for the view
     * model until onCreate needs it, after the activity is attached.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new LiveEndViewModelInitializer());
    /**
     * Set from the intent in onCreate; loadData and the replay button read it, so both use the
     * plan shown on screen.
     */
    private long planId;

    private final LiveEndViewModel getViewModel() {
        return (LiveEndViewModel) this.viewModelDelegate.getValue();
    }

    public final long getPlanId() {
        return this.planId;
    }

    public final void setPlanId(long planId) {
        this.planId = planId;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setStatusBarColor(0);
        }
        Window window2 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window2, "window");
        View decorView = window2.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Lay the content out behind the transparent status bar
        decorView.setSystemUiVisibility(1280);
        final LiveEndActivityBinding liveEndActivityBinding = (LiveEndActivityBinding) DataBindingUtil.setContentView(this, R.layout.live_end_activity);
        LifecycleOwner lifecycleOwner = this;
        // The lifecycle owner must be set so that views bound to LiveData in the layout update as
        // the data changes.
        liveEndActivityBinding.setLifecycleOwner(lifecycleOwner);
        liveEndActivityBinding.setViewModel(getViewModel());
        liveEndActivityBinding.setRefreshPresenter(this);
        ViewExtKt.click(liveEndActivityBinding.closeBtn, new CloseClickListener());
        ViewExtKt.click(liveEndActivityBinding.viewReplayTv, new ReplayClickListener());
        // Fires after each fetch posts a new entity, including a refresh through loadData, so the
        // text is rebuilt every time.
        getViewModel().getLiveEndLiveData().observe(lifecycleOwner, new Observer<LiveEndEntity>() {
            @Override
            public final void onChanged(LiveEndEntity entity) {
                String startTime = TransformUtil.LocalDateTimeToHourAndMinutes(TransformUtil.millsToLocalDateTime(entity.getStartTime()), true);
                String endTime = TransformUtil.LocalDateTimeToHourAndMinutes(TransformUtil.millsToLocalDateTime(entity.getEndTime()), true);
                // Integer division drops the remainder: a start of 0 and an end of 5,430,000 ms
                // gives 90 minutes, not 90.5, and an end before the start gives a negative count.
                long durationMinutes = (entity.getEndTime() - entity.getStartTime()) / 60000;
                TextView durationInfoTv = liveEndActivityBinding.durationInfoTv;
                Intrinsics.checkNotNullExpressionValue(durationInfoTv, "binding.durationInfoTv");
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = LiveEndActivity.this.getString(R.string.live_end_duration);
                Intrinsics.checkNotNullExpressionValue(format, "getString(R.string.live_end_duration)");
                // The three arguments fill the live_end_duration format in this order: start time,
                // end time, minutes.
                Object[] args = {startTime, endTime, String.valueOf(durationMinutes)};
                String durationText = String.format(format, Arrays.copyOf(args, args.length));
                Intrinsics.checkNotNullExpressionValue(durationText, "java.lang.String.format(format, *args)");
                durationInfoTv.setText(durationText);
            }
        });
        // If no planId extra is passed, 0 is used, which names no plan. This is what happens when
        // the activity is started through the one-argument Companion.startActivity.
        this.planId = getIntent().getLongExtra("planId", 0L);
        // Only starts the request; the result reaches the screen through the observer above.
        getViewModel().fetchLiveEndData(this.planId);
        // Shows a one-button notice whose button only dismisses it, and only when the launcher set
        // isEnd to true.
        if (getIntent().getBooleanExtra("isEnd", false)) {
            new LiveLeaveDialog.Builder(this).setMessage(R.string.live_end_more_than_thirty_minute_message).setButton1(R.string.live_i_know, new LiveLeaveDialog.OnClickListener() {
                @Override
                public final void onClick(Dialog dialog) {
                    dialog.dismiss();
                }
            }).create().show();
        }
        if (getIntent().getBooleanExtra("isTraining", false)) {
            // These views are looked up by id rather than through the binding, so the lookup must
            // come after setContentView.
            TextView textView = findViewById(R.id.recommend_number_tv);
            Intrinsics.checkNotNullExpressionValue(textView, "recommend_number_tv");
            ViewExtKt.gone(textView);
            TextView textView2 = findViewById(R.id.recommend_tv);
            Intrinsics.checkNotNullExpressionValue(textView2, "recommend_tv");
            ViewExtKt.gone(textView2);
        }
    }

    @Override
    public void loadData(boolean z) {
        // Refresh callback from RefreshPresenter; the flag is ignored and the same planId is
        // fetched again.
        getViewModel().fetchLiveEndData(this.planId);
    }

    /**
     * Given to ViewExtKt.click for the close button; the generic invoke casts its argument to
     * Button, so it must only be attached to a Button.
     */
    public final class CloseClickListener extends Lambda implements Function1 {
        CloseClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object button) {
            invoke((Button) button);
            return Unit.INSTANCE;
        }

        public final void invoke(Button button) {
            Intrinsics.checkNotNullParameter(button, "it");
            LiveEndActivity.this.finish();
        }
    }

    /**
     * Given to ViewExtKt.click for the replay text; it does nothing until the view model holds an
     * entity, so taps made before the fetch completes are ignored.
     */
    public final class ReplayClickListener extends Lambda implements Function1 {
        ReplayClickListener() {
            super(1);
        }

        @Override
        public Object invoke(Object textView) {
            invoke((TextView) textView);
            return Unit.INSTANCE;
        }

        public final void invoke(TextView textView) {
            Intrinsics.checkNotNullParameter(textView, "it");
            if (LiveEndActivity.this.getViewModel().getLiveEndLiveData().getValue() != null) {
                LiveEndReplayActivity.Companion companion = LiveEndReplayActivity.Companion;
                LiveEndActivity liveEndActivity = LiveEndActivity.this;
                Context context = liveEndActivity;
                // The value is read a second time after the check, and if it is null by then,
                // throwJavaNpe raises a NullPointerException.
                LiveEndEntity value = liveEndActivity.getViewModel().getLiveEndLiveData().getValue();
                if (value == null) {
                    Intrinsics.throwJavaNpe();
                }
                companion.startActivity(context, value, LiveEndActivity.this.getPlanId());
            }
        }
    }

    /**
     * Launch helpers: only the two-argument form puts the planId extra, and neither form adds
     * isEnd or isTraining, so both of those default to false.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, LiveEndActivity.class));
        }

        public final void startActivity(Context context, long planId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LiveEndActivity.class);
            intent.putExtra("planId", planId);
            context.startActivity(intent);
        }
    }

    public final class LiveEndViewModelInitializer extends Lambda<LiveEndViewModel> implements kotlin.jvm.functions.Function0<LiveEndViewModel> {
        LiveEndViewModelInitializer() {
            super(0);
        }

        @Override
        public final LiveEndViewModel invoke() {
            // Scoped to this activity, so repeated calls, and recreation after a configuration
            // change, return the same LiveEndViewModel instance.
            return (LiveEndViewModel) new ViewModelProvider(LiveEndActivity.this).get(LiveEndViewModel.class);
        }
    }
}
