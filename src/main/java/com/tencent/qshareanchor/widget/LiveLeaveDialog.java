/*
 * Builds and sizes a confirmation dialog with an optional title, an optional message and up to two
 * buttons. The nested Builder records text, colours, sizes, gravity, click callbacks and cancel
 * flags, and its constructor already creates the dialog. create() inflates the layout, then fills
 * or hides each part based on what was recorded, applies the cancel flags and installs the view as
 * the dialog's content. When the dialog is first created for showing, onCreate narrows the window
 * to the screen width minus a fixed margin on each side.
 */
package com.tencent.qshareanchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.DensityUtil;

public class LiveLeaveDialog extends Dialog {

    public LiveLeaveDialog(Context context) {
        // Without an explicit theme, the dialog uses R.style.PromptDialogStyle.
        this(context, R.style.PromptDialogStyle);
    }

    public LiveLeaveDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The flag only controls whether a touch outside the window cancels the dialog; the back-key
     * setting is left as Dialog sets it.
     */
    protected LiveLeaveDialog(@NonNull Context context, boolean cancelable) {
        this(context);
        setCanceledOnTouchOutside(cancelable);
    }

    /**
     * The callback receives the dialog so it can dismiss it itself, because a button click never
     * closes the dialog here.
     */
    public interface OnClickListener {
        void onClick(Dialog dialog);
    }

    public static class Builder {
        /**
         * Created in the Builder constructor, so create() configures and returns this same
         * instance rather than building a new one each time.
         */
        private LiveLeaveDialog dialog;
        private Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence button1Text;
        private CharSequence button2Text;

        private ColorStateList button1ColorStateList;
        private ColorStateList button2ColorStateList;
        private ColorStateList titleStateList;
        private ColorStateList messageColorStateList;

        /**
         * Zero means unset: a colour is applied only when it is non-zero, so a fully transparent
         * 0x00000000 cannot be chosen through these fields.
         */
        private int button1TextColor;
        private int button2TextColor;
        private int titleColor;
        private int messageColor;

        /**
         * Zero keeps the size from the layout; any other value goes to
         * TextView.setTextSize(float), which reads it as sp.
         */
        private float titleSize;
        private float messageSize;
        private float button1Size;
        private float button2Size;

        /**
         * Both texts are centred unless a different gravity is set.
         */
        private int messageGravity = Gravity.CENTER;
        private int titleGravity = Gravity.CENTER;

        private OnClickListener button1Listener;
        private OnClickListener button2Listener;
        /**
         * Both default to false, so unless they are set to true the built dialog ignores the back
         * key and outside touches.
         */
        private boolean cancelable;
        private boolean canceledOnTouchOutside;

        public Builder(@NonNull Context context) {
            this.dialog = new LiveLeaveDialog(context);
            this.context = context;
        }

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            this.dialog = new LiveLeaveDialog(context, themeResId);
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The resource is resolved at once with the builder's context, so a later configuration
         * change does not update the text.
         */
        public Builder setTitle(@StringRes int resId) {
            this.title = context.getResources().getString(resId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(@StringRes int resId) {
            this.message = context.getResources().getString(resId);
            return this;
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            this.messageGravity = gravity;
            return this;
        }

        public Builder setMessageSize(float textSize) {
            this.messageSize = textSize;
            return this;
        }

        /**
         * A null text hides the button in create(); a null listener leaves the button visible, but
         * this code attaches no click handler to it.
         */
        public Builder setButton1(CharSequence text, OnClickListener listener) {
            this.button1Text = text;
            this.button1Listener = listener;
            return this;
        }

        public Builder setButton1(@StringRes int textResId, OnClickListener listener) {
            this.button1Text = context.getResources().getString(textResId);
            this.button1Listener = listener;
            return this;
        }

        public Builder setButton1TextColor(int color) {
            this.button1TextColor = color;
            return this;
        }

        public Builder setButton1TextColor(ColorStateList colorStateList) {
            this.button1ColorStateList = colorStateList;
            return this;
        }

        public Builder setButton1Size(float textSize) {
            this.button1Size = textSize;
            return this;
        }

        public Builder setButton2(CharSequence text, OnClickListener listener) {
            this.button2Text = text;
            this.button2Listener = listener;
            return this;
        }

        public Builder setButton2(@StringRes int textResId, OnClickListener listener) {
            this.button2Text = context.getResources().getString(textResId);
            this.button2Listener = listener;
            return this;
        }

        public Builder setButton2TextColor(int color) {
            this.button2TextColor = color;
            return this;
        }

        public Builder setButton2TextColor(ColorStateList colorStateList) {
            this.button2ColorStateList = colorStateList;
            return this;
        }

        public Builder setButton2Size(float textSize) {
            this.button2Size = textSize;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * Each text part is handled the same way: null hides it with GONE, otherwise it is shown
         * and its size, gravity and colour are applied only when they were set.
         */
        public LiveLeaveDialog create() {
            if (dialog == null) {
                return null;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, because setContentView attaches the view to the dialog's
            // window later.
            View view = inflater.inflate(R.layout.live_online_leave_dialog, null);

            TextView titleTv = view.findViewById(R.id.live_online_leave_title_tv);
            TextView messageTv = view.findViewById(R.id.live_online_leave_message_tv);
            TextView button1 = view.findViewById(R.id.live_online_leave_cancel_tv);
            TextView button2 = view.findViewById(R.id.live_online_leave_confirm_tv);

            if (title != null) {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
                if (titleSize != 0) {
                    messageTv.setTextSize(titleSize);
                }
                titleTv.setGravity(titleGravity);
                if (titleStateList != null) {
                    titleTv.setTextColor(titleStateList);
                } else if (titleColor != 0) {
                    titleTv.setTextColor(titleColor);
                }
            } else {
                titleTv.setVisibility(View.GONE);
            }

            if (message != null) {
                messageTv.setVisibility(View.VISIBLE);
                messageTv.setText(message);
                if (messageSize != 0) {
                    messageTv.setTextSize(messageSize);
                }
                messageTv.setGravity(messageGravity);

                if (messageColorStateList != null) {
                    messageTv.setTextColor(messageColorStateList);
                } else if (messageColor != 0) {
                    messageTv.setTextColor(messageColor);
                }

            } else {
                messageTv.setVisibility(View.GONE);
            }

            if (button1Text != null) {
                button1.setVisibility(View.VISIBLE);
                button1.setText(button1Text);
                if (button1Size != 0) {
                    button1.setTextSize(button1Size);
                }
                // A ColorStateList takes precedence over a plain colour; for example, if both
                // setButton1TextColor overloads are called, only the state list is used.
                if (button1ColorStateList != null) {
                    button1.setTextColor(button1ColorStateList);
                } else if (button1TextColor != 0) {
                    button1.setTextColor(button1TextColor);
                }

                if (button1Listener != null) {
                    // The lambda calls the listener held in the field when the button is clicked,
                    // and passes the builder's dialog.
                    button1.setOnClickListener(v -> button1Listener.onClick(dialog));
                }
            } else {
                button1.setVisibility(View.GONE);
            }

            if (button2Text != null) {
                button2.setVisibility(View.VISIBLE);
                button2.setText(button2Text);
                if (button2Size != 0) {
                    button2.setTextSize(button2Size);
                }
                if (button2ColorStateList != null) {
                    button2.setTextColor(button2ColorStateList);
                } else if (button2TextColor != 0) {
                    button2.setTextColor(button2TextColor);
                }

                if (button2Listener != null) {
                    button2.setOnClickListener(v -> button2Listener.onClick(dialog));
                }
            } else {
                button2.setVisibility(View.GONE);
            }

            // These flags are applied on every create() call, so the most recent builder values
            // win.
            dialog.setCancelable(this.cancelable);
            dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

            // A second create() call replaces the dialog's earlier content view with a newly
            // inflated one.
            dialog.setContentView(view);

            return dialog;
        }
    }

    /**
     * The window is sized here rather than in the constructor, so the width is applied when the
     * dialog is first created for showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
    }

    private void setLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, if dip2px(30) returns 90 and the screen is 1080 pixels wide, the window is
        // 1080 - 180 = 900 pixels wide; its height is not changed.
        int margin = DensityUtil.INSTANCE.dip2px(30);
        params.width = DensityUtil.INSTANCE.getScreenWidth() - 2 * margin;
        window.setAttributes(params);
    }
}
