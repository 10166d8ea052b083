package com.tencent.qshareanchor.widget.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ObservableAdapterListExtKt {
    /**
     * Builds an OnListChangedCallbackExt, lets block configure it, then registers it. Because
     * block runs first, every handler is set before the first list event arrives.
     */
    public static final <T> void addOnListChangedCallback(ObservableAdapterList<T> observableAdapterList, Function1<? super OnListChangedCallbackExt<T>, Unit> block) {
        Intrinsics.checkNotNullParameter(observableAdapterList, "$this$addOnListChangedCallback");
        Intrinsics.checkNotNullParameter(block, "block");
        OnListChangedCallbackExt onListChangedCallbackExt = new OnListChangedCallbackExt();
        ((Function1) block).invoke(onListChangedCallbackExt);
        observableAdapterList.addOnListChangedCallback((ObservableList.OnListChangedCallback) onListChangedCallbackExt);
    }
}
