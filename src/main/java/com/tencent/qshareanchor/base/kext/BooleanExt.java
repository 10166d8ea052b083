package com.tencent.qshareanchor.base.kext;

import c.f.b.g;

/**
 * Result of yes or no: WithData carries a value, Otherwise carries none.
 */
public abstract class BooleanExt<T> {
    private BooleanExt(){}

    public BooleanExt(g defaultConstructorMarker) {
        this();
    }
}
