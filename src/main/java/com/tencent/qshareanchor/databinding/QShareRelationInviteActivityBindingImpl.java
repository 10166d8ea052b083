/*
 * Binds the relation-invite activity layout to a view model and a refresh presenter. The view
 * model's validCodeCount LiveData is formatted into inviteCanUseTv. The view model also drives the
 * refresh state of the pull-to-refresh list and the loading view. The presenter is wired into the
 * list's adapter setup and the loading view's error listener. Setters and the LiveData callback
 * set bits in mDirtyFlags, and executeBindings consumes them, running only the blocks whose mask
 * overlaps.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.bindlist.relationinvite.QShareRelationInviteViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;

public class QShareRelationInviteActivityBindingImpl extends QShareRelationInviteActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every bound view is found by its tag; no id-only views need slots.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    private final LoadingView mboundView3;

    public QShareRelationInviteActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the root layout, 1 the count text, 2 the list, 3 the loading view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QShareRelationInviteActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, tracks the validCodeCount LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[2]
            );
        this.inviteCanUseTv.setTag(null);
        this.inviteNumbersRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.tencent.qshareanchor.widget.LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, inside every mask used in executeBindings (0xb, 0xa,
                // 0xc).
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 15 selects the view model and id 9 the refresh presenter; anything else is reported
        // as not set.
        if (15 == variableId) {
            setVm((QShareRelationInviteViewModel) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((RefreshPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(QShareRelationInviteViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls in masks 0xb and 0xa, so a new view model updates the text and the
            // refresh bindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so a new presenter rewires only the adapter and
            // error listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 matches the index passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeVmValidCodeCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmValidCodeCount(MutableLiveData<Integer> VmValidCodeCount, int fieldId) {
        // fieldId 0 signals a new LiveData value; it sets 0x1, which only mask 0xb contains, so
        // just the count text is redrawn.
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
        com.tencent.qshareanchor.bindlist.relationinvite.QShareRelationInviteViewModel vm = mVm;
        java.lang.String inviteCanUseTvAndroidStringRelationInviteCanUseNumberVmValidCodeCount = null;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmValidCodeCount = null;
        java.lang.Integer vmValidCodeCountGetValue = null;
        android.content.res.Resources inviteCanUseTvAndroidResources = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: count changed, view model replaced, or full rebind.
        if ((dirtyFlags & 0xbL) != 0) {


                if (vm != null) {
                    // read vm.validCodeCount
                    vmValidCodeCount = vm.getValidCodeCount();
                }
            // Passing null when vm is null removes the observer left from an earlier view model.
            updateLiveDataRegistration(0, vmValidCodeCount);


                if (vmValidCodeCount != null) {
                    // read vm.validCodeCount.getValue()
                    vmValidCodeCountGetValue = vmValidCodeCount.getValue();
                }
                // read inviteCanUseTv.getResources()
                inviteCanUseTvAndroidResources = this.inviteCanUseTv.getResources();


                // read inviteCanUseTv.getResources().getString(R.string.relation_invite_can_use_number, vm.validCodeCount.getValue())
                inviteCanUseTvAndroidStringRelationInviteCanUseNumberVmValidCodeCount = inviteCanUseTvAndroidResources.getString(R.string.relation_invite_can_use_number, vmValidCodeCountGetValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCanUseTv, inviteCanUseTvAndroidStringRelationInviteCanUseNumberVmValidCodeCount);
        }
        // 0xa is 0x2 with 0x8, so a count change alone does not rebind the list or loading view
        // refresh state.
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindsKt.bindPullToRecyclerViewRefresh(this.inviteNumbersRv, vm);
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView3, vm);
        }
        // 0xc is 0x4 with 0x8; the adapter and load-more presenter arguments are passed as null,
        // only the refresh presenter is supplied.
        if ((dirtyFlags & 0xcL) != 0) {
            CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.inviteNumbersRv, (com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter)null, refreshPresenter, (com.tencent.qshareanchor.utils.binding.LoadMorePresenter)null);
            CommonBindsKt.bindOnErrorListener(this.mboundView3, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.validCodeCount
        flag 1 (0x2L): vm
        flag 2 (0x4L): refreshPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
