/*
 * Binds a three-view screen, made of a root LinearLayout, a PullToRefreshRecyclerView and a
 * LoadingView, to a LiveHistoryViewModel, a BindViewAdapter and the refresh and load-more
 * presenters. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes the flags and clears them under the lock, then calls only the
 * CommonBindsKt adapters whose inputs changed. Bit 0x10 means a full rebind and is part of every
 * mask, so the first pass binds everything.
 */
package com.tencent.qshareanchor.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.history.viewmodel.LiveHistoryViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class LiveHistoryActivityBindingImpl extends LiveHistoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final PullToRefreshRecyclerView mboundView1;
    @NonNull
    private final LoadingView mboundView2;

    public LiveHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the inflated root into an array indexed by slot. The
        // null sIncludes and sViewsWithIds mean no included layouts and no views looked up by
        // resource id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LiveHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (PullToRefreshRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Without this first invalidation, nothing would be bound until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x10 is part of every mask in executeBindings
                // (0x11, 0x1e and 0x14).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the starting all-ones value, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id: 15 is vm, 5 adapter, 9 refreshPresenter and 4
     * loadmorePresenter. Any other id returns false, so the caller learns this layout has no such
     * variable. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setVm((LiveHistoryViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag, so a pass that sees the bit also reads the new vm.
     * notifyPropertyChanged(15) informs observers of this binding, and requestRebind schedules the
     * pass rather than running it inline.
     */
    public void setVm(@Nullable LiveHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLoadmorePresenter(@Nullable LoadMorePresenter LoadmorePresenter) {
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

    /**
     * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
     * a fresh bit and triggers another pass instead of being lost. The fields are read into locals
     * once, so every call below sees the same values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.history.viewmodel.LiveHistoryViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // Mask 0x11 is the vm bit plus the full bit, so the refresh state of the list and of the
        // loading view follows vm alone.
        if ((dirtyFlags & 0x11L) != 0) {
                CommonBindsKt.bindPullToRecyclerViewRefresh(this.mboundView1, vm);
                CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, vm);
        }
        // Mask 0x1e covers the adapter, both presenters and the full bit. A change to any one of
        // them re-runs the call with all three current values; for example, flags of 0x8 alone
        // still pass the unchanged adapter and refreshPresenter.
        if ((dirtyFlags & 0x1eL) != 0) {
                CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.mboundView1, adapter, refreshPresenter, loadmorePresenter);
        }
        // Mask 0x14 is the refreshPresenter bit plus the full bit, because the loading view's
        // error listener takes only that presenter.
        if ((dirtyFlags & 0x14L) != 0) {
                CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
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
