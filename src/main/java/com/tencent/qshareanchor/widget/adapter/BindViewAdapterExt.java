/*
 * Holds two optional callbacks, one for creating a view holder and one for binding a position to
 * it, and forwards adapter-style calls to whichever is set. Setters replace the stored callback,
 * and null clears it. The two forwarding methods pass their arguments straight through, discard
 * the Unit result, and do nothing while their callback is unset.
 */
package com.tencent.qshareanchor.widget.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class BindViewAdapterExt {
    private Function2<? super ViewGroup, ? super Integer, Unit> onCreateViewHolder;
    private Function2<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, Unit> onBindViewHolder;

    public final Function2<BindingViewHolder<? extends ViewDataBinding>, Integer, Unit> getOnBindViewHolder() {
        // The raw double cast drops the wildcard bounds so the stored callback is returned with
        // exact parameter types; the cast is unchecked.
        return (Function2<BindingViewHolder<? extends ViewDataBinding>, Integer, Unit>) (Function2) this.onBindViewHolder;
    }

    public final void setOnBindViewHolder(Function2<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, Unit> callback) {
        this.onBindViewHolder = callback;
    }

    public final Function2<ViewGroup, Integer, Unit> getOnCreateViewHolder() {
        return (Function2<ViewGroup, Integer, Unit>) this.onCreateViewHolder;
    }

    public final void setOnCreateViewHolder(Function2<? super ViewGroup, ? super Integer, Unit> callback) {
        this.onCreateViewHolder = callback;
    }

    public final void onBindViewHolder(BindingViewHolder<? extends ViewDataBinding> bindingViewHolder, int position) {
        // A null holder throws here before any callback runs, whereas onCreateViewHolder passes a
        // null parent straight through.
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // The field is read once into a local, so the null check and the call use the same
        // callback even if a setter runs in between.
        Function2<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, Unit> callback = this.onBindViewHolder;
        if (callback != null) {
            Unit result = callback.invoke(bindingViewHolder, position);
        }
    }

    public final void onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Function2<? super ViewGroup, ? super Integer, Unit> callback = this.onCreateViewHolder;
        if (callback != null) {
            Unit result = callback.invoke(viewGroup, viewType);
        }
    }
}
