package com.tencent.qshareanchor.widget.adapter;

import androidx.databinding.m;

import c.f.a.b_2;
import c.f.a.q;
import c.r;

/**
 * Adapts each list-change event to an optional function field, so callers set only the handlers
 * they need; an unset handler makes that event a no-op.
 */
public final class OnListChangedCallbackExt<T> extends m.a_2<m<T>> {
    private b_2<? super  m<T>, r> onChanged;
    private q<? super m<T>, ? super Integer, ? super Integer, r> onItemRangeChanged;
    private q<? super  m<T>, ? super Integer, ? super Integer, r> onItemRangeInserted;
    private c.f.a.r<? super  m<T>, ? super Integer, ? super Integer, ? super Integer, r>
            onItemRangeMoved;
    private q<? super  m<T>, ? super Integer, ? super Integer, r> onItemRangeRemoved;

    /**
     * Returns the stored handler with its wildcard bound narrowed; null when none was set.
     */
    public final b_2<m<T>, r> getOnChanged() {
        return (b_2)this.onChanged;
    }

    public final void setOnChanged(b_2<? super  m<T>, r> onChanged) {
        this.onChanged = onChanged;
    }

    public final q<m<T>, Integer, Integer, r> getOnItemRangeRemoved() {
        return (q)this.onItemRangeRemoved;
    }

    public final void setOnItemRangeRemoved(q<? super  m<T>, ? super Integer, ? super Integer, r> onItemRangeRemoved) {
        this.onItemRangeRemoved = onItemRangeRemoved;
    }

    public final c.f.a.r<m<T>, Integer, Integer, Integer, r> getOnItemRangeMoved() {
        return (c.f.a.r)this.onItemRangeMoved;
    }

    public final void setOnItemRangeMoved(c.f.a.r<? super  m<T>, ? super Integer, ? super Integer, ? super Integer, r> onItemRangeMoved) {
        this.onItemRangeMoved = onItemRangeMoved;
    }

    public final q<m<T>, Integer, Integer, r> getOnItemRangeInserted() {
        return (q)this.onItemRangeInserted;
    }

    public final void setOnItemRangeInserted(q<? super  m<T>, ? super Integer, ? super Integer, r> onItemRangeInserted) {
        this.onItemRangeInserted = onItemRangeInserted;
    }

    public final q<m<T>, Integer, Integer, r> getOnItemRangeChanged() {
        return (q)this.onItemRangeChanged;
    }

    public final void setOnItemRangeChanged(q<? super  m<T>, ? super Integer, ? super Integer, r> onItemRangeChanged) {
        this.onItemRangeChanged = onItemRangeChanged;
    }

    @Override
    public void onChanged(m<T> sender) {
        // The field is read once into a local so the null check and the call use the same handler
        // even if a setter runs in between.
        b_2 onChanged = this.onChanged;
        r result;
        if (onChanged != null) {
            // The handler's return value is stored but never used.
            result = (r)onChanged.invoke(sender);
        }

    }

    @Override
    public void onItemRangeRemoved(m<T> sender, int positionStart, int itemCount) {
        q onItemRangeRemoved = this.onItemRangeRemoved;
        r result;
        if (onItemRangeRemoved != null) {
            result = (r)onItemRangeRemoved.invoke(sender, positionStart, itemCount);
        }

    }

    /**
     * fromPosition, toPosition and itemCount are passed to the handler unchanged and in that
     * order.
     */
    @Override
    public void onItemRangeMoved(m<T> sender, int fromPosition, int toPosition, int itemCount) {
        c.f.a.r onItemRangeMoved = this.onItemRangeMoved;
        r result;
        if (onItemRangeMoved != null) {
            result = (r)onItemRangeMoved.a(sender, fromPosition, toPosition, itemCount);
        }

    }

    @Override
    public void onItemRangeInserted(m<T> sender, int positionStart, int itemCount) {
        q onItemRangeInserted = this.onItemRangeInserted;
        r result;
        if (onItemRangeInserted != null) {
            result = (r)onItemRangeInserted.invoke(sender, positionStart, itemCount);
        }

    }

    @Override
    public void onItemRangeChanged(m<T> sender, int positionStart, int itemCount) {
        q onItemRangeChanged = this.onItemRangeChanged;
        r result;
        if (onItemRangeChanged != null) {
            result = (r)onItemRangeChanged.invoke(sender, positionStart, itemCount);
        }

    }
}
