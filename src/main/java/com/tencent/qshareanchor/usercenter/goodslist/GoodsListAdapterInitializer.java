/*
 * A one-argument function object that keeps the GoodsListActivity it was built with. When invoked
 * with the adapter extension as receiver, it installs a GoodsPriceBinder. That binder reaches the
 * activity's view model through this object's this$0 field to set each row's price.
 */
package com.tencent.qshareanchor.usercenter.goodslist;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

/**
 * Adapter setup whose only job is to install the price bind callback on the adapter extension.
 */
final class GoodsListAdapterInitializer extends Lambda implements Function1 {
    final GoodsListActivity this$0;

    @Override
    public Object invoke(Object adapterExt) {
        // The untyped invoke casts its argument, so anything other than a BindViewAdapterExt fails
        // with a ClassCastException.
        invoke((BindViewAdapterExt) adapterExt);
        return Unit.INSTANCE;
    }

    public final void invoke(BindViewAdapterExt receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        receiver.setOnBindViewHolder((Function2) new GoodsPriceBinder(this));
    }

    GoodsListAdapterInitializer(GoodsListActivity activity) {
        super(1);
        this$0 = activity;
    }
}
