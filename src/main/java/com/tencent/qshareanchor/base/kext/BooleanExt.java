/*
 * Base of the two-case result from yes/no: either WithData or the Otherwise singleton.
 */
package com.tencent.qshareanchor.base.kext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BooleanExt<T> {
    private BooleanExt(){}

    public BooleanExt(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
