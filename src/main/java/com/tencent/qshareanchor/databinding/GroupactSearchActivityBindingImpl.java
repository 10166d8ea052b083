/*
 * Concrete binding for the group-activity search screen. It finds the eight views once, records in
 * a bit mask which of the four variables changed, and on each rebind pushes the view model,
 * adapter and presenters into the pull-to-refresh list and the loading view through helper binding
 * functions. Setters store the value, set their bit, notify and request a rebind; executeBindings
 * then runs only the helper calls whose inputs are flagged. The search field, tabs, toolbar, text
 * view and back image have ids but no bindings and are only exposed as fields.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public class GroupactSearchActivityBindingImpl extends GroupactSearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to slots 3 to 7 of the bindings
     * array; slots 0 to 2 hold the root, the list and the loading view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.groupact_search_tb, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.groupact_search_et, 5);
        sViewsWithIds.put(R.id.groupact_search_tv, 6);
        sViewsWithIds.put(R.id.groupact_search_tab, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final LoadingView mboundView2;

    public GroupactSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: three bound views plus the five id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GroupactSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the parent's parameter order: 4 back image, 5 search field, 1 list, 7
        // tabs, 3 toolbar layout, 6 text view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.groupactSearchRv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The loading view has no public field; it is kept here because both the view model and
        // the refresh presenter are bound to it.
        this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, which every mask in executeBindings contains (0x14, 0x1b and
                // 0x12), so a full invalidation reruns all four helper calls.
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
        if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((GroupActViewModel) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0 is covered only by the 0x1b mask, so a new adapter re-applies the adapter and
            // both presenters to the list.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            // Bit 1 is in both 0x1b and 0x12, so a new refresh presenter updates the list wiring
            // and the loading view's error listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GroupActViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in 0x14 only, so a new view model rebinds the refresh state of the list and
            // loading view but leaves the adapter wiring alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setLoadmorePresenter(@Nullable LoadMorePresenter Loadmore) {
        this.mLoadmorePresenter = Loadmore;
        synchronized(this) {
            // Bit 3 is in 0x1b only, so it re-applies the list's adapter and presenters and
            // touches nothing else.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set by setters while the helpers run wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x14 is the view model bit plus the invalidate bit; both widgets receive the same view
        // model, which may be null.
        if ((dirtyFlags & 0x14L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.groupactSearchRv, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // The adapter and both presenters go in one call, so a change to any of them (0x1b
            // covers bits 0, 1, 3 and 4) re-applies all three.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.groupactSearchRv, adapter, refreshPresenter, loadmorePresenter);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs for a new refresh presenter or a full invalidation (0x12), giving the loading
            // view the same presenter the list uses.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): refreshPresenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): loadmorePresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
