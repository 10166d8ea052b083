/*
 * Concrete binding for the goods list screen. Each of the four setters stores its value, raises
 * its own dirty bit (adapter 0x1, refresh presenter 0x2, view model 0x4, load-more presenter 0x8)
 * and requests a rebind; invalidateAll sets 0x10. executeBindings takes and clears the flags, then
 * calls three shared helpers, each only when one of the bits it depends on is set. Changing one
 * variable therefore re-runs just the helpers that read it, while a full invalidation runs all
 * three.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.usercenter.goodslist.GoodsListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class GoodsListActivityBindingImpl extends GoodsListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar has an id but no binding expression, so it gets the fixed slot 3.
        sViewsWithIds.put(R.id.goods_list_title, 3);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public GoodsListActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root (0), the list (1), the loading view (2) and the title bar (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GoodsListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is watched, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
                , (LoadingView) bindings[2]
                , (PullToRefreshRecyclerView) bindings[1]
                , (TitleBar) bindings[3]
        );
        this.goodsListLoadingView.setTag(null);
        this.goodsListRv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses bit 0x10, and every mask in executeBindings includes it, so a
                // full invalidation runs all three helpers.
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
            // The variable ids map as follows: 5 is the adapter, 9 the refresh presenter, 17 the
            // view model and 4 the load-more presenter. Any other id returns false, and a value of
            // the wrong type fails its cast.
            if (5 == variableId) {
                setAdapter((BindViewAdapter) variable);
            }
            else if (9 == variableId) {
                setRefreshPresenter((RefreshPresenter) variable);
            }
            else if (17 == variableId) {
                setViewModel((GoodsListViewModel) variable);
            }
            else if (4 == variableId) {
                setLoadmorePresenter((LoadMorePresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAdapter(@Nullable BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Each setter raises only its own bit, so several setter calls before the next pass
            // combine; for example, the adapter and the view model together give 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable GoodsListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once, so all three helpers see the same values for the
        // whole pass.
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.usercenter.goodslist.GoodsListViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x14 is the view-model bit plus the full bit. Calling only setViewModel gives flags 0x4:
        // this block runs, and the other two are skipped because 0x4 & 0x12 and 0x4 & 0x1b are
        // both 0.
        if ((dirtyFlags & 0x14L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.goodsListLoadingView, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.goodsListRv, viewModel);
        }
        // 0x12 is the refresh-presenter bit plus the full bit; the error listener depends only on
        // that presenter.
        if ((dirtyFlags & 0x12L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.goodsListLoadingView, refreshPresenter);
        }
        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, so the list is rebound when the adapter or either
        // presenter changes. For example, calling only setRefreshPresenter gives flags 0x2, which
        // runs this block and the one above but not the view-model block.
        if ((dirtyFlags & 0x1bL) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.goodsListRv, adapter, refreshPresenter, loadmorePresenter);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, a field change never triggers a rebind.
        return false;
    }

}
