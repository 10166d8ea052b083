/*
 * Concrete binding for the live push account list. mapBindings fills a 5-slot array, and the
 * constructor casts the slots into the base fields. Each of the four setters stores its value,
 * sets its own dirty bit under this object's lock, notifies listeners and requests a rebind, while
 * invalidateAll sets a bit that covers everything. executeBindings reads the bits once and tests
 * them against three masks. The chosen helpers then attach the refresh presenter as the loading
 * view's error listener, link the loading view and the list to the view model's refresh state, and
 * give the list its adapter and presenters.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;

public class ActivityShowLivePushAccountBindingImpl extends ActivityShowLivePushAccountBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0 to 2 (root, list and loading view) have no id entry and are found by tag, so the
        // two ids take slots 3 and 4.
        sViewsWithIds.put(R.id.live_show_live_push_account, 3);
        sViewsWithIds.put(R.id.edit_live_accountNumber, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // bits 0-3: vm, adapter, refreshPresenter, loadmorePresenter; bit 4: rebind all
    private long mDirtyFlags = -1L;

    public ActivityShowLivePushAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityShowLivePushAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[3]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[2]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that let mapBindings find the loading view and the list.
        this.staLoadingView.setTag(null);
        this.statisticalSingleLiveList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks in executeBindings, so the first pass runs every
                // helper with the current values, including any that are still null.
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
        // Ids 15, 5, 9 and 4 select vm, adapter, refresh presenter and load-more presenter; any
        // other id returns false.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.establish.CreateLiveViewModel) variable);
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

    public void setVm(@Nullable com.tencent.qshareanchor.establish.CreateLiveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bits accumulate until the next pass, so repeated setters lead to one rebind that
            // uses the latest values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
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
            mDirtyFlags = 0;
        }
        // Copies the four fields once, so every helper in this pass sees the same values.
        com.tencent.qshareanchor.establish.CreateLiveViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x14 is the refresh presenter bit (0x4) or invalidate-all (0x10).
        if ((dirtyFlags & 0x14L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.staLoadingView, refreshPresenter);
        }
        // 0x11 is the vm bit (0x1) or invalidate-all, and both helpers receive the same model.
        if ((dirtyFlags & 0x11L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.statisticalSingleLiveList, vm);
        }
        // 0x1e covers the adapter, both presenters and invalidate-all. For example, calling
        // setAdapter alone leaves the flags at 0x2, which fails 0x14 and 0x11 but passes 0x1e, so
        // only this call runs, and it still receives all three current values.
        if ((dirtyFlags & 0x1eL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.statisticalSingleLiveList, adapter, refreshPresenter, loadmorePresenter);
        }
    }
}
