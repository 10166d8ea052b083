/*
 * Binds the main layout's loading view to a MainViewModel. The constructor maps the layout into a
 * five-slot array, passes three views to the base class and keeps the root and loading view
 * privately. setVm or setVariable stores the view model, sets bit 0x1 and requests a rebind.
 * executeBindings then clears the bits and hands the view model to
 * CommonBindsKt.bindLoadingViewRefresh whenever the vm bit or the full-refresh bit was set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.MainViewModel;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.HomePullToRefreshLayout;
import com.tencent.qshareanchor.widget.LoadingView;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_scan, 2);
        sViewsWithIds.put(R.id.home_setting, 3);
        sViewsWithIds.put(R.id.home_pullToRefresh_view, 4);
    }
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final LoadingView loadingView;

    public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View findRootView) {
        // 5 is the size of the bindings array, one more than the highest slot, which is 4.
        this(bindingComponent, findRootView, mapBindings(bindingComponent, findRootView, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange never triggers a rebind.
        super(bindingComponent, root, 0
            , (HomePullToRefreshLayout) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingView = (LoadingView) bindings[1];
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. executeBindings tests 0x3, so this bit alone
                // rebinds the loading view.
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
        // Only id 15 is accepted, the id setVm reports. Other ids return false.
        if (15 == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock keeps any change made during this pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel vm = mVm;
        // For example, after setVm the flags are 0x1, and 0x1 & 0x3 is non-zero, so the loading
        // view is rebound, even with a null vm.
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindsKt.bindLoadingViewRefresh(this.loadingView, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
