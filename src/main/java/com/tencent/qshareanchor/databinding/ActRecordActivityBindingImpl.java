/*
 * Implements the record-screen binding with a bit mask of changed variables, so each pass pushes
 * only the affected values into the loading view and the pull-to-refresh list. A setter stores its
 * value, sets its bit while holding the object lock, notifies listeners and requests a rebind.
 * executeBindings takes and clears the mask, then calls the CommonBindsKt helpers whose mask
 * overlaps the taken bits. The constructor collects the layout's views into an eight-slot array,
 * gives six of them to the superclass, and finishes with invalidateAll so the first pass binds all
 * four variables, even null ones.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.viewmodel.ActRecordViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class ActRecordActivityBindingImpl extends ActRecordActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 3 to 7 hold the title bar, tab layout, container, checkbox and confirm text, found
        // by id. Slots 0 to 2 (root, list, loading view) are filled by mapBindings from the views'
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize_record_tb, 3);
        sViewsWithIds.put(R.id.prize_record_tab, 4);
        sViewsWithIds.put(R.id.prize_record_all_ll, 5);
        sViewsWithIds.put(R.id.prize_record_all_cb, 6);
        sViewsWithIds.put(R.id.prize_record_confirm_tv, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LoadingView loadingView;

    public ActRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 covers slots 0 to 7, one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are tracked, which is why onFieldChange always returns false.
        // The slot numbers in these casts must agree with the static block.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (PullToRefreshRecyclerView) bindings[1]
            , (TabLayout) bindings[4]
            , (TitleBar) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to locate this view once it has been mapped.
        this.rootLayout.setTag(null);
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        this.prizeRecordRv.setTag(null);
        // Records this binding on the root view, so binding that view again yields this instance.
        setRootTag(root);
        // Placed after every view field is assigned, because the rebind it requests uses all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits, but 0x10 is part of all three masks in
                // executeBindings, so each binding group still runs on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending; there are no included bindings to check as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id it does not recognise. The recognised ids are the same ones the
        // setters send to notifyPropertyChanged.
        boolean variableSet = true;
        if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((ActRecordViewModel) variable);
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
        // Only the flag update is synchronized; the field itself is written without the lock and
        // read afresh in executeBindings.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind is scheduled rather than run here, so setting all four variables back to back
        // results in a single pass.
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ActRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing the mask under the lock means a bit set by a concurrent
            // setter survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindViewAdapter adapter = mAdapter;
        RefreshPresenter refreshPresenter = mRefreshPresenter;
        ActRecordViewModel viewModel = mViewModel;
        LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x12 combines refreshPresenter (0x2) and the invalidate bit (0x10); a view-model-only
        // change, 0x4 & 0x12 = 0, leaves the error listener alone.
        if ((dirtyFlags & 0x12L) != 0) {
            CommonBindsKt.bindOnErrorListener(this.loadingView, refreshPresenter);
        }
        // 0x14 combines viewModel (0x4) and the invalidate bit; one view model feeds the refresh
        // state of both the loading view and the list.
        if ((dirtyFlags & 0x14L) != 0) {
            CommonBindsKt.bindLoadingViewRefresh(this.loadingView, viewModel);
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.prizeRecordRv, viewModel);
        }
        // 0x1b = 0x10|0x8|0x2|0x1, so the adapter and both presenters are rebound together
        // whenever any one of them changes. For example, setting only the load-more presenter
        // gives 0x8 & 0x1b = 0x8, so this step runs.
        if ((dirtyFlags & 0x1bL) != 0) {
            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.prizeRecordRv, adapter, refreshPresenter, loadmorePresenter);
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
