package com.tencent.qshareanchor.live.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qshareanchor.R;

/**
 * Bottom input bar for one text of the on-screen widget (a title or a content): the typed text
 * goes to the listener when the confirm button or the keyboard's done key is pressed, then the
 * field is cleared and the bar closes. Empty text is passed on too; the caller puts its default
 * text back for it.
 */
public class LiveWidgetInputDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    private final EditText editView;
    private OnTextSendListener mOnTextSendListener;

    public LiveWidgetInputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_live_widget_input);
        editView = findViewById(R.id.live_widget_input_et);
        TextView sendView = findViewById(R.id.live_widget_input_send_tv);
        sendView.setOnClickListener(v -> send());
        editView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                send();
                return true;
            }
            return false;
        });
    }

    public EditText getEditView() {
        return editView;
    }

    /**
     * The text now shown in the widget slot, offered as the field's hint.
     */
    public void setHint(CharSequence hint) {
        editView.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void send() {
        String msg = editView.getText().toString().trim();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg);
        }
        editView.setText("");
        dismiss();
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
