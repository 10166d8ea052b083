/*
 * Binds the live-manage list screen. The constructor maps six views out of the inflated root,
 * hands four to the superclass, keeps two, and schedules a full bind. Each setter stores one
 * variable, sets its dirty bit under a lock on this object, notifies listeners and requests a
 * rebind. executeBindings takes and clears the dirty bits under the same lock. It then runs only
 * the binding groups whose mask overlaps those bits, wiring the view model, adapter and two
 * presenters into the recycler and loading views.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class LiveManageListActivityBindingImpl extends LiveManageListActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions go in fixed array slots 3 to 5. Slots 0
        // to 2 are filled by mapBindings from the tags the layout gives those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_manager_title, 3);
        sViewsWithIds.put(R.id.live_manager_empty_container, 4);
        sViewsWithIds.put(R.id.live_manager_go_create, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView2;

    public LiveManageListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the binding array, one entry for each of slots 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiveManageListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[3]
            );
        // Clearing the tag removes the marker that mapBindings used to locate this view.
        this.liveManagerRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests the first rebind; the views are not filled until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is the full-bind bit, and every mask tested
                // in executeBindings (0x11, 0x1e, 0x14) includes it, so the next pass runs all
                // three groups.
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
        // The ids match the ones each setter passes to notifyPropertyChanged. Any other id changes
        // nothing and returns false, so the caller knows this layout has no such variable.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel) variable);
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
    public void setVm(@Nullable com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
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
    public void setLoadmorePresenter(@Nullable com.tencent.qshareanchor.utils.binding.LoadMorePresenter Loadmorepresenter) {
        this.mLoadmorePresenter = Loadmorepresenter;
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
            // Copying and zeroing in one locked step means a setter that runs during binding sets
            // a fresh bit and schedules another pass, instead of its change being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.tencent.qshareanchor.control.viewmodel.LiveManagerViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorepresenter = mLoadmorePresenter;
        // Mask 0x11 is the view model bit plus the full-bind bit. Example: after setAdapter only
        // 0x2 is set, 0x2 & 0x11 is 0, and this group is skipped.
        if ((dirtyFlags & 0x11L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.liveManagerRecycler, vm);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, vm);
        }
        // Mask 0x1e covers the adapter, both presenters and the full-bind bit. A change to any one
        // of them re-runs this call with all three current values, nulls included.
        if ((dirtyFlags & 0x1eL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.liveManagerRecycler, adapter, refreshPresenter, loadmorepresenter);
        }
        // Mask 0x14 is the refresh presenter bit plus the full-bind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): refreshPresenter
        flag 3 (0x8L): loadmorepresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
