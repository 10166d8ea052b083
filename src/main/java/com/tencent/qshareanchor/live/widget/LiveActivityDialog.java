/*
 * Bottom-sheet dialog for live-room activities. Companion.newInstance stores an isTraining flag in
 * the fragment arguments, and onCreateView inflates the layout. onViewCreated wires the back
 * button to dismiss and each of four activity rows to dialogItemClick with its own
 * LiveActivityDialogClickType. dialogItemClick closes the dialog and then passes the type to
 * activityClickCall, which the host sets through setActivityClickCall. In training mode
 * onViewCreated shows a tips text and hides the activity group, and onResume restyles the window
 * each time the dialog returns to the front.
 */
package com.tencent.qshareanchor.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.live.model.LiveActivityDialogClickType;

/**
 * 活动弹框
 */
public final class LiveActivityDialog extends BaseDialogFragment {
    /**
     * Callback that receives the chosen activity type; while it is null, a row click only
     * dismisses the dialog.
     */
    private Function1<? super LiveActivityDialogClickType, Unit> activityClickCall;

    public static final LiveActivityDialog.Companion Companion = new LiveActivityDialog.Companion(null);

    /**
     * Static shortcut, so callers can write LiveActivityDialog.newInstance(...) without going
     * through Companion.
     */
    public static final LiveActivityDialog newInstance(boolean isTraining) {
        return Companion.newInstance(isTraining);
    }
    @Override
    public void onResume() {
        // Window settings are applied before super.onResume so they are in place when the dialog
        // shows; with no dialog, the method just resumes.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                Intrinsics.throwJavaNpe();
            }
            Intrinsics.checkNotNullExpressionValue((Object)dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window != null) {
                LayoutParams layoutParams = window.getAttributes();
                // Anchors the window to the bottom of the screen, full width (-1 is MATCH_PARENT)
                // and as tall as its content (-2 is WRAP_CONTENT).
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = -1;
                layoutParams.height = -2;
                // Flag 2 is FLAG_DIM_BEHIND, but because dimAmount is 0 the content behind stays
                // undimmed.
                layoutParams.dimAmount = 0.0F;
                layoutParams.flags |= 2;
                layoutParams.windowAnimations = R.style.popup_bottom_anim;
                window.setAttributes(layoutParams);
                // A transparent background lets the layout's own shape show instead of the default
                // dialog frame.
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }
        super.onResume();
    }

    public final Function1<LiveActivityDialogClickType, Unit> getActivityClickCall() {
        Function1<? super LiveActivityDialogClickType, Unit> clickCall = this.activityClickCall;
        // Narrows the wildcard type for callers; the stored function is returned as it is,
        // possibly null.
        return (Function1<LiveActivityDialogClickType, Unit>)clickCall;
    }

    public final void setActivityClickCall(Function1<? super LiveActivityDialogClickType, Unit> activityClickCall) {
        this.activityClickCall = activityClickCall;
    }

    /**
     * 直播间，活动弹框，
     */
    public static final class Companion {
        public final LiveActivityDialog newInstance(boolean isTraining) {
            //Fragment传递参数用Bundle
            Bundle bundle = new Bundle();
            // The flag travels in the arguments Bundle so it survives fragment re-creation;
            // onViewCreated reads it back under the same "isTraining" key.
            bundle.putBoolean("isTraining", isTraining);
            LiveActivityDialog liveActivityDialog = new LiveActivityDialog();
            liveActivityDialog.setArguments(bundle);
            return liveActivityDialog;
        }

        private Companion() {
        }

        /**
         * Public constructor taking a DefaultConstructorMarker that delegates to the private one;
         * the static Companion field is built through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_live_activity, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The lookups below use getView(), which by now returns the view inflated in onCreateView.
        super.onViewCreated(view, savedInstanceState);
        ((ImageView)this.getView().findViewById(R.id.live_online_activity_back_iv)).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                LiveActivityDialog.this.dismiss();
            }
        }));
        ((ConstraintLayout)this.getView().findViewById(R.id.live_online_activity_total_list_cl)).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                LiveActivityDialog.this.dialogItemClick(LiveActivityDialogClickType.TOTAL_LIST);
            }
        }));
        ((ConstraintLayout)this.getView().findViewById(R.id.live_online_activity_red_paper_cl)).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                LiveActivityDialog.this.dialogItemClick(LiveActivityDialogClickType.LUCKY);
            }
        }));
        ((ConstraintLayout)this.getView().findViewById(R.id.live_online_activity_groupact_cl)).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                LiveActivityDialog.this.dialogItemClick(LiveActivityDialogClickType.GROUP_GAVE);
            }
        }));
        ((ConstraintLayout)this.getView().findViewById(R.id.live_online_activity_preferential_cl)).setOnClickListener((OnClickListener)(new OnClickListener() {
            public final void onClick(View it) {
                LiveActivityDialog.this.dialogItemClick(LiveActivityDialogClickType.ISSUE_COUPONS);
            }
        }));
        //是演练，特殊处理
        Bundle arguments = getArguments();
        // True only when arguments exist and hold isTraining set to true; missing arguments or a
        // missing key count as false.
        if (Intrinsics.areEqual(arguments != null ? arguments.getBoolean("isTraining", false)
                : false,true)) {
            TextView training_tips_tv = this.getView().findViewById(R.id.live_training_activity_tips_tv);
            Intrinsics.checkNotNullExpressionValue(training_tips_tv, "live_training_activity_tips_tv");
            ViewExtKt.visible(training_tips_tv);

            //隐藏组
            ConstraintLayout online_activity_group_cl = this.getView().findViewById(R.id.live_online_activity_group_cl);
            Intrinsics.checkNotNullExpressionValue(online_activity_group_cl, "live_online_activity_group_cl");
            ViewExtKt.invisible(online_activity_group_cl);
        }
    }

    private final void dialogItemClick(LiveActivityDialogClickType activityDialogClickType) {
        // Dismisses before invoking the callback, so the dialog is already closing when the host
        // reacts to the choice.
        dismiss();
        Function1<? super LiveActivityDialogClickType, Unit> clickCall = this.activityClickCall;
        if (clickCall != null) {
            clickCall.invoke(activityDialogClickType);
        }

    }
}
