/*
 * A shared singleton button handler that only dismisses the dialog; LiveHistoryActivity uses it
 * for the cancel button of the delete dialog.
 */
package com.tencent.qshareanchor.history;

import android.app.Dialog;

import com.tencent.qshareanchor.widget.LiveLeaveDialog;

final class DismissClickListener implements LiveLeaveDialog.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    DismissClickListener() {
    }

    public final void onClick(Dialog dialog) {
        dialog.dismiss();
    }
}
