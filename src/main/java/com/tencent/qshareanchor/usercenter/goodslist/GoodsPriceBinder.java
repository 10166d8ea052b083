/*
 * Row-bind callback for the goods grid. For each position it reads that LiveGoodsEntity from the
 * activity's view model, then writes its price as a decimal string into the row's price TextView.
 */
package com.tencent.qshareanchor.usercenter.goodslist;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.establish.model.LiveGoodsEntity;
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;

final class GoodsPriceBinder extends Lambda implements Function2 {
    /**
     * The enclosing initializer, whose this$0 is the GoodsListActivity that owns the view model.
     */
    final GoodsListAdapterInitializer this$0;

    @Override
    public Object invoke(Object holder, Object position) {
        invoke((BindingViewHolder) holder, ((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(BindingViewHolder<? extends ViewDataBinding> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Indexes the live goods list by adapter position; a position past the list's end throws.
        Object item = this$0.this$0.getViewModel().getGoodsList().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "viewModel.goodsList[position]");
        LiveGoodsEntity entity = (LiveGoodsEntity) item;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        TextView view = itemView.findViewById(com.tencent.qshareanchor.R.id.goods_price_tv);
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView.goods_price_tv");
        // The price is held in hundredths of the displayed unit.
        view.setText(String.valueOf(entity.getPrice() / 100.0F));
    }

    GoodsPriceBinder(GoodsListAdapterInitializer parent) {
        super(2);
        this$0 = parent;
    }
}
