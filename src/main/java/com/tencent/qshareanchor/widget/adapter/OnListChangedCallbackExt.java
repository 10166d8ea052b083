/*
 * Adapts ObservableList change events to optional function-valued handlers, one field per event
 * kind. Each callback override copies its field to a local, invokes it if it is non-null and drops
 * the returned Unit; a null field means that event is ignored. Handlers are assigned through
 * setters, and the changed and range-removed handlers also through builder-style methods named
 * after the events. The fields are plain mutable state with no synchronization, so a handler
 * assigned after the callback is registered applies from the next event on.
 */
package com.tencent.qshareanchor.widget.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class OnListChangedCallbackExt<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    /**
     * Null until assigned; while null, whole-list change notifications are silently dropped.
     */
    private Function1<? super  ObservableList<T>, Unit> onChanged;
    private Function3<? super ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeChanged;
    private Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeInserted;
    /**
     * Four arguments because a move carries the list, the from position, the to position and the
     * item count.
     */
    private kotlin.jvm.functions.Function4<? super  ObservableList<T>, ? super Integer, ? super Integer, ? super Integer, Unit>
            onItemRangeMoved;
    private Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeRemoved;

    /**
     * The raw cast drops the wildcard variance of the field so callers get an exactly typed
     * function back.
     */
    public final Function1<ObservableList<T>, Unit> getOnChanged() {
        return (Function1)this.onChanged;
    }

    public final void setOnChanged(Function1<? super  ObservableList<T>, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    /**
     * Sets the handler in the builder form the block of addOnListChangedCallback uses:
     * onChanged { ... }.
     */
    public final void onChanged(Function1<? super  ObservableList<T>, Unit> onChanged) {
        this.onChanged = onChanged;
    }

    public final Function3<ObservableList<T>, Integer, Integer, Unit> getOnItemRangeRemoved() {
        return (Function3)this.onItemRangeRemoved;
    }

    public final void setOnItemRangeRemoved(Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeRemoved) {
        this.onItemRangeRemoved = onItemRangeRemoved;
    }

    /**
     * Overloads the three-argument callback by parameter type, so passing a function sets the
     * handler, while the list itself calls the int-based override.
     */
    public final void onItemRangeRemoved(Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeRemoved) {
        this.onItemRangeRemoved = onItemRangeRemoved;
    }

    public final kotlin.jvm.functions.Function4<ObservableList<T>, Integer, Integer, Integer, Unit> getOnItemRangeMoved() {
        return (kotlin.jvm.functions.Function4)this.onItemRangeMoved;
    }

    public final void setOnItemRangeMoved(kotlin.jvm.functions.Function4<? super  ObservableList<T>, ? super Integer, ? super Integer, ? super Integer, Unit> onItemRangeMoved) {
        this.onItemRangeMoved = onItemRangeMoved;
    }

    public final Function3<ObservableList<T>, Integer, Integer, Unit> getOnItemRangeInserted() {
        return (Function3)this.onItemRangeInserted;
    }

    public final void setOnItemRangeInserted(Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeInserted) {
        this.onItemRangeInserted = onItemRangeInserted;
    }

    public final Function3<ObservableList<T>, Integer, Integer, Unit> getOnItemRangeChanged() {
        return (Function3)this.onItemRangeChanged;
    }

    public final void setOnItemRangeChanged(Function3<? super  ObservableList<T>, ? super Integer, ? super Integer, Unit> onItemRangeChanged) {
        this.onItemRangeChanged = onItemRangeChanged;
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        // Reads the field once, so the null check and the invoke use the same reference even if
        // the field is reassigned in between.
        Function1 onChanged = this.onChanged;
        Unit result;
        if (onChanged != null) {
            result = (Unit)onChanged.invoke(sender);
        }

    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
        Function3 onItemRangeRemoved = this.onItemRangeRemoved;
        Unit result;
        if (onItemRangeRemoved != null) {
            // The int arguments are boxed to Integer for the raw Function3 invoke.
            result = (Unit)onItemRangeRemoved.invoke(sender, positionStart, itemCount);
        }

    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
        kotlin.jvm.functions.Function4 onItemRangeMoved = this.onItemRangeMoved;
        Unit result;
        if (onItemRangeMoved != null) {
            // Arguments are passed as from, to, count, matching the order of the Function4 type
            // parameters.
            result = (Unit)onItemRangeMoved.invoke(sender, fromPosition, toPosition, itemCount);
        }

    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
        Function3 onItemRangeInserted = this.onItemRangeInserted;
        Unit result;
        if (onItemRangeInserted != null) {
            result = (Unit)onItemRangeInserted.invoke(sender, positionStart, itemCount);
        }

    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
        Function3 onItemRangeChanged = this.onItemRangeChanged;
        Unit result;
        if (onItemRangeChanged != null) {
            result = (Unit)onItemRangeChanged.invoke(sender, positionStart, itemCount);
        }

    }
}
