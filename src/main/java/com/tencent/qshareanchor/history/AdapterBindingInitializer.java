package com.tencent.qshareanchor.history;

import c.f.a.b_2;
import c.f.b.k;
import c.f.b.l;
import c.r;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

final class AdapterBindingInitializer extends l implements b_2 {
    final LiveHistoryActivity activity;

    AdapterBindingInitializer(LiveHistoryActivity liveHistoryActivity) {
        super(1);
        this.activity = liveHistoryActivity;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((BindViewAdapterExt) receiver);
        return r.a;
    }

    /**
     * Installs the row binder, which reaches the activity and its view model through this object's
     * activity field.
     */
    public final void invoke(BindViewAdapterExt bindViewAdapterExt) {
        k.b(bindViewAdapterExt, "$receiver");
        bindViewAdapterExt.setOnBindViewHolder(new ItemViewBinder(this));
    }
}
