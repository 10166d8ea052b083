/*
 * Click handler for the detail dialog's submit button. It reads the current group activity from
 * the shared view model and, if one exists, shows a LiveLeaveDialog asking whether to stop it. The
 * cancel button only closes that dialog, through LeaveDialogClickAdapter and
 * DismissDialogFunction. The confirm button hands the entity to GroupActDetailLeaveListener, which
 * performs the cancellation.
 */
package com.tencent.qshareanchor.act.group.fragment;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;

final class GroupActDetailSubmitClick extends Lambda implements Function1 {
    final GroupActDetailFragment fragment;

    @Override
    public Object invoke(Object o) {
        invoke((TextView) o);
        return Unit.INSTANCE;
    }

    public final void invoke(TextView textView) {
        // With no activity in groupActLiveData the tap does nothing.
        GroupActEntity entity = (GroupActEntity) fragment.getViewModel().getGroupActLiveData().getValue();
        if (entity != null) {
            // The entity is captured now and passed to the confirm listener, so the cancel request
            // targets the activity that was current when the button was tapped.
            new LiveLeaveDialog.Builder((Context) fragment.getActivity()).setMessage(R.string.groupact_detail_stop_tips).setButton1(R.string.base_cancel, new LeaveDialogClickAdapter(DismissDialogFunction.INSTANCE)).setButton2(R.string.confirm, new GroupActDetailLeaveListener(entity, this)).create().show();
        }
    }

    GroupActDetailSubmitClick(GroupActDetailFragment groupActDetailFragment) {
        super(1);
        this.fragment = groupActDetailFragment;
    }


    /**
     * A single shared function object that calls dismiss() on the Dialog it receives. getOwner,
     * getName and getSignature describe that referenced method.
     */
    static final class DismissDialogFunction extends FunctionReference implements Function1 {
        public static final DismissDialogFunction INSTANCE = new DismissDialogFunction();

        DismissDialogFunction() {
            super(1);
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(Dialog.class);
        }

        @Override
        public final String getName() {
            return "dismiss";
        }

        @Override
        public final String getSignature() {
            return "dismiss()V";
        }

        @Override
        public Object invoke(Object o) {
            invoke((Dialog) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Dialog dialog) {
            Intrinsics.checkParameterIsNotNull(dialog, "p1");
            dialog.dismiss();
        }
    }
}
