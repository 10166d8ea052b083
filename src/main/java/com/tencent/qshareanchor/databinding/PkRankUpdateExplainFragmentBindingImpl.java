/*
 * Binds a fragment layout whose root is a constraint layout holding a title bar, with a
 * PKRankShowViewModel variable that no expression reads. The public constructor maps the view tree
 * into a two-slot array. The private constructor passes those slots to the parent and primes a
 * first rebind. executeBindings then only takes and clears the pending flags, so no view is ever
 * written here.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;

public class PkRankUpdateExplainFragmentBindingImpl extends PkRankUpdateExplainFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; the single entry makes slot 1 the title
     * bar, while slot 0 (the root layout) is found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title bar
        sViewsWithIds.put(2131362794, 1);
    }

    public PkRankUpdateExplainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots, slot 0 for the content layout and slot 1 for the title bar,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PkRankUpdateExplainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[1]
            );
        // Clears the tag that mapBindings used to find this view, so the tag no longer marks it as
        // a bound view.
        this.contentCl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping below calls null, meaning a full rebind rather
                // than a change to one variable.
                mDirtyFlags = 0x2L;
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
        // Only variable id 17 is accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (17 == variableId) {
            setViewModel((PKRankShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PKRankShowViewModel ViewModel) {
        // Stores the reference only; unlike the other bindings in this package, no dirty bit is
        // set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the same lock so a flag set by another thread after this
            // point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
