/*
 * Connects a RelatedAccountViewModel, a BindViewAdapter and refresh and load-more presenters to a
 * fragment layout with a pull-to-refresh list and a loading view, and no title bar. Setters for
 * vm, adapter, refresh presenter and load-more presenter each store the value, OR bits 0x1, 0x2,
 * 0x4 or 0x8 into one dirty mask under the object's lock, and request a rebind; invalidateAll sets
 * 0x10. executeBindings takes and clears that mask, then calls each CommonBindsKt helper only when
 * one of its input bits is set. The page box, the three-state box and the confirm text are mapped
 * by id only and are not bound here.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class RelatedAccountContentFragmentBindingImpl extends RelatedAccountContentFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id map fills slots 3 to 5 for views without binding expressions; slots 0 to 2 (root,
        // list, loading view) come from layout tags.
        sViewsWithIds.put(R.id.relatedPageCb, 3);
        sViewsWithIds.put(R.id.relatedAllCb, 4);
        sViewsWithIds.put(R.id.relatedConfirmTv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView2;

    public RelatedAccountContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 6 slots, one fewer than the activity layout because there is no title
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelatedAccountContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order: list slot 1, three-state box slot 4,
        // confirm text slot 5, page box slot 3.
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.ThreeCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        // The superclass sets recycleView, so this tag reset has to follow the super call.
        this.recycleView.setTag(null);
        setRootTag(root);
        // Bit 0x10 is in every mask checked by executeBindings, so the first pass runs all
        // helpers, passing null for unset variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids mirror those in each setter's notifyPropertyChanged call; unmatched ids return
        // false, and mismatched types fail the cast.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.establish.account.RelatedAccountViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((com.tencent.qshareanchor.utils.binding.LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tencent.qshareanchor.establish.account.RelatedAccountViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The lock guards only the mask; mVm is assigned before it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setLoadmorePresenter(@Nullable com.tencent.qshareanchor.utils.binding.LoadMorePresenter LoadmorePresenter) {
        this.mLoadmorePresenter = LoadmorePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask together under the lock keeps bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        // Locals are read after the swap, so later setter calls still leave their own bits for
        // another pass.
        com.tencent.qshareanchor.establish.account.RelatedAccountViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x14 means refresh presenter or invalidateAll; for example, dirtyFlags 0x4 rebinds only
        // the loading view's error listener.
        if ((dirtyFlags & 0x14L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
        // 0x11 means vm or invalidateAll; both the loading view and the list take their refresh
        // state from the vm.
        if ((dirtyFlags & 0x11L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, vm);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.recycleView, vm);
        }
        // 0x1a means adapter, load-more or invalidateAll; for example, after setLoadmorePresenter
        // the mask is 0x8, and 0x8 & 0x1a is nonzero. The refresh slot is passed a literal null,
        // so bit 0x4 is left out.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.recycleView, adapter, (com.tencent.qshareanchor.utils.binding.RefreshPresenter) null, loadmorePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): refreshPresenter
        flag 3 (0x8L): loadmorePresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
