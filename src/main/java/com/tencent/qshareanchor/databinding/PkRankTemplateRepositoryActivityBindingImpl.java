/*
 * Concrete binding for the template repository screen. It turns four inputs (adapter, refresh
 * presenter, view model and load-more presenter) into calls on binding helpers that wire up a
 * LoadingView and a PullToRefreshRecyclerView. Each setter stores its input, sets its own dirty
 * bit (0x1, 0x2, 0x4 or 0x8) and requests a rebind, while invalidateAll sets 0x10. executeBindings
 * snapshots and clears these bits, then runs only the helper groups whose inputs are in the
 * changed set, so one new input does not re-run unrelated helpers.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.LoadingView;

public class PkRankTemplateRepositoryActivityBindingImpl extends com.tencent.qshareanchor.databinding.PkRankTemplateRepositoryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions are given slots 3 to 5, matching the title bar, new-template
        // frame and button that the base constructor receives.
        sViewsWithIds.put(R.id.template_repository_title, 3);
        sViewsWithIds.put(R.id.new_template_fl, 4);
        sViewsWithIds.put(R.id.new_template_btn, 5);
    }
    @Nullable
    private final LoadingView mboundView2;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PkRankTemplateRepositoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the recycler view, 2 the loading view, and
        // 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PkRankTemplateRepositoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.templateRepositoryRv.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x10, which every mask in executeBindings includes, so the first
        // pass runs all helpers even while every input is still null.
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
        // Ids 5, 9, 17 and 4 select adapter, refresh presenter, view model and load-more
        // presenter, the same ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryViewModel) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((com.tencent.qshareanchor.utils.binding.LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x1b, so a new adapter re-runs just the recycler view
            // adapter binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            // Bit 0x2 is in masks 0x12 and 0x1b, because both the loading view's error listener
            // and the recycler view adapter binding take the refresh presenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x14, which drives the refresh state of both the
            // loading view and the recycler view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setLoadmorePresenter(@Nullable com.tencent.qshareanchor.utils.binding.LoadMorePresenter LoadmorePresenter) {
        this.mLoadmorePresenter = LoadmorePresenter;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x1b, together with adapter and refresh presenter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Fields are read after the snapshot, so a setter that runs during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // Example: after only setViewModel the flags are 0x4; 0x4 & 0x12 is 0, 0x4 & 0x14 is 0x4
        // and 0x4 & 0x1b is 0, so only the two refresh helpers below run.
        if ((dirtyFlags & 0x12L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.templateRepositoryRv, viewModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // All three list inputs go in together, so a change to any one of them re-binds the
            // adapter with the current values of the other two.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.templateRepositoryRv, adapter, refreshPresenter, loadmorePresenter);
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
