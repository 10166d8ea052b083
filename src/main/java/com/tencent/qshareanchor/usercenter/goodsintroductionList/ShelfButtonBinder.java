/*
 * Row-bind callback for the introduction-video list. For each position it finds the row's action
 * button and reads that position's video state from the activity's view model. It then sets the
 * button text, colour and background to match.
 */
package com.tencent.qshareanchor.usercenter.goodsintroductionList;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;

final class ShelfButtonBinder extends Lambda implements Function2 {
    /**
     * The enclosing initializer; its own this$0 is the activity, which this binder reaches through
     * this$0.this$0.
     */
    final VideoAdapterInitializer this$0;

    @Override
    public Object invoke(Object holder, Object position) {
        invoke((BindingViewHolder) holder, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BindingViewHolder<? extends ViewDataBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        Context context = itemView.getContext();
        View itemView1 = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView1, "holder.itemView");
        // The row layout must contain this button id; the code below uses the result without a
        // null check.
        Button button = itemView1.findViewById(com.tencent.qshareanchor.R.id.video_action_btn);
        // State 0 shows the "on shelf" action, any other state the "off shelf" action.
        if (((IntroductionVideoEntity) this$0.this$0.getViewModel().getVideoList().get(position)).getState() == 0) {
            button.setText(com.tencent.qshareanchor.R.string.goods_introduction_on_shelf);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            button.setTextColor(context.getResources().getColor(com.tencent.qshareanchor.R.color.color_f7452b));
            button.setBackgroundResource(com.tencent.qshareanchor.R.drawable.goods_introduction_list_btn_bg_red);
        } else {
            button.setText(com.tencent.qshareanchor.R.string.goods_introduction_off_shelf);
            Intrinsics.checkNotNullExpressionValue(context, "context");
            button.setTextColor(context.getResources().getColor(com.tencent.qshareanchor.R.color.color_222222));
            button.setBackgroundResource(com.tencent.qshareanchor.R.drawable.goods_introduction_list_btn_bg_gray);
        }
    }

    ShelfButtonBinder(VideoAdapterInitializer parent) {
        // Arity 2 matches the holder and position arguments.
        super(2);
        this$0 = parent;
    }
}
