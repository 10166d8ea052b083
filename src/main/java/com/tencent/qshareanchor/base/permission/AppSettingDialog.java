/*
 * Wraps an AlertDialog in a DialogFragment that shows a message with a settings button and a
 * cancel button, each running a caller-supplied action. An instance made through the no-argument
 * constructor has null actions and dismisses itself in onCreate, so onCreateDialog only uses
 * actions when the three-argument constructor supplied them.
 */
package com.tencent.qshareanchor.base.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.tencent.qshareanchor.base.R;

public final class AppSettingDialog extends DialogFragment {
    private final String message;
    private final Function0<Unit> position;
    private final Function0<Unit> negative;

    public AppSettingDialog(String message, Function0<Unit> position, Function0<Unit> negative) {
        this.message = message;
        this.position = position;
        this.negative = negative;
    }

    public AppSettingDialog() {
        // The framework needs a public no-argument constructor to rebuild a fragment on restore,
        // and this one leaves every field null.
        this(null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (position == null) {
            // Recreated by the framework without the caller's message and actions, so it closes;
            // the host activity shows a new one.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // getContext is null when the fragment is not attached, and the builder cannot be made
        // without a context.
        if (context == null){
            throw new NullPointerException();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setPositiveButton(R.string.base_setting, (dialog, position) -> {
                    this.position.invoke();
                })
                .setNegativeButton(R.string.base_cancel, (dialog, position) -> {
                    // The dialog is dismissed before the caller's action runs, so the action sees
                    // the dialog already closing.
                    dismissAllowingStateLoss();
                    negative.invoke();
                });
        AlertDialog dialog = builder.create();

        return dialog;
    }

}
