/*
 * Binds the holder layout, whose only bound view is the root TextView. Its setters just store the
 * presenter, item and position, with no dirty bit and no rebind request. executeBindings only
 * clears the flags, so none of these variables reaches the TextView through this binding.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

public class BindingadapterHolderBindingImpl extends BindingadapterHolderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.TextView mboundView0;

    public BindingadapterHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot, the root; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BindingadapterHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone keeps hasPendingBindings true until the first executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 6, 2 and 19 select presenter, item and position; any other id returns false.
        if (6 == variableId) {
            setPresenter((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setItem((java.lang.Object) variable);
        }
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(java.lang.String Presenter) {
        this.mPresenter = Presenter;
    }
    public void setItem(java.lang.Object Item) {
        this.mItem = Item;
    }
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
