/*
 * Sets up the bind step for a list of unavailable goods: when this initializer runs on the
 * adapter's extension receiver, it installs a bind callback. That callback looks up the item at
 * each bound position in the list captured by the constructor and writes its price into the row's
 * price text view. The same list object must also feed the adapter, or positions will not line up
 * with items.
 */
package com.tencent.qshareanchor.live;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import org.jetbrains.annotations.NotNull;

final class GoodsAdapterInitializer extends Lambda implements Function1 {
    final ObservableAdapterList unAvailableGoodsList;

    /**
     * Generic Function1 entry point: it casts the argument to the receiver type and returns Unit,
     * which Kotlin callers expect as the result.
     */
    public Object invoke(Object o) {
        this.invoke((BindViewAdapterExt)o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull BindViewAdapterExt $receiver) {
        Intrinsics.checkNotNullParameter( $receiver, "$receiver");
       PriceBinder binder = new PriceBinder();
        // One PriceBinder instance serves every row, and it replaces any bind callback already set
        // on the receiver.
        $receiver.setOnBindViewHolder((Function2)binder);
    }

    GoodsAdapterInitializer(ObservableAdapterList unavailableGoodsList) {
        super(1);
        this.unAvailableGoodsList =  unavailableGoodsList;
    }

    // Shows the goods price (stored in cents) on each item
     final class PriceBinder extends Lambda implements Function2 {
        PriceBinder() {
            super(2);
        }

        public Object invoke(Object o, Object o1) {
            this.invoke((BindingViewHolder)o, ((Number)o1).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke( BindingViewHolder<? extends ViewDataBinding> holder, int position) {
            Intrinsics.checkNotNullParameter( holder, "holder");
            // Reads the list captured at construction, so that list must hold at least position +
            // 1 items whenever a row is bound.
            Object item = unAvailableGoodsList.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "unAvailableGoodsList[position]");
            Goods goods = (Goods)item;
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
            TextView unavailable_goods_item_price_tv= (TextView)itemView.findViewById(R.id.unavailable_goods_item_price_tv);
            Intrinsics.checkNotNullExpressionValue(unavailable_goods_item_price_tv, "holder.itemView.unavailable_goods_item_price_tv");

            // Float division by 100 turns 1999 into "19.99" and 2000 into "20.0", because
            // String.valueOf on a float always prints at least one decimal digit.
            unavailable_goods_item_price_tv.setText(String.valueOf((float)goods.getPrice() / 100.0F));
        }
    }



}
