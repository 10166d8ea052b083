package com.tencent.qshareanchor.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.qshareanchor.R;

/**
 * Bottom input bar for a live room's text messages: the typed text goes to the listener when the
 * send button or the keyboard's send key is pressed, then the field is cleared and the bar closes.
 */
public class TextMsgInputDialog extends Dialog {

    /**
     * tanmuOpen tells whether the message should also show as a barrage; this bar has no barrage
     * switch, so it is always false.
     */
    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tanmuOpen);
    }

    private final EditText editView;
    private OnTextSendListener mOnTextSendListener;

    public TextMsgInputDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_text_msg_input);
        editView = findViewById(R.id.text_msg_input_et);
        TextView sendView = findViewById(R.id.text_msg_input_send_tv);
        sendView.setOnClickListener(v -> send());
        editView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND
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

    /**
     * Blank text (spaces only) is not sent and the bar stays open.
     */
    private void send() {
        String msg = editView.getText().toString();
        if (TextUtils.isEmpty(msg.trim())) {
            return;
        }
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, false);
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
