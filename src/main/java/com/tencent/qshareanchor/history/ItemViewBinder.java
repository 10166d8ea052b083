/*
 * Binds one row of the live history list. For a given position it reads the LiveEntity from the
 * activity's view model list, writes the formatted start time, shows or hides the cancelled,
 * suspended and operator views by live status, and shows the assistant label only when the row's
 * sub-anchor id equals the activity's anchor id. AdapterBindingInitializer creates it, and it
 * reaches the activity through owner.activity, so the list and anchor id are read as they stand at
 * bind time.
 */
package com.tencent.qshareanchor.history;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.utils.TransformUtil;
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;

import java.util.Arrays;

final class ItemViewBinder extends Lambda implements Function2 {
    final AdapterBindingInitializer owner;

    ItemViewBinder(AdapterBindingInitializer adapterBindingInitializer) {
        super(2);
        this.owner = adapterBindingInitializer;
    }

    @Override
    public Object invoke(Object holder, Object position) {
        // The position arrives boxed as a Number and is unboxed before the typed invoke runs.
        invoke((BindingViewHolder) holder, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BindingViewHolder<? extends ViewDataBinding> bindingViewHolder, int position) {
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // The position indexes the same obserList that onCreate gave the adapter, so it must be
        // within that list's bounds when the row is bound.
        Object item = this.owner.activity.getViewmodel().getObserList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "viewmodel.obserList[position]");
        LiveEntity liveEntity = (LiveEntity) item;
        TextView textView = bindingViewHolder.itemView.findViewById(R.id.live_history_item_time);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.live_history_item_time");
        String string = this.owner.activity.getString(R.string.live_manager_plan_time);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.live_manager_plan_time)");
        Object[] args = new Object[1];
        // The start time is stored as a string and parsed as milliseconds; parseLong throws
        // NumberFormatException if it is null or not a decimal number.
        args[0] = TransformUtil.millsToDateTimeText(Long.parseLong(liveEntity.getStartTime()));
        // The plan-time resource acts as a format pattern whose placeholder receives the date-time
        // text; Arrays.copyOf only passes the one-element array on as varargs.
        String format = String.format(string, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        textView.setText(format);
        // Status 5 shows the cancelled label, status 6 the suspended label
        switch (liveEntity.getLiveStatus()) {
            // Each branch sets all three views explicitly, so the result does not depend on what
            // those views showed before this bind.
            case 5:
                TextView textView2 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_cancel_tv);
                Intrinsics.checkNotNullExpressionValue(textView2, "holder.itemView.live_history_item_cancel_tv");
                ViewExtKt.visible(textView2);
                LinearLayout linearLayout = bindingViewHolder.itemView.findViewById(R.id.live_history_item_operator_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "holder.itemView.live_history_item_operator_ll");
                ViewExtKt.gone(linearLayout);
                textView = bindingViewHolder.itemView.findViewById(R.id.live_history_item_suspend_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.live_history_item_suspend_tv");
                ViewExtKt.gone(textView);
                break;
            case 6:
                TextView textView3 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_cancel_tv);
                Intrinsics.checkNotNullExpressionValue(textView3, "holder.itemView.live_history_item_cancel_tv");
                ViewExtKt.gone(textView3);
                LinearLayout linearLayout2 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_operator_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "holder.itemView.live_history_item_operator_ll");
                ViewExtKt.gone(linearLayout2);
                textView = bindingViewHolder.itemView.findViewById(R.id.live_history_item_suspend_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.live_history_item_suspend_tv");
                ViewExtKt.visible(textView);
                break;
            // Any status other than 5 or 6 hides both labels and shows the operator row; for
            // example, status 3 gives cancel gone, operator visible and suspend gone.
            default:
                TextView textView4 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_cancel_tv);
                Intrinsics.checkNotNullExpressionValue(textView4, "holder.itemView.live_history_item_cancel_tv");
                ViewExtKt.gone(textView4);
                LinearLayout linearLayout3 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_operator_ll);
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "holder.itemView.live_history_item_operator_ll");
                ViewExtKt.visible(linearLayout3);
                textView = bindingViewHolder.itemView.findViewById(R.id.live_history_item_suspend_tv);
                Intrinsics.checkNotNullExpressionValue(textView, "holder.itemView.live_history_item_suspend_tv");
                ViewExtKt.gone(textView);
                break;
        }
        TextView textView5 = bindingViewHolder.itemView.findViewById(R.id.live_history_item_assistant_tv);
        Intrinsics.checkNotNullExpressionValue(textView5, "holder.itemView.live_history_item_assistant_tv");
        Long subAnchorId = liveEntity.getSubAnchorId();
        long anchorId = this.owner.activity.getAnchorId();
        int visibility;
        // A null sub-anchor id counts as a mismatch, so the label stays hidden; the comparison is
        // on unboxed long values, not on Long references.
        if (subAnchorId == null || subAnchorId.longValue() != anchorId) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            visibility = 8;
        } else {
            visibility = 0;
        }
        textView5.setVisibility(visibility);
    }
}
