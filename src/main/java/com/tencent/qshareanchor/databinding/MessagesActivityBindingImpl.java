/*
 * Pushes the view model, adapter and two presenters of the messages screen into its loading view
 * and pull-to-refresh list through static helpers in CommonBindsKt. Each setter stores its field,
 * ORs in one dirty bit (adapter 0x1, refresh presenter 0x2, view model 0x4, load-more presenter
 * 0x8), notifies observers and requests a rebind, while invalidateAll sets 0x10. executeBindings
 * takes and clears the bits under the lock, then uses masks so each helper runs only when one of
 * its inputs, or the full-rebind bit, is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;

public class MessagesActivityBindingImpl extends MessagesActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id; the root, the recycler view and the LoadingView sit
        // at slots 0, 1 and 2 and are found through layout tags, giving the count of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.messages_tb, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView2;
    private long mDirtyFlags = -1L;

    public MessagesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessagesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags on the views mapBindings found through them.
        this.messagesRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four setter bits and every mask in executeBindings
                // includes it, so the first pass runs all three groups of helpers.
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
        // Ids match those the setters pass to notifyPropertyChanged (5, 9, 17, 4); any other id
        // yields false with nothing stored.
        if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.message.viewmodel.MessagesViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.tencent.qshareanchor.message.viewmodel.MessagesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
        // Fields are copied to locals so all helpers in this pass see the same values.
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.message.viewmodel.MessagesViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;
        // adapter, refresh presenter or load-more presenter changed
        long adapterOrPresentersDirty = dirtyFlags & 0x1bL;
        // view model changed
        long viewModelDirty = dirtyFlags & 0x14L;
        // 0x12 is refresh presenter or full rebind; for example setRefreshPresenter alone leaves
        // 0x2, which passes this mask and 0x1b but not 0x14, so the error listener and adapter
        // helper run and the view model helpers don't.
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
        // Setting only the view model leaves 0x4, which matches 0x14 alone, so just these two
        // helpers run, feeding the loading view and the list from the same model.
        if (viewModelDirty != 0) {
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.messagesRv, viewModel);
        }
        if (adapterOrPresentersDirty != 0) {
            // All three values go in together, so changing any one of them rebinds the list with
            // the current adapter and both presenters.
            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.messagesRv, adapter, refreshPresenter, loadmorePresenter);
        }
    }
}
