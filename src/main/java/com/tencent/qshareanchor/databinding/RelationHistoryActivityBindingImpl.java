/*
 * Binds the relation history screen, where both the RefreshPresenter and the view model feed the
 * loading view through CommonBindsKt's bindOnErrorListener and bindLoadingViewRefresh. Setters
 * mark a bit in mDirtyFlags and request a rebind. executeBindings clears the flags under the lock
 * and reapplies each binding only when its own variable or the full-rebind bit has changed.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationhistory.RelationHistoryViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class RelationHistoryActivityBindingImpl extends RelationHistoryActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the title and list view ids to binding slots 2 and 3 so those views are found by id;
     * the loading view at slot 1 and the root at slot 0 are not in this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bits: 1 refresh presenter, 2 view model, 4 full rebind; the starting value of -1 keeps every
     * bit set until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relation_history_title, 2);
        sViewsWithIds.put(R.id.relation_history_rv, 3);
    }

    public RelationHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the loading view, the title and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RelationHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order decides the arguments: slot 1 loading view, slot 3 list, slot 2 title.
        super(bindingComponent, root, 0, (LoadingView)bindings[1], (PullToRefreshRecyclerView)bindings[3],
                (TitleBar)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.relationHistoryLoadingView.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks that executeBindings tests, so both bindings are reapplied.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * 9 and 17 are the ids the two setters pass to notifyPropertyChanged; any other id returns
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (9 == variableId) {
            this.setRefreshPresenter((RefreshPresenter)variable);
        } else {
            if (17 != variableId) {
                return false;
            }

            this.setViewModel((RelationHistoryViewModel)variable);
        }

        return true;
    }

    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(@Nullable RelationHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RefreshPresenter refreshPresenter = this.mRefreshPresenter;
        RelationHistoryViewModel viewModel = this.mViewModel;
        // Mask 5 is bits 1 and 4. Example: setViewModel alone leaves the flags at 2, so 2 & 5 is 0
        // and the error listener is left alone, while 2 & 6 is 2 and the refresh binding runs with
        // the new view model.
        if ((dirtyFlags & 5L) != 0L) {
            LoadingView loadingView = this.relationHistoryLoadingView;
            CommonBindsKt.bindOnErrorListener(loadingView, refreshPresenter);
        }

        // This runs with a null viewModel as well, if the setter was given null.
        if ((dirtyFlags & 6L) != 0L) {
            LoadingView loadingView = this.relationHistoryLoadingView;
            CommonBindsKt.bindLoadingViewRefresh(loadingView, viewModel);
        }

    }
}
