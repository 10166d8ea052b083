/*
 * Implements the statistics binding by turning four variables and one observable field into
 * updates on five views. Setters and the summary-data listener each OR their own bit into
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, then tests a mask
 * per group of views, so only affected views are touched. One observable, vm.summaryData, is held
 * at local field 0; each pass that reads it re-registers whatever the current vm returns. Its
 * value's three counts are formatted with StringUtil.numbersToStringWithW and shown in three text
 * views.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.model.LiveDataSummaryModel;
import com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel;
import com.tencent.qshareanchor.utils.StringUtil;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.DinTypeTextView;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class ActivityLiveDataStatisticalBindingImpl extends ActivityLiveDataStatisticalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.statistical_line1, 6);
        sViewsWithIds.put(R.id.sta_title_back, 7);
        sViewsWithIds.put(R.id.statistical_title_text, 8);
        sViewsWithIds.put(R.id.statistical_total_preview, 9);
        sViewsWithIds.put(R.id.statistical_tv_single_live, 10);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityLiveDataStatisticalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View findRootView) {
        // 11 is the size of the bindings array, one more than the highest slot, which is 10.
        this(bindingComponent, findRootView, mapBindings(bindingComponent, findRootView, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLiveDataStatisticalBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 makes room for the single observable, vm.summaryData, which
        // updateRegistration later stores at index 0.
        super(bindingComponent, root, 1
            , (LoadingView) bindings[5]
            , (ImageView) bindings[7]
            , (Guideline) bindings[6]
            , (DinTypeTextView) bindings[1]
            , (PullToRefreshRecyclerView) bindings[4]
            , (TextView) bindings[8]
            , (DinTypeTextView) bindings[3]
            , (LinearLayout) bindings[9]
            , (DinTypeTextView) bindings[2]
            , (TextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.staLoadingView.setTag(null);
        this.statisticalLiveEvents.setTag(null);
        this.statisticalSingleLiveList.setTag(null);
        this.statisticalTotalPraise.setTag(null);
        this.statisticalTotalViewerCount.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit. Every mask in executeBindings includes that bit, so the
        // first pass updates all five bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        // Each accepted id matches the id its setter passes to notifyPropertyChanged. Any unknown
        // id returns false without storing anything.
        if (15 == variableId) {
            setVm((StatisticalViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable StatisticalViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Each setter ORs in its own bit (vm 0x2, adapter 0x4, refresh 0x8, load-more 0x10),
            // so several changes made before one pass are merged into that pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAdapter(@Nullable BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLoadmorePresenter(@Nullable LoadMorePresenter LoadmorePresenter) {
        this.mLoadmorePresenter = LoadmorePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists. The unchecked cast relies on updateRegistration(0,
                // ...) having stored an ObservableField<LiveDataSummaryModel> at that index.
                return onChangeVmSummaryData((ObservableField<LiveDataSummaryModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSummaryData(ObservableField<LiveDataSummaryModel> VmSummaryData, int fieldId) {
        // Only field id 0 marks summaryData dirty. Returning true makes the base class schedule a
        // rebind, while false leaves the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmSummaryDataTotalFavourCount = null;
        StatisticalViewModel vm = mVm;
        String vmSummaryDataTotalWatchCountPV = null;
        String vmSummaryDataLiveCount = null;
        String totalPraiseText = null;
        String totalViewerCountText = null;
        String liveEventsText = null;
        BindViewAdapter adapter = mAdapter;
        RefreshPresenter refreshPresenter = mRefreshPresenter;
        LoadMorePresenter loadmorePresenter = mLoadmorePresenter;
        ObservableField<LiveDataSummaryModel> vmSummaryData = null;
        LiveDataSummaryModel vmSummaryDataValue = null;

        // 0x23 is summaryData (0x1) plus vm (0x2) plus full refresh (0x20). The observable is
        // re-read when its value changes or when the view model itself is replaced.
        if ((dirtyFlags & 0x23L) != 0) {
            if (vm != null) {
                // read vm.summaryData
                vmSummaryData = vm.getSummaryData();
            }
            // This runs even when vmSummaryData is null, so registration index 0 always follows
            // the field of the current vm rather than a stale one.
            updateRegistration(0, vmSummaryData);
            if (vmSummaryData != null) {
                // read the current value of vm.summaryData
                vmSummaryDataValue = vmSummaryData.get();
            }

            // When vm, its field or the field's value is null, all three counts stay null, and
            // those nulls are still formatted and set below.
            if (vmSummaryDataValue != null) {
                vmSummaryDataTotalWatchCountPV = vmSummaryDataValue.totalWatchCountPV();
                vmSummaryDataLiveCount = vmSummaryDataValue.liveCount();
                vmSummaryDataTotalFavourCount = vmSummaryDataValue.totalFavourCount();
            }

            // format the counts for display
            totalViewerCountText = StringUtil.numbersToStringWithW(vmSummaryDataTotalWatchCountPV);
            liveEventsText = StringUtil.numbersToStringWithW(vmSummaryDataLiveCount);
            totalPraiseText = StringUtil.numbersToStringWithW(vmSummaryDataTotalFavourCount);
        }
        // 0x28 is refreshPresenter plus full refresh. Changes to vm or summaryData alone skip the
        // error listener.
        if ((dirtyFlags & 0x28L) != 0) {

            CommonBindsKt.bindOnErrorListener(this.staLoadingView, refreshPresenter);
        }
        // 0x22 is vm plus full refresh. A summaryData change (0x1) alone does not rebind the
        // loading or list refresh state.
        if ((dirtyFlags & 0x22L) != 0) {

            CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.statisticalSingleLiveList, vm);
        }
        // This uses the same mask as the block that computes the texts, so the three strings are
        // always filled before they are set here.
        if ((dirtyFlags & 0x23L) != 0) {

            TextViewBindingAdapter.setText(this.statisticalLiveEvents, liveEventsText);
            TextViewBindingAdapter.setText(this.statisticalTotalPraise, totalPraiseText);
            TextViewBindingAdapter.setText(this.statisticalTotalViewerCount, totalViewerCountText);
        }
        // 0x3c covers adapter, refreshPresenter, loadmorePresenter and full refresh. For example,
        // after setAdapter the flags are 0x4, and 0x4 & 0x3c is non-zero, so the list is rebound,
        // while 0x4 & 0x23 is zero, so the texts are untouched.
        if ((dirtyFlags & 0x3cL) != 0) {

            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.statisticalSingleLiveList, adapter, refreshPresenter, loadmorePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.summaryData
        flag 1 (0x2L): vm
        flag 2 (0x4L): adapter
        flag 3 (0x8L): refreshPresenter
        flag 4 (0x10L): loadmorePresenter
        flag 5 (0x20L): null
    flag mapping end*/
}
