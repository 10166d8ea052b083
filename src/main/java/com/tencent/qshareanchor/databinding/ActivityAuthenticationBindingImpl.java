/*
 * Concrete binding for activity_authentication that maps five views out of the inflated hierarchy
 * and follows the library's dirty-flag protocol with a single bit, though it has no variables to
 * bind. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings only clears the
 * flags. After the first pass, hasPendingBindings therefore reports false until invalidateAll runs
 * again.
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

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding {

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
        sViewsWithIds.put(R.id.authentication_title_bar, 1);
        sViewsWithIds.put(R.id.authentication_top_ll, 2);
        sViewsWithIds.put(R.id.authentication_take_phone_tv, 3);
        // Slot 4 is the view the constructor casts to AppCompatButton for authenticationOpenBtn;
        // index 0, the root layout, has no entry and is read from the array directly.
        sViewsWithIds.put(2131361906, 4);
  }

  public ActivityAuthenticationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 5 holds indices 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityAuthenticationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.tencent.qshareanchor.widget.TitleBar) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      // The layout declares no variables, so the value is not stored and true is returned for
      // every id.
      return variableSet;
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
      // No view depends on a variable, so clearing the flags is the whole binding pass.
      mDirtyFlags = 0;
    }
  }
}
