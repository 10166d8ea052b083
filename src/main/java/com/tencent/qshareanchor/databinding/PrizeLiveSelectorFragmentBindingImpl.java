/*
 * Connects the live-list fragment's view model, adapter and two presenters to its loading view and
 * pull-to-refresh list, through helper functions in CommonBindsKt. Each setter stores its value,
 * sets its own bit in mDirtyFlags under the lock and requests a rebind. executeBindings then calls
 * only the helpers whose inputs changed. Its masks also include the full-refresh bit 0x10, which
 * invalidateAll sets.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.viewmodel.LiveListViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public class PrizeLiveSelectorFragmentBindingImpl extends PrizeLiveSelectorFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions get fixed slots 3 to 5 here, so mapBindings
        // can hand them to the base class. Slots 0 to 2 come from the binding tags on the root,
        // the list and the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize_live_title_tv, 3);
        sViewsWithIds.put(R.id.prize_live_close_iv, 4);
        sViewsWithIds.put(R.id.prize_live_line_v, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrizeLiveSelectorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: three tagged views plus the three id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrizeLiveSelectorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[2]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.staLoadingView.setTag(null);
        // Clears the tags that located these views in mapBindings.
        this.staQCodeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, which every mask in executeBindings includes, so the first
                // pass runs all three groups of helper calls.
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
        // Maps ids 15, 5, 9 and 4 to the vm, adapter, refresh-presenter and load-more-presenter
        // setters; other ids return false.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.prize.viewmodel.LiveListViewModel) variable);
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
    public void setVm(@Nullable LiveListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable uses for vm.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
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
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared together under the lock; a setter racing this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.prize.viewmodel.LiveListViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // Mask 0x14 is refreshPresenter plus full refresh, so the loading view's error listener is
        // rebound only when the refresh presenter changes or on a full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            CommonBindsKt.bindOnErrorListener(this.staLoadingView, refreshPresenter);
        }
        // Mask 0x11 is vm plus full refresh. Example: setAdapter alone sets 0x2, and 0x2 & 0x11 is
        // 0, so neither vm helper runs.
        if ((dirtyFlags & 0x11L) != 0) {

            CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.staQCodeList, vm);
        }
        // Mask 0x1e covers the adapter, both presenters and full refresh, because this helper
        // takes all three; changing only vm (0x1) skips it.
        if ((dirtyFlags & 0x1eL) != 0) {

            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.staQCodeList, adapter, refreshPresenter, loadmorePresenter);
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
