/*
 * Concrete binding for the goods list fragment layout, which tracks pending work in a dirty-flag
 * bitmask and pushes the view model into the loading view. The constructor maps the layout's views
 * into an eight-slot array, passes them to the parent and then calls invalidateAll, so the first
 * executeBindings pass binds everything. setVm, reached directly or through setVariable, sets bit
 * 0x1 and requests a rebind. executeBindings later takes and clears the mask under the object lock
 * and calls CommonBindsKt.bindLoadingViewRefresh when either bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;

public class LiveEndReplayGoodsListFragmentBindingImpl extends LiveEndReplayGoodsListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 hold the root and the
        // loading view, which are not in this id table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_transparent_bg, 2);
        sViewsWithIds.put(R.id.list_bg, 3);
        sViewsWithIds.put(R.id.top_title, 4);
        sViewsWithIds.put(R.id.close_iv, 5);
        sViewsWithIds.put(R.id.goods_list_fl, 6);
        sViewsWithIds.put(R.id.goods_list_rv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiveEndReplayGoodsListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the bindings array to cover slots 0 through 7, which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveEndReplayGoodsListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Tags on the loading view and the root are reset to null after mapping, and setRootTag
        // then tags the root with this binding.
        this.goodsListLoadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask rather than ORing it: 0x2 marks everything invalid, so any
                // pending 0x1 is not needed for the full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setVm and executeBindings use, so a flag set on another
        // thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id used for vm, matching notifyPropertyChanged(15) in setVm; any other id
        // returns false and stores nothing.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.liveend.LiveEndReplayGoodsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tencent.qshareanchor.liveend.LiveEndReplayGoodsListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and this never asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking a snapshot and clearing it under the lock keeps any flags set during this
            // pass for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.liveend.LiveEndReplayGoodsListViewModel vm = mVm;

        // 0x3 covers vm (0x1) and invalidateAll (0x2). For example, right after construction the
        // mask is 0x2, so the loading view is bound even while vm is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                CommonBindsKt.bindLoadingViewRefresh(this.goodsListLoadingView, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
