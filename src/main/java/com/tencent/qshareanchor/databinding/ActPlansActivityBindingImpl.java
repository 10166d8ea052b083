/*
 * Concrete binding for act_plans_activity that pushes its four variables into the views through
 * CommonBindsKt. Each setter stores its value, ORs one bit into mDirtyFlags (adapter 1, refresh
 * presenter 2, view model 4, load-more presenter 8) and requests a rebind. executeBindings takes
 * and clears the flags under the lock, then reruns only the bindings whose inputs changed. Bit 16
 * marks a full invalidation and is part of every mask, so the first pass binds everything.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class ActPlansActivityBindingImpl extends ActPlansActivityBinding {
    /**
     * There are no included layouts. sViewsWithIds maps the ids of views that have no binding
     * expression to slots 3 to 8 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes, read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    private final LoadingView mboundView2;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.prize_plan_tb, 3);
        sViewsWithIds.put(R.id.prize_plan_filter_cl, 4);
        sViewsWithIds.put(R.id.prize_filter_date_ll, 5);
        sViewsWithIds.put(R.id.prize_filter_date_tv, 6);
        sViewsWithIds.put(R.id.prize_filter_type_ll, 7);
        sViewsWithIds.put(R.id.prize_filter_type_tv, 8);
    }

    public ActPlansActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 9 slots from the view tree: views with expressions take slots 0 to 2
        // and the id-mapped views take slots 3 to 8.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActPlansActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The list comes from slot 1 and the other views from the sViewsWithIds slots; passing 0
        // matches onFieldChange watching nothing.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8], (ConstraintLayout) bindings[4], (PullToRefreshRecyclerView) bindings[1], (TitleBar) bindings[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        // Clears the tags that mapBindings used to find each bound view.
        constraintLayout.setTag(null);
        LoadingView loadingView = (LoadingView) bindings[2];
        this.mboundView2 = loadingView;
        loadingView.setTag(null);
        this.prizePlanRv.setTag(null);
        setRootTag(view);
        // Replaces the -1 seed with the full-invalidation bit, so the first executeBindings runs
        // every branch.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any single-variable bits; 16 alone still
            // matches every mask in executeBindings.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing; a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        } else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        } else if (17 == variableId) {
            setViewModel((ActPlansViewModel) variable);
        } else if (4 != variableId) {
            return false;
        } else {
            setLoadmorePresenter((LoadMorePresenter) variable);
        }
        return true;
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansActivityBinding
    public void setAdapter(BindViewAdapter bindViewAdapter) {
        this.mAdapter = bindViewAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it, so several setters in a
        // row lead to one pass.
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansActivityBinding
    public void setRefreshPresenter(RefreshPresenter refreshPresenter) {
        this.mRefreshPresenter = refreshPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansActivityBinding
    public void setViewModel(ActPlansViewModel actPlansViewModel) {
        this.mViewModel = actPlansViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansActivityBinding
    public void setLoadmorePresenter(LoadMorePresenter loadMorePresenter) {
        this.mLoadmorePresenter = loadMorePresenter;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared inside the lock, so a setter that runs during this pass sets
            // new bits and triggers its own rebind.
            this.mDirtyFlags = 0;
        }
        BindViewAdapter bindViewAdapter = this.mAdapter;
        RefreshPresenter refreshPresenter = this.mRefreshPresenter;
        ActPlansViewModel actPlansViewModel = this.mViewModel;
        LoadMorePresenter loadMorePresenter = this.mLoadmorePresenter;
        // 27 is bits 1, 2, 8 and 16, so the adapter binding follows the adapter and both
        // presenters. Example: if only setViewModel ran, flags = 4 and 4 & 27 = 0, so the adapter
        // is not rebound.
        long adapterDirty = 27 & dirtyFlags;
        // 20 is bits 4 and 16: the view model bindings follow the view model alone.
        long viewModelDirty = dirtyFlags & 20;
        // 18 is bits 2 and 16: the loading view's error listener follows only the refresh
        // presenter.
        if ((dirtyFlags & 18) != 0) {
            CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
        if (viewModelDirty != 0) {
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, actPlansViewModel);
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.prizePlanRv, actPlansViewModel);
        }
        if (adapterDirty != 0) {
            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.prizePlanRv, bindViewAdapter, refreshPresenter, loadMorePresenter);
        }
    }
}
