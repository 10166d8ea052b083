package com.tencent.qshareanchor.usercenter.goodsintroductionList;

import c.f.a.b_2;
import c.f.a.m;
import c.f.b.k;
import c.f.b.l;
import c.r;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

/**
 * Adapter setup that runs with the adapter extension as receiver. Its only job is to install the
 * per-row bind callback.
 */
final class GoodsIntroductionListActivity$onCreate$1 extends l implements b_2 {
    final GoodsIntroductionListActivity this$0;

    @Override
    public Object invoke(Object adapterExt) {
        invoke((BindViewAdapterExt) adapterExt);
        return r.a;
    }

    public final void invoke(BindViewAdapterExt receiver) {
        k.b(receiver, "$receiver");
        receiver.setOnBindViewHolder((m) new GoodsIntroductionListActivity$onCreate$1$1(this));
    }

    GoodsIntroductionListActivity$onCreate$1(GoodsIntroductionListActivity activity) {
        super(1);
        this$0 = activity;
    }
}
