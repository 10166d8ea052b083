/*
 * Builds and shows a two-button prompt. Builder collects the texts, an optional confirm color,
 * cancelability and a listener. create() inflates the layout, hides each text view whose text is
 * empty, wires the buttons and returns a new MessageDialog, while show() does the same and shows
 * it at once. When shown, onCreate sets the window width to the screen width minus a margin.
 */
package com.tencent.qshareanchor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.DensityUtil;

/**
 * A prompt with an optional title, a message and two buttons (cancel, confirm), filled in by
 * Builder. Either button closes the dialog first and then tells the listener.
 */
public class MessageDialog extends Dialog {

    /**
     * Every instance uses the PromptDialogStyle theme, and this constructor offers no way to pass
     * another one.
     */
    public MessageDialog(Context context) {
        super(context, R.style.PromptDialogStyle);
    }

    /**
     * Both callbacks receive the dialog that was tapped; it is already dismissed.
     */
    public interface OnListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Settings are read only when create() runs, so setters called later don't change a dialog
     * already made, and each create() call makes a new dialog.
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence cancelText;
        private CharSequence confirmText;
        /**
         * 0 means unset and keeps the layout's color.
         */
        private int confirmTxtColor;
        /**
         * Defaults to true, so a prompt can be closed without either button unless
         * setCancelable(false) is called.
         */
        private boolean cancelable = true;
        private OnListener listener;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /**
         * An empty title hides the title view, leaving the message alone.
         */
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * The resource is resolved right away with the builder's context.
         */
        public Builder setCancel(@StringRes int resId) {
            this.cancelText = context.getString(resId);
            return this;
        }

        public Builder setConfirm(@StringRes int resId) {
            this.confirmText = context.getString(resId);
            return this;
        }

        public Builder setConfirmTxtColor(int color) {
            this.confirmTxtColor = color;
            return this;
        }

        /**
         * Covers both the back key and taps outside the dialog.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setListener(OnListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The layout is inflated without a parent, so its root's layout attributes are not
         * applied, and the window width is set separately in onCreate.
         */
        public MessageDialog create() {
            final MessageDialog dialog = new MessageDialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
            TextView titleTv = view.findViewById(R.id.message_dialog_title_tv);
            TextView messageTv = view.findViewById(R.id.message_dialog_message_tv);
            TextView cancelTv = view.findViewById(R.id.message_dialog_cancel_tv);
            TextView confirmTv = view.findViewById(R.id.message_dialog_confirm_tv);

            // With neither title nor message set, both views are hidden and only the buttons
            // remain.
            titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            titleTv.setText(title);
            messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            messageTv.setText(message);
            // A button without text is left out.
            cancelTv.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
            cancelTv.setText(cancelText);
            confirmTv.setVisibility(TextUtils.isEmpty(confirmText) ? View.GONE : View.VISIBLE);
            confirmTv.setText(confirmText);
            // A confirm color of 0 is treated as unset, so fully transparent (0x00000000) can't be
            // chosen as the text color.
            if (confirmTxtColor != 0) {
                confirmTv.setTextColor(confirmTxtColor);
            }
            cancelTv.setOnClickListener(v -> {
                // Dismissing comes before the callback, so the listener gets a dialog that is
                // already closed. With no listener, the button simply closes the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            });
            confirmTv.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            });
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Shorthand for create() followed by show(). The shown dialog is returned so the caller
         * can dismiss it later.
         */
        public MessageDialog show() {
            MessageDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The screen width less 30dp on each side.
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, with a screen 1080 px wide and dip2px(30f) giving 90 px, the dialog is
            // 1080 - 180 = 900 px wide. Only the width changes; the height keeps what the window
            // attributes already had.
            params.width = DensityUtil.INSTANCE.getScreenWidth() - 2 * DensityUtil.INSTANCE.dip2px(30f);
            window.setAttributes(params);
        }
    }
}
