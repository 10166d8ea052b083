/*
 * Binds the live-detail layout to a LiveDetailViewModel and a RefreshPresenter. Six text views
 * show the counts carried by the view model's dataLive value, and the loading view gets the
 * presenter as its error listener and the view model for refresh. Setting either variable, or a
 * whole-value change in the observed dataLive, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views whose masks match.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.BR;

public class LiveDetailActivityBindingImpl extends LiveDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Ids without expressions go to slots 8–13, after the root (0), six
        // tagged text views (1–6) and the loading view (7).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_title, 8);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_live_title, 9);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_start_time, 10);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_end_time, 11);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_qshare_number, 13);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_detail_total_time, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 through mboundView6 receive, in order, totalWatchCount, maxOnlineNum,
     * newFansNum, commentNum, favourNum and shareNum as text.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * This view gets both the error listener and the view model for refresh.
     */
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView7;

    public LiveDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: 0–7 come from view tags and 8–13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LiveDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed slot is vm.dataLive, handled as case 0 in onFieldChange.
        // executeBindings never writes the six public views passed here; they are only exposed as
        // fields.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.tencent.qshareanchor.widget.LoadingView) bindings[7];
        this.mboundView7.setTag(null);
        // Associates this binding with the root view, then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit and is in all three masks (0xb, 0xc, 0xa), so
                // every view is rewritten. Assigning it also replaces the initial all-ones value.
                mDirtyFlags = 0x8L;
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
        // 15 maps to vm and 9 to refreshPresenter, the same ids each setter passes to
        // notifyPropertyChanged. Other ids are rejected with false.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.describelive.LiveDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tencent.qshareanchor.describelive.LiveDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in the text mask (0xb) and the refresh mask (0xa), but not in the
            // error-listener mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            // 0x4 appears only in 0xc, so a new presenter rewires the error listener without
            // recomputing the counts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataLive((androidx.lifecycle.LiveData<com.tencent.qshareanchor.liveend.LiveEndEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataLive(androidx.lifecycle.LiveData<com.tencent.qshareanchor.liveend.LiveEndEntity> VmDataLive, int fieldId) {
        // Only a whole-value change (BR._all) dirties bit 0x1. That bit falls only in 0xb, so it
        // redraws just the six counts.
        if (fieldId == BR._all) {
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
            // Taking and zeroing the bits under the lock means updates that arrive during this
            // pass mark new bits for a later pass.
            mDirtyFlags = 0;
        }
        long vmDataLiveGetValueTotalWatchCount = 0;
        com.tencent.qshareanchor.describelive.LiveDetailViewModel vm = mVm;
        com.tencent.qshareanchor.liveend.LiveEndEntity vmDataLiveGetValue = null;
        long vmDataLiveGetValueCommentNum = 0;
        long vmDataLiveGetValueFavourNum = 0;
        java.lang.String vmDataLiveGetValueShareNumConvertText = null;
        java.lang.String vmDataLiveGetValueFavourNumConvertText = null;
        long vmDataLiveGetValueMaxOnlineNum = 0;
        androidx.lifecycle.LiveData<com.tencent.qshareanchor.liveend.LiveEndEntity> vmDataLive = null;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        long vmDataLiveGetValueShareNum = 0;
        long vmDataLiveGetValueNewFansNum = 0;
        java.lang.String vmDataLiveGetValueNewFansNumConvertText = null;
        java.lang.String vmDataLiveGetValueMaxOnlineNumConvertText = null;
        java.lang.String vmDataLiveGetValueCommentNumConvertText = null;
        java.lang.String vmDataLiveGetValueTotalWatchCountConvertText = null;

        if ((dirtyFlags & 0xbL) != 0) {



                    // read vm != null
                    boolean vmNull = false;
                    // read vm.dataLive
                    vmDataLive = null;
                    // read vm
                    vmNull = (vm) != (null);
                        if (vmNull) {


                            vmDataLive = vm.getDataLive();
                        }

                    // Keeps slot 0 observing whichever dataLive the current vm supplies, so value
                    // changes reach onFieldChange.
                    updateLiveDataRegistration(0, vmDataLive);


                    if (vmDataLive != null) {
                        // read vm.dataLive.getValue()
                        vmDataLiveGetValue = vmDataLive.getValue();
                    }

                    // read vm.dataLive.getValue() != null
                    boolean vmDataLiveGetValueJavaLangObjectNull = false;
                    vmDataLiveGetValueJavaLangObjectNull = (vmDataLiveGetValue) != (null);


                    // When vm, dataLive or its value is null, the six counts keep their initial 0,
                    // so each view shows "0" rather than being cleared.
                    if (vmDataLiveGetValueJavaLangObjectNull) {
                            // read vm.dataLive.getValue().totalWatchCount
                            vmDataLiveGetValueTotalWatchCount = vmDataLiveGetValue.getTotalWatchCount();
                            // read vm.dataLive.getValue().maxOnlineNum
                            vmDataLiveGetValueMaxOnlineNum = vmDataLiveGetValue.getMaxOnlineNum();
                            // read vm.dataLive.getValue().newFansNum
                            vmDataLiveGetValueNewFansNum = vmDataLiveGetValue.getNewFansNum();
                            // read vm.dataLive.getValue().commentNum
                            vmDataLiveGetValueCommentNum = vmDataLiveGetValue.getCommentNum();
                            // read vm.dataLive.getValue().favourNum
                            vmDataLiveGetValueFavourNum = vmDataLiveGetValue.getFavourNum();
                            // read vm.dataLive.getValue().shareNum
                            vmDataLiveGetValueShareNum = vmDataLiveGetValue.getShareNum();
                    }


                    // read String.valueOf(vm.dataLive.getValue().totalWatchCount)
                    vmDataLiveGetValueTotalWatchCountConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueTotalWatchCount);
                    // read String.valueOf(vm.dataLive.getValue().maxOnlineNum)
                    vmDataLiveGetValueMaxOnlineNumConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueMaxOnlineNum);
                    // read String.valueOf(vm.dataLive.getValue().newFansNum)
                    vmDataLiveGetValueNewFansNumConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueNewFansNum);
                    // read String.valueOf(vm.dataLive.getValue().commentNum)
                    vmDataLiveGetValueCommentNumConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueCommentNum);
                    // read String.valueOf(vm.dataLive.getValue().favourNum)
                    vmDataLiveGetValueFavourNumConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueFavourNum);
                    // read String.valueOf(vm.dataLive.getValue().shareNum)
                    vmDataLiveGetValueShareNumConvertText = (java.lang.String) java.lang.String.valueOf(vmDataLiveGetValueShareNum);
        }
        // Example: a totalWatchCount of 1234 becomes "1234" through String.valueOf, with no
        // grouping or unit added.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDataLiveGetValueTotalWatchCountConvertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDataLiveGetValueMaxOnlineNumConvertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDataLiveGetValueNewFansNumConvertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDataLiveGetValueCommentNumConvertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDataLiveGetValueFavourNumConvertText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDataLiveGetValueShareNumConvertText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the presenter changes or on full invalidate; a null presenter is passed
            // through as it is.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView7, refreshPresenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Runs when vm changes or on full invalidate, and passes the view model itself, not
            // its data.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView7, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
