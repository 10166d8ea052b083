/*
 * BooleanExt case carrying the value computed when the condition matched; otherwise returns it
 * through getData. The value may be null.
 */
package com.tencent.qshareanchor.base.kext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WithData<T> extends BooleanExt<T> {
    private final T data;

    public WithData(T data) {
        super((DefaultConstructorMarker)null);
        this.data = data;
    }

    public final T getData() {
        return (T)this.data;
    }
}
