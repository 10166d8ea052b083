/*
 * Binds the prize-record screen's layout to four variables: an adapter, a refresh presenter, a
 * load-more presenter and a view model. Each setter stores its value, sets one bit in mDirtyFlags,
 * tells listeners of that variable's id and asks for a rebind. executeBindings later takes a
 * snapshot of the bits, clears them, and calls only the static bind helpers whose inputs changed.
 * Only the list view and the loading view are written to; the other mapped views are just handed
 * to the superclass fields. invalidateAll sets bit 0x10, which every mask in executeBindings
 * includes, so a full rebind runs every helper.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class PrizeRecordActivityBindingImpl extends PrizeRecordActivityBinding {

    /**
     * Null because this layout pulls in no other bound layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; for example R.id.prize_record_tb goes to slot
     * 3, which the private constructor casts to a TitleBar. Slots 0 to 2 are absent here and are
     * filled from views found by their binding tags: the root, the list and the loading view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.prize_record_tb, 3);
        sViewsWithIds.put(R.id.prize_record_filter_cl, 4);
        sViewsWithIds.put(R.id.prize_filter_live_ll, 5);
        sViewsWithIds.put(R.id.prize_filter_live_tv, 6);
        sViewsWithIds.put(R.id.prize_filter_type_ll, 7);
        sViewsWithIds.put(R.id.prize_filter_type_tv, 8);
        sViewsWithIds.put(R.id.prize_record_all_ll, 9);
        sViewsWithIds.put(R.id.prize_record_all_cb, 10);
        sViewsWithIds.put(R.id.prize_record_confirm_tv, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Used only by executeBindings, which attaches the refresh presenter's error listener and the
     * view model's loading state to it.
     */
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView2;

    /**
     * The 12 passed to mapBindings is the array size, covering the highest slot index 11 used
     * below.
     */
    public PrizeRecordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the superclass constructor expects. Passing 0
     * local fields means no observable is watched, so onFieldChange is never used.
     */
    private PrizeRecordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other uses.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
        this.mboundView2.setTag(null);
        this.prizeRecordRv.setTag(null);
        // Attaches this binding to the root view so later bind or lookup calls on the same view
        // find it instead of creating a new one.
        setRootTag(root);
        // Forces the first executeBindings to run every helper, because bit 0x10 is in all three
        // masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones starting value. No pending
                // change is lost, because 0x10 alone already selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 5, 9, 17 and 4 select the adapter, refresh presenter, view model and load-more
        // presenter. Any other id returns false, so a caller can tell that the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel) variable);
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
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        // The field is written before its bit is set, so a rebind triggered by the bit reads the
        // new value; the id sent to notifyPropertyChanged matches the one setVariable uses.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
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
        // No observable fields are registered, so no change is ever reported from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x12 is the refresh-presenter bit 0x2 plus the full-rebind bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
        }
        // For example, calling only setViewModel leaves flags 0x4: 0x4 & 0x12 is 0, so that block
        // is skipped, and 0x4 & 0x14 is nonzero, so this block runs.
        if ((dirtyFlags & 0x14L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.prizeRecordRv, viewModel);
        }
        // 0x1b combines adapter 0x1, refresh 0x2, load-more 0x8 and full-rebind 0x10, so a view
        // model change alone does not reattach the adapter.
        if ((dirtyFlags & 0x1bL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.prizeRecordRv, adapter, refreshPresenter, loadmorePresenter);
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
