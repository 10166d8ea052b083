package com.tencent.qshareanchor.base.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.DialogFragment;

import c.f.a.a_2;
import c.r;

import com.tencent.qshareanchor.base.R;

/**
 * Settings/cancel dialog; both button actions are passed in by the caller.
 */
public final class AppSettingDialog extends DialogFragment {
    private final String message;
    private final a_2<r> position;
    private final a_2<r> negative;

    public AppSettingDialog(String message, a_2<r> position, a_2<r> negative) {
        this.message = message;
        this.position = position;
        this.negative = negative;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        // Null when not attached, so creation fails here instead of later.
        if (context == null){
            throw new NullPointerException();
        }
        b_2.a_2 builder = new b_2.a_2(context);
        builder.b(message)
                .a(R.string.base_setting, (dialog, position) -> {
                    this.position.invoke();
                })
                .b(R.string.base_cancel, (dialog, position) -> {
                    // Allowing state loss keeps dismissal from throwing after state is saved.
                    dismissAllowingStateLoss();
                    negative.invoke();
                });
        b_2 dialog = builder.b();

        return dialog;
    }

}
