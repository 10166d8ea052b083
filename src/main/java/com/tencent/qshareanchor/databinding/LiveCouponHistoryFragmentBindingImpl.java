/*
 * Binds the coupon history screen's pull-to-refresh list and its loading view to four variables:
 * an adapter, a refresh presenter, a view model and a load-more presenter. Each setter stores its
 * value, sets one bit in mDirtyFlags, fires a property change and requests a rebind.
 * executeBindings later takes and clears those bits under the lock. It then calls only the
 * CommonBindsKt binders whose inputs changed. The bits, the masks in executeBindings and the ids
 * in setVariable must stay in step.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class LiveCouponHistoryFragmentBindingImpl extends LiveCouponHistoryFragmentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 and 4 of the bindings array hold views that are looked up by id; the constructor
    // casts those same slots to LinearLayout and TitleBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_ll, 3);
    sViewsWithIds.put(R.id.live_coupon_history_title, 4);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final LoadingView mboundView2;

  public LiveCouponHistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 5-slot array, indexes 0 to 4. Slots 0 to 2 come from the bound views and
    // slots 3 and 4 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LiveCouponHistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (PullToRefreshRecyclerView) bindings[1]
        , (TitleBar) bindings[4]
        );
    // Clears the markers that mapBindings used to locate these views, so their tags are free
    // again.
    this.liveCouponHistoryRv.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LoadingView) bindings[2];
    this.mboundView2.setTag(null);
    // Records this binding on the root view so that the binding can be looked up from that view.
    setRootTag(root);
    // Schedules the first pass, which runs every binder.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending bits with 0x10. Every mask in executeBindings
        // includes 0x10, so all three binder groups run.
        mDirtyFlags = 0x10L;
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
    // Accepts ids 5, 9, 17 and 4, the same ids each setter passes to notifyPropertyChanged. Any
    // other id returns false and changes nothing.
    if (5 == variableId) {
      setAdapter((BindViewAdapter) variable);
    }
    else if (9 == variableId) {
      setRefreshPresenter((RefreshPresenter) variable);
    }
    else if (17 == variableId) {
      setViewModel((LiveCouponViewModel) variable);
    }
    else if (4 == variableId) {
      setLoadmorePresenter((LoadMorePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable BindViewAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter) {
    this.mRefreshPresenter = RefreshPresenter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable LiveCouponViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setLoadmorePresenter(@Nullable LoadMorePresenter LoadmorePresenter) {
    this.mLoadmorePresenter = LoadmorePresenter;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the bits in one locked step means a setter that runs during binding
      // leaves a fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    BindViewAdapter adapter = mAdapter;
    RefreshPresenter refreshPresenter = mRefreshPresenter;
    LiveCouponViewModel viewModel = mViewModel;
    LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

    // 0x14 is the view model bit (0x4) plus the full-invalidate bit (0x10), so only a new view
    // model or invalidateAll rebinds the refresh state.
    if ((dirtyFlags & 0x14L) != 0) {
      CommonBindsKt.bindPullToRecyclerViewRefresh(this.liveCouponHistoryRv, viewModel);
      CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
    }
    // 0x1b combines 0x1, 0x2, 0x8 and 0x10: the adapter, refresh presenter, load-more presenter or
    // full invalidate. For example, setting only the view model (0x4) skips this call.
    if ((dirtyFlags & 0x1bL) != 0) {
      CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.liveCouponHistoryRv, adapter, refreshPresenter, loadmorePresenter);
    }
    // 0x12 is the refresh presenter bit (0x2) plus full invalidate (0x10).
    if ((dirtyFlags & 0x12L) != 0) {
      CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 there are no observed fields, so no change ever triggers a
    // rebind from here.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): adapter
      flag 1 (0x2L): refreshPresenter
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): loadmorePresenter
      flag 4 (0x10L): null
    flag mapping end*/
}
