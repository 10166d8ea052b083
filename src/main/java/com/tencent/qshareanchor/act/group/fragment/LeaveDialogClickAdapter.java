/*
 * Adapts a Kotlin one-argument function to LiveLeaveDialog.OnClickListener, passing the clicked
 * dialog to the wrapped function.
 */
package com.tencent.qshareanchor.act.group.fragment;

import android.app.Dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.widget.LiveLeaveDialog;

public final class LeaveDialogClickAdapter implements LiveLeaveDialog.OnClickListener {
    private final Function1 function;

    public LeaveDialogClickAdapter(Function1 function1) {
        this.function = function1;
    }

    public final void onClick(Dialog dialog) {
        // The function's return value is only checked for non-null; a null return throws instead
        // of being ignored.
        Intrinsics.checkExpressionValueIsNotNull(this.function.invoke(dialog), "invoke(...)");
    }
}
