/*
 * Binds the submit-message login layout. It resolves eight views from the hierarchy, passes seven
 * to the base class and keeps the root FrameLayout privately. No expression in the layout reads
 * the view model. So setVm only stores it, onFieldChange always reports no change, and
 * executeBindings only clears the dirty mask without touching any view.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public class LoginAnchorSubmitMessageActivityBindingImpl extends LoginAnchorSubmitMessageActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only the constructor (-1) and invalidateAll (2) ever set this; executeBindings zeroes it.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    public LoginAnchorSubmitMessageActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view) {
        // 8 is the array length, covering slots 0 to 7.
        this(fVar, view, mapBindings(fVar, view, 8, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.login_submit_success_titlebar, 1);
        sViewsWithIds.put(2131362680, 2);
        sViewsWithIds.put(2131362683, 3);
        sViewsWithIds.put(2131362681, 4);
        sViewsWithIds.put(2131362673, 5);
        sViewsWithIds.put(2131362677, 6);
        sViewsWithIds.put(R.id.fragment_container, 7);
    }

    private LoginAnchorSubmitMessageActivityBindingImpl(androidx.databinding.DataBindingComponent fVar, View view, Object[] objArr) {
        // The 0 reserves no observable local fields. The slots are cast in the base constructor's
        // order, for example slot 7 as the fragment container and slot 1 as the title bar.
        super(fVar, view, 0, (FrameLayout) objArr[7], (EditText) objArr[5], (TitleBar) objArr[1], (TextView) objArr[6], (AsyncImageView) objArr[2], (EditText) objArr[4], (TextView) objArr[3]);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, which the sViewsWithIds table does not list.
        this.mboundView0 = (FrameLayout) objArr[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone; after the next pass hasPendingBindings turns false.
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
        // Only variable id 15 is accepted, and it is routed to setVm.
        if (15 != i) {
            return false;
        }
        setVm((LoginPhoneLoginViewModel) obj);
        return true;
    }

    @Override // com.tencent.qshareanchor.databinding.LoginAnchorSubmitMessageActivityBinding
    public void setVm(LoginPhoneLoginViewModel loginPhoneLoginViewModel) {
        // Stores the reference only; it sets no dirty bit and calls neither notifyPropertyChanged
        // nor requestRebind.
        this.mVm = loginPhoneLoginViewModel;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // The snapshot is taken and cleared, but no view is updated from it.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
