/*
 * Wires the white-style main screen layout. A static table gives each view that has an id a slot
 * in the array that mapBindings fills, and the constructor casts those slots to their widget types
 * and passes them to the superclass fields. The only state is mDirtyFlags, guarded by this
 * object's monitor: invalidateAll sets it and asks for a rebind, and executeBindings later takes
 * the flags and clears them. No expression here writes to a view, so a binding pass only resets
 * the flags.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;

public class ActivityMainStyleWhiteBindingImpl extends ActivityMainStyleWhiteBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 holds the root FrameLayout, so the ids use slots 1 to 6 and mapBindings is sized
        // 7.
        sViewsWithIds.put(R.id.home_head, 1);
        sViewsWithIds.put(R.id.home_name, 2);
        sViewsWithIds.put(R.id.home_setting, 3);
        sViewsWithIds.put(R.id.home_scan, 4);
        sViewsWithIds.put(R.id.home_message, 5);
        sViewsWithIds.put(R.id.home_pull_to_refresh_view, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;
    // -1 marks every binding as dirty until the first invalidateAll()
    private long mDirtyFlags = -1L;

    public ActivityMainStyleWhiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainStyleWhiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.qshareanchor.widget.HomeWhitePullToRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the tag that was used to find the root while mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings here tests no bit, so it only has
                // to be non-zero for hasPendingBindings to report work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed; executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 belongs to this layout; any other id returns false, so the caller
        // can tell the value was not taken.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tencent.qshareanchor.MainViewModel Vm) {
        // executeBindings never reads mVm, so storing a model here sets no dirty bit and changes
        // no view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a bit that another thread sets
            // after this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
