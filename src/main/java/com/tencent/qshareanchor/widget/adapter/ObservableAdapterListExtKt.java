package com.tencent.qshareanchor.widget.adapter;

import androidx.databinding.m;

import c.f.a.b_2;
import c.f.b.k;
import c.r;

public final class ObservableAdapterListExtKt {
    /**
     * Builds an OnListChangedCallbackExt, lets block configure it, then registers it. Because
     * block runs first, every handler is set before the first list event arrives.
     */
    public static final <T> void addOnListChangedCallback(ObservableAdapterList<T> observableAdapterList, b_2<? super OnListChangedCallbackExt<T>, r> block) {
        k.b(observableAdapterList, "$this$addOnListChangedCallback");
        k.b(block, "block");
        OnListChangedCallbackExt onListChangedCallbackExt = new OnListChangedCallbackExt();
        ((b_2) block).invoke(onListChangedCallbackExt);
        observableAdapterList.addOnListChangedCallback((m.a_2) onListChangedCallbackExt);
    }
}
