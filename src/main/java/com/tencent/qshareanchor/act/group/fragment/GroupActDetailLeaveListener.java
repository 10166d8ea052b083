/*
 * Handles the confirm button of the stop-activity dialog: it closes that dialog, then asks the
 * view model to cancel the group activity. Success dismisses the detail fragment, and a failure
 * message is shown as a warning tip through ShowWarningTipsFunction.
 */
package com.tencent.qshareanchor.act.group.fragment;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;

final class GroupActDetailLeaveListener implements LiveLeaveDialog.OnClickListener {
    final GroupActEntity entity;
    final GroupActDetailSubmitClick submitClick;

    public final void onClick(Dialog dialog) {
        dialog.dismiss();
        // The confirmation dialog is dismissed before the request starts, so it closes whether the
        // cancel succeeds or fails.
        submitClick.fragment.getViewModel().cancelGroupActivity(entity.getActivityId(), new CancelSuccessCallback(),
                (Function1) ShowWarningTipsFunction.INSTANCE);
    }

    GroupActDetailLeaveListener(GroupActEntity groupActEntity, GroupActDetailSubmitClick groupActDetailSubmitClick) {
        this.entity = groupActEntity;
        this.submitClick = groupActDetailSubmitClick;
    
        }

final class CancelSuccessCallback extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // Uses dismissAllowingStateLoss, so the fragment can still close if the callback runs
        // after its state has been saved.
        submitClick.fragment.dismissAllowingStateLoss();
    }

    CancelSuccessCallback() {
        super(0);
    }
}
}
