/*
 * A modal hint dialog fragment showing a title, body text and two buttons, each of which runs an
 * optional callback. The four texts come from the constructor or setters and are copied into the
 * inflated layout once, in onViewCreated, so text setters take visible effect only if called
 * before the view is created. Click callbacks are read when the button is pressed, so they can be
 * set at any time before then. Each button dismisses the dialog first and then invokes its
 * callback, while onResume sizes the window to its content, centres it and turns off cancelling.
 */
package com.tencent.qshareanchor.login.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;

public final class BindingAccountHintDialog extends BaseDialogFragment {

    private String title;
    private String hintContent;
    private String leftButtonContent;
    private String rightButtonContent;

    /**
     * Optional callback for the left button; when null, pressing the button only dismisses the
     * dialog.
     */
    private Function0<Unit> leftClickListener;

    private Function0<Unit> rightClickListener;

    public BindingAccountHintDialog(
        String title,
        String hintContent,
        String leftButtonContent,
        String rightButtonContent
    ) {
        this.title = title;
        this.hintContent = hintContent;
        this.leftButtonContent = leftButtonContent;
        this.rightButtonContent = rightButtonContent;
    }

    /**
     * Fills all four texts with empty strings. No field is written to saved state here, so an
     * instance built this way shows blank texts and has no callbacks until the setters are called.
     */
    public BindingAccountHintDialog() {
        this("", "", "", "");
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getHintContent() {
        return hintContent;
    }

    public final void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public final String getLeftButtonContent() {
        return leftButtonContent;
    }

    public final void setLeftButtonContent(String leftButtonContent) {
        this.leftButtonContent = leftButtonContent;
    }

    public final String getRightButtonContent() {
        return rightButtonContent;
    }

    public final void setRightButtonContent(String rightButtonContent) {
        this.rightButtonContent = rightButtonContent;
    }

    public final Function0<Unit> getLeftClickListener() {
        return leftClickListener;
    }

    public final void setLeftClickListener(Function0<Unit> leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public final Function0<Unit> getRightClickListener() {
        return rightClickListener;
    }

    public final void setRightClickListener(Function0<Unit> rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.dialog_binding_account_hint, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // getWindow() may return null, so size and gravity are applied only when a window exists.
        if (window != null) {
            // WRAP_CONTENT in both directions makes the dialog as large as its layout instead of
            // the window's default width.
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        // Back presses and outside taps no longer dismiss the dialog. This is applied again on
        // each resume.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.hint_dialog_title)).setText(title != null ? title : "");
        ((TextView) view.findViewById(R.id.hint_dialog_content)).setText(hintContent != null ? hintContent : "");
        ((TextView) view.findViewById(R.id.hint_dialog_left_button)).setText(leftButtonContent != null ? leftButtonContent : "");
        ((TextView) view.findViewById(R.id.hint_dialog_right_button)).setText(rightButtonContent != null ? rightButtonContent : "");

        // The dialog is dismissed before the callback runs. The field is copied to a local so the
        // null check and the invoke use the same reference.
        view.findViewById(R.id.hint_dialog_left_button).setOnClickListener(v -> {
            dismiss();
            Function0<Unit> listener = leftClickListener;
            if (listener != null) {
                listener.invoke();
            }
        });

        // Works like the left button, but uses rightClickListener.
        view.findViewById(R.id.hint_dialog_right_button).setOnClickListener(v -> {
            dismiss();
            Function0<Unit> listener = rightClickListener;
            if (listener != null) {
                listener.invoke();
            }
        });
    }
}
