package com.tencent.qshareanchor.usercenter.goodslist;

import c.f.a.b_2;
import c.f.a.m;
import c.f.b.k;
import c.f.b.l;
import c.r;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

/**
 * Adapter setup whose only job is to install the price bind callback on the adapter extension.
 */
final class GoodsListActivity$onCreate$adapter$1 extends l implements b_2 {
    final GoodsListActivity this$0;

    @Override
    public Object invoke(Object adapterExt) {
        invoke((BindViewAdapterExt) adapterExt);
        return r.a;
    }

    public final void invoke(BindViewAdapterExt receiver) {
        k.b(receiver, "$receiver");
        receiver.setOnBindViewHolder((m) new GoodsListActivity$onCreate$adapter$1$1(this));
    }

    GoodsListActivity$onCreate$adapter$1(GoodsListActivity activity) {
        super(1);
        this$0 = activity;
    }
}
