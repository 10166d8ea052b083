package com.tencent.qshareanchor.widget.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import c.f.a.m;
import c.f.b.k;
import c.r;

/**
 * Holds optional create and bind hooks that the adapters call. Either may be null, and then the
 * matching call does nothing.
 */
public final class BindViewAdapterExt {
    private m<? super ViewGroup, ? super Integer, r> onCreateViewHolder;
    private m<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, r> onBindViewHolder;

    public final m<BindingViewHolder<? extends ViewDataBinding>, Integer, r> getOnBindViewHolder() {
        return (m<BindingViewHolder<? extends ViewDataBinding>, Integer, r>) (m) this.onBindViewHolder;
    }

    public final void setOnBindViewHolder(m<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, r> callback) {
        this.onBindViewHolder = callback;
    }

    public final m<ViewGroup, Integer, r> getOnCreateViewHolder() {
        return (m<ViewGroup, Integer, r>) this.onCreateViewHolder;
    }

    public final void setOnCreateViewHolder(m<? super ViewGroup, ? super Integer, r> callback) {
        this.onCreateViewHolder = callback;
    }

    /**
     * The adapters call this after their own variables are set and bindings executed, so the hook
     * sees a fully bound row.
     */
    public final void onBindViewHolder(BindingViewHolder<? extends ViewDataBinding> bindingViewHolder, int position) {
        k.b(bindingViewHolder, "holder");
        m<? super BindingViewHolder<? extends ViewDataBinding>, ? super Integer, r> callback = this.onBindViewHolder;
        if (callback != null) {
            r result = callback.invoke(bindingViewHolder, position);
        }
    }

    /**
     * Gets only the parent and view type. The adapter inflates the holder after this returns.
     */
    public final void onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        m<? super ViewGroup, ? super Integer, r> callback = this.onCreateViewHolder;
        if (callback != null) {
            r result = callback.invoke(viewGroup, viewType);
        }
    }
}
