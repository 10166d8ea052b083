/*
 * Callback for the group activity detail dialog: it runs once the stats query finishes, then
 * requests the activity's latest group list. After that list arrives, the inner callback shows the
 * "no data" hint only when the view model's dataObserverable holds no rows.
 */
package com.tencent.qshareanchor.act.group.fragment;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.base.kext.ViewExtKt;

/**
 * Holds the activity whose id was used for the stats query, so the group list is fetched for that
 * same activity even if groupActLiveData changes in between.
 */
final class GroupActDetailFragmentInitDataLambda extends Lambda implements Function0 {
    final GroupActEntity entity;
    final GroupActDetailFragment fragment;

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        fragment.getViewModel().queryLatestGroupList(entity.getActivityId(), new LatestGroupListCallback());
    }

GroupActDetailFragmentInitDataLambda(GroupActEntity groupActEntity, GroupActDetailFragment groupActDetailFragment) {
        super(0);
        this.entity = groupActEntity;
        this.fragment = groupActDetailFragment;
}

// Shows the "no data" hint when the group list is empty
final class LatestGroupListCallback extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // An empty list (size 0) shows the hint; any other size hides it. This calls getView(), so
        // it assumes the dialog's view still exists when the query returns.
        if (fragment.getViewModel().getDataObserverable().size() == 0) {
            TextView textView = fragment.getView().findViewById(R.id.groupact_detail_nodata_tv);
            Intrinsics.checkExpressionValueIsNotNull(textView, "groupact_detail_nodata_tv");
            ViewExtKt.visible(textView);
            return;
        }
        TextView textView = fragment.getView().findViewById(R.id.groupact_detail_nodata_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "groupact_detail_nodata_tv");
        ViewExtKt.gone(textView);
    }

    LatestGroupListCallback() {
        super(0);
    }
}
}
