/*
 * Binds a view model and an adapter onto the detail layout's loading view and pull-to-refresh
 * list. setVm sets bit 0x2 and setAdapter sets bit 0x4, each under the object lock, before
 * requesting a rebind. invalidateAll sets 0x8, which both masks in executeBindings include.
 * executeBindings snapshots and clears the bits, then reruns the refresh bindings for a view model
 * change and the adapter binding for an adapter change.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class GroupactDetailFragmentBindingImpl extends GroupactDetailFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = null;
  }
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Places views with no binding expressions at slots 3 to 16; the constructor maps them by
    // parameter position, so slot 3 becomes groupactDetailLeftTv and slot 15 becomes
    // groupactDetailNodataTv.
    sViewsWithIds.put(2131362259, 3);
    sViewsWithIds.put(R.id.groupact_detail_title_tv, 4);
    sViewsWithIds.put(R.id.groupact_detail_close_iv, 5);
    sViewsWithIds.put(R.id.groupact_detail_line_v, 6);
    sViewsWithIds.put(R.id.groupact_detail_top_iv, 7);
    sViewsWithIds.put(R.id.groupact_detail_amount_title_tv, 8);
    sViewsWithIds.put(R.id.groupact_detail_amount_tv, 9);
    sViewsWithIds.put(R.id.groupact_detail_amount_detail_tv, 10);
    sViewsWithIds.put(R.id.groupact_detail_line2_v, 11);
    sViewsWithIds.put(R.id.groupact_detail_record_title_tv, 12);
    sViewsWithIds.put(R.id.groupact_detail_item_title_ll, 13);
    sViewsWithIds.put(R.id.groupact_detail_submit_tv, 14);
    sViewsWithIds.put(2131362263, 15);
    sViewsWithIds.put(R.id.groupact_detail_rule_tv, 16);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits stay set until the constructor's invalidateAll replaces the value with 8.
   */
  private long mDirtyFlags = -1L;

  public GroupactDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots: 0 is the root ConstraintLayout, 1 the list, 2 the loading view, and 3 to 16
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private GroupactDetailFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[10]
      , (TextView) bindings[8]
      , (TextView) bindings[9]
      , (AsyncImageView) bindings[5]
      , (LinearLayout) bindings[13]
      , (TextView) bindings[3]
      , (View) bindings[11]
      , (View) bindings[6]
      , (LoadingView) bindings[2]
      , (TextView) bindings[15]
      , (TextView) bindings[12]
      , (TextView) bindings[16]
      , (TextView) bindings[14]
      , (TextView) bindings[4]
      , (ImageView) bindings[7]
      , (PullToRefreshRecyclerView) bindings[1]
    );
    // Only the views that take bindings, plus the root, have their mapping tags cleared.
    this.groupactDetailLoadingView.setTag(null);
    this.groupactGroupList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 8 is flag 3; 8 & 0xa and 8 & 0xc are both nonzero, so a full invalidation runs every
      // block.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never requests a rebind.
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 15 and 5 match the ids that setVm and setAdapter notify; any other id returns false.
    if (20 == variableId) {
      setGroupActEntity((GroupActEntity) variable);
    } else if (15 == variableId) {
      setVm((ActViewModel) variable);
    } else if (5 == variableId) {
      setAdapter((BindViewAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGroupActEntity(@Nullable GroupActEntity GroupActEntity) {
    // executeBindings never reads mGroupActEntity, so this only stores the value for
    // getGroupActEntity.
    this.mGroupActEntity = GroupActEntity;
  }

  @Override
  public void setVm(@Nullable ActViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable BindViewAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the setters' lock, so a bit set during binding survives for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.tencent.qshareanchor.act.record.viewmodel.ActViewModel vm = mVm;
    com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;

    // Mask 0xa means the vm bit or a full invalidation. After setVm alone, dirtyFlags is 0x2: 0x2
    // & 0xa is nonzero and 0x2 & 0xc is zero, so the adapter is not rebound.
    if ((dirtyFlags & 0xaL) != 0) {

      com.tencent.qshareanchor.utils.binding.CommonBindsKt
          .bindLoadingViewRefresh(this.groupactDetailLoadingView, vm);

      com.tencent.qshareanchor.utils.binding.CommonBindsKt
          .bindPullToRecyclerViewRefresh(this.groupactGroupList, vm);

    }
    if ((dirtyFlags & 0xcL) != 0) {


      // Both presenters are passed as null, so this list gets no refresh or load-more presenter
      // from this binding.
      com.tencent.qshareanchor.utils.binding.CommonBindsKt
          .bindPullToRefreshRecyclerViewAdapter(this.groupactGroupList, adapter, (com.tencent.qshareanchor.utils.binding.RefreshPresenter) null, (com.tencent.qshareanchor.utils.binding.LoadMorePresenter) null);
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
      flag 1 (0x2L): vm
      flag 2 (0x4L): adapter
      flag 3 (0x8L): null
  flag mapping end*/
}
