/*
 * Boolean chaining helpers. yes and no run the block right away only when the condition matches,
 * and wrap its value in WithData; in every other case they return Otherwise.INSTANCE. otherwise
 * then unwraps the value or runs the fallback. Example: yes(true, {1}) gives WithData(1), so
 * otherwise returns 1 and its fallback never runs.
 */
package com.tencent.qshareanchor.base.kext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class BooleanExtKt {
    public static final <T> BooleanExt<T> yes(boolean receiver, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return receiver ? (BooleanExt)(new WithData<T>(block.invoke())) : Otherwise.INSTANCE;
    }

    public static final <T> BooleanExt<T> no(boolean receiver, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        return receiver ? Otherwise.INSTANCE : (BooleanExt)(new WithData<T>(block.invoke()));
    }

    public static final <T> T otherwise(BooleanExt<? extends T> receiver, Function0<? extends T> block) {
        Intrinsics.checkNotNullParameter(receiver, "$this$otherwise");
        Intrinsics.checkNotNullParameter(block, "block");
        Object result;
        if(receiver instanceof Otherwise) {
            result = (T) block.invoke();
        } else {
            if(receiver instanceof WithData) {
                return (T) ((WithData)receiver).getData();
            }

            // Reached only when some BooleanExt subclass other than these two is passed in.
            throw new NoWhenBranchMatchedException();
        }

        return (T) result;
    }

    /**
     * Alias for yes, so a Boolean can be called directly with a block.
     */
    public static final <T> BooleanExt<T> invoke(boolean receiver, Function0<? extends T> block) {
        return yes(receiver, block);
    }
}
