/*
 * Concrete binding for activity_edit_nick_name that finds its views with mapBindings and binds the
 * loading view to the SettingViewModel. setVm stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings snapshots and clears the bits under the
 * lock, then calls bindLoadingViewRefresh when either bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel;

public class ActivityEditNickNameBindingImpl extends ActivityEditNickNameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 (the root layout) and index 1 (loginLoadingView) are absent here and are read
        // straight from the array by the constructor, which clears their tags after capture.
        sViewsWithIds.put(R.id.setting_back, 2);
        sViewsWithIds.put(R.id.setting_confirm_name, 3);
        sViewsWithIds.put(R.id.setting_title, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.setting_et_name, 6);
        sViewsWithIds.put(R.id.setting_name_length, 7);
  }

  public ActivityEditNickNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 8 matches the highest index, 7, in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityEditNickNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.tencent.qshareanchor.widget.LoadingView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.EditText) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.view.View) bindings[5]
        );
    // loginLoadingView is the only view that executeBindings touches.
    this.loginLoadingView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit, distinct from setVm's 0x1, and the executeBindings
        // mask 0x3 accepts either.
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
    // 15 is the id setVm reports through notifyPropertyChanged; any other id returns false.
    if (15 == variableId) {
      setVm((SettingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable SettingViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changes inside SettingViewModel never trigger a rebind here; only
    // setVm and invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tencent.qshareanchor.setting.viewmodel.SettingViewModel vm = mVm;

    // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the loading
    // view is bound even if vm is still null.
    if ((dirtyFlags & 0x3L) != 0) {
        com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loginLoadingView, vm);
    }
  }
}
