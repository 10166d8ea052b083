/*
 * Binds the choose-login-type layout. It resolves ten view slots, passes eight to the base class
 * and keeps the root ConstraintLayout and a LoadingView privately. Setting the view model marks
 * bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings then hands the
 * current view model to CommonBindsKt.bindLoadingViewRefresh for the LoadingView whenever either
 * bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.LoadingView;

public class LoginChooseLoginTypeActivityBindingImpl extends LoginChooseLoginTypeActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Root view, slot 0; it is not exposed as a public field.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Slot 1, the LoadingView that executeBindings passes to the refresh binder.
     */
    private final LoadingView mboundView1;

    public LoginChooseLoginTypeActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view) {
        // 10 is the array length, covering slots 0 to 9.
        this(fVar, view, mapBindings(fVar, view, 10, sIncludes, sViewsWithIds));
    }

    static {
        // Slots 0 and 1 are not listed here; the constructor clears the tags of the views stored
        // in them.
        sViewsWithIds.put(R.id.login_guideline, 2);
        sViewsWithIds.put(R.id.login_title_iv, 3);
        sViewsWithIds.put(R.id.login_slogan_tv, 4);
        sViewsWithIds.put(2131362682, 5);
        sViewsWithIds.put(2131362665, 6);
        sViewsWithIds.put(2131362672, 7);
        sViewsWithIds.put(2131362651, 8);
        sViewsWithIds.put(2131362652, 9);
    }

    private LoginChooseLoginTypeActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view, Object[] objArr) {
        // The 0 reserves no observable local fields. For example, slot 8 becomes the agreement
        // checkbox and slot 5 the WeChat login row.
        super(fVar, view, 0, (CheckBox) objArr[8], (TextView) objArr[9], (Guideline) objArr[2], (LinearLayout) objArr[6], (TextView) objArr[7], (TextView) objArr[4], (AppCompatImageView) objArr[3], (LinearLayout) objArr[5]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LoadingView) objArr[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside the mask 3 that executeBindings tests, so the first pass runs the
            // refresh binder.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only variable id 15 is handled; others return false.
        if (15 != i) {
            return false;
        }
        setVm((LoginPhoneLoginViewModel) obj);
        return true;
    }

    @Override // com.tencent.qshareanchor.databinding.LoginChooseLoginTypeActivityBinding
    public void setVm(LoginPhoneLoginViewModel loginPhoneLoginViewModel) {
        this.mVm = loginPhoneLoginViewModel;
        synchronized (this) {
            // Bit 1 records a replaced view model. It is ORed in so an invalidate that is already
            // pending is kept.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 15, then schedules executeBindings.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LoginPhoneLoginViewModel loginPhoneLoginViewModel = this.mVm;
        // 3 is 1 | 2: a new view model or a full invalidate.
        long j2 = j & 3;
        if (j2 != 0) {
            // Receives whatever view model is current, which is null if setVm was never called.
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView1, loginPhoneLoginViewModel);
        }
    }
}
