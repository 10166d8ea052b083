/*
 * Connects the edit-user-info layout to a SettingViewModel through the data binding runtime. The
 * public constructor has mapBindings collect the layout's views into a nine-slot array, and the
 * private constructor hands those views to the base class and queues a first bind. The view model
 * arrives through setVariable or setVm, which sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, and it passes the view model to the loading
 * view helper when the vm bit or the full-refresh bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;

public class ActivityEditUserInfoBindingImpl extends ActivityEditUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_title, 2);
        sViewsWithIds.put(R.id.setting_header_edit, 3);
        sViewsWithIds.put(R.id.setting_header_img, 4);
        sViewsWithIds.put(R.id.setting_nick_edit, 5);
        sViewsWithIds.put(R.id.setting_nick_name_tv, 6);
        sViewsWithIds.put(R.id.setting_invite_background, 7);
        sViewsWithIds.put(R.id.setting_invite_background_img, 8);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityEditUserInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View findRootView) {
        // 9 is the size of the bindings array, so it must exceed the highest slot used, which is
        // 8.
        this(bindingComponent, findRootView, mapBindings(bindingComponent, findRootView, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 0 means this binding never registers an observable field, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LoadingView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (AsyncImageView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (AsyncImageView) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[6]
            , (TitleBar) bindings[2]
            );
        this.loginLoadingView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the loading view is bound even if setVm is never called; vm is
        // then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in. Bit 0x2 alone is enough, because
                // executeBindings tests the mask 0x3, which covers both this bit and the vm bit.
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
        // Only variable id 15 is accepted, the same id that setVm reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (15 == variableId) {
            setVm((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks vm as changed. OR-ing keeps any bits already set by earlier calls made
            // before the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so a field change never
        // causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel vm = mVm;
        // For example, after setVm the flags are 0x1, and 0x1 & 0x3 is non-zero, so the loading
        // view is rebound. A pass with no flags set skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindsKt.bindLoadingViewRefresh(this.loginLoadingView, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
