/*
 * Concrete binding for the settings layout. A static table gives each view that has an id its
 * slot, mapBindings fills a 14-slot array, and the constructor casts the slots into the base class
 * fields. mDirtyFlags tracks pending work under this object's lock: bit 0x1 marks a new view model
 * and bit 0x2 marks invalidate-all. setVm and invalidateAll each set a bit and request a rebind.
 * executeBindings later takes the bits, and when either is set it passes the loading view and the
 * model to bindLoadingViewRefresh.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root and slot 1 is the loading view, which has no id entry, so the ids
        // start at slot 2.
        sViewsWithIds.put(R.id.setting_back, 2);
        sViewsWithIds.put(R.id.setting_title, 3);
        sViewsWithIds.put(R.id.setting_header_user_info, 4);
        sViewsWithIds.put(R.id.setting_tv_name, 5);
        sViewsWithIds.put(R.id.setting_into_edit, 6);
        sViewsWithIds.put(R.id.setting_mine_q, 7);
        sViewsWithIds.put(R.id.about_q, 8);
        sViewsWithIds.put(R.id.about_develop, 9);
        sViewsWithIds.put(R.id.pk_rank_privacy_protect_cl, 10);
        sViewsWithIds.put(R.id.pk_rank_privacy_protect_sb, 11);
        sViewsWithIds.put(R.id.pk_rank_privacy_tips_tv, 12);
        sViewsWithIds.put(R.id.setting_login_out, 13);
    }

    // -1 marks every binding as dirty until the first invalidateAll()
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that let mapBindings find the loading view, which has no id entry.
        this.loginLoadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. It passes the 0x3 test in executeBindings,
                // so the first pass calls bindLoadingViewRefresh even while mVm is still null.
                mDirtyFlags = 0x2L;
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
        // 15 is the vm variable id; any other id returns false.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.setting.viewmodel.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.tencent.qshareanchor.setting.viewmodel.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bits are ORed in, so several setVm calls before one pass merge into a single rebind
            // that uses the last model.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that id 15 changed, then queues the rebind.
        notifyPropertyChanged(15);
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
        // The model is read once, so the whole pass uses a single value.
        com.tencent.qshareanchor.setting.viewmodel.SettingViewModel vm = mVm;
        // 0x3 covers both bits. After a setVm the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // loading view is rebound; with flags of 0 it is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loginLoadingView, vm);
        }
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
}
