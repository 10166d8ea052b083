/*
 * Shows a small bottom-anchored dialog with a back button and a single option tile. Tapping the
 * tile passes the tile view to the listener registered through setLiveWidgetListener; with no
 * listener set, the tap is ignored. The back button dismisses the dialog only while it is showing.
 * onResume applies bottom, full-width, transparent window styling before the superclass resume
 * runs.
 */
package com.tencent.qshareanchor.live.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;

public final class LiveWidgetDialogFragment extends DialogFragment {

    private LiveWidgetListener listener;

    public interface LiveWidgetListener {
        void onClick(View view);
    }

    public final void setLiveWidgetListener(LiveWidgetListener listener) {
        // Throws at once on a null argument, so after the first call the field can no longer
        // become null through this setter.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.layout_widget_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.live_online_widget_back_iv);
        // Each lookup is checked right away, so a layout lacking the id fails here with this
        // message instead of at the cast.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.live_online_widget_back_iv)");
        ImageView backIv = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.live_online_only_word_cl);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.live_online_only_word_cl)");
        ConstraintLayout wordCl = (ConstraintLayout) findViewById2;

        wordCl.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // A tap arriving before any listener is registered is dropped silently.
                if (listener != null) {
                    LiveWidgetListener liveWidgetListener = listener;
                    if (liveWidgetListener == null) {
                        Intrinsics.throwJavaNpe();
                    }
                    // Passes the captured tile rather than the click's own argument.
                    liveWidgetListener.onClick(wordCl);
                }
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // The dialog is fetched again for each step, and every fetch is checked for null
                // before use.
                if (getDialog() != null) {
                    Dialog dialog = getDialog();
                    if (dialog == null) {
                        Intrinsics.throwJavaNpe();
                    }
                    Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
                    if (dialog.isShowing()) {
                        Dialog dialog2 = getDialog();
                        if (dialog2 == null) {
                            Intrinsics.throwJavaNpe();
                        }
                        // Dismisses the dialog directly, so nothing in this fragment runs between
                        // the back tap and the close.
                        dialog2.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                Intrinsics.throwJavaNpe();
            }
            Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
            Window window = dialog.getWindow();
            if (window != null) {
                // Edits the window's current attributes and writes them back, keeping any fields
                // not set here.
                WindowManager.LayoutParams mParams = window.getAttributes();
                mParams.gravity = Gravity.BOTTOM;
                mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // Setting FLAG_DIM_BEHIND with a zero amount keeps the dim flag but leaves the
                // content behind the dialog undarkened.
                mParams.dimAmount = 0.0f;
                mParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                mParams.windowAnimations = R.style.popup_bottom_anim;
                window.setAttributes(mParams);
                window.setBackgroundDrawableResource(R.color.transparent);
            }
        }
        super.onResume();
    }
}
