/*
 * Sets up the list adapter for LiveHistoryActivity. When the adapter's setup block runs, invoke
 * installs an ItemViewBinder as the row bind callback, and that binder reaches the activity
 * through this object's activity field.
 */
package com.tencent.qshareanchor.history;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;

final class AdapterBindingInitializer extends Lambda implements Function1 {
    final LiveHistoryActivity activity;

    AdapterBindingInitializer(LiveHistoryActivity liveHistoryActivity) {
        super(1);
        this.activity = liveHistoryActivity;
    }

    @Override
    public Object invoke(Object receiver) {
        // The generic entry point casts its argument, so anything other than a BindViewAdapterExt
        // throws ClassCastException.
        invoke((BindViewAdapterExt) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(BindViewAdapterExt bindViewAdapterExt) {
        Intrinsics.checkNotNullParameter(bindViewAdapterExt, "$receiver");
        bindViewAdapterExt.setOnBindViewHolder(new ItemViewBinder(this));
    }
}
