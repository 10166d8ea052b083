/*
 * Stateless singleton meaning the condition did not match, so otherwise runs its fallback.
 */
package com.tencent.qshareanchor.base.kext;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Otherwise extends BooleanExt {
    public static final Otherwise INSTANCE = new Otherwise();

    private Otherwise() {
        super((DefaultConstructorMarker)null);
    }
}
