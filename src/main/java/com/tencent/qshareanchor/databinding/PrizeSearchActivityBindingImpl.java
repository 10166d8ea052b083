/*
 * Concrete binding for the prize search layout. The constructor maps the root's views into a
 * ten-slot array and hands eight of them to the parent's fields. It keeps the root and a
 * LoadingView for itself, then schedules a full bind. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the
 * lock, then calls the CommonBindsKt helpers only for the views whose inputs changed. After
 * construction, mDirtyFlags is read and written only inside synchronized(this).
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
import com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public class PrizeSearchActivityBindingImpl extends PrizeSearchActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the flags to 0x10.
   */
  private long mDirtyFlags = -1L;

  // view id -> index in the bindings array
  static {
        sIncludes = null;
        // Slots 0 to 2 (root, list, LoadingView) are absent here because mapBindings fills them
        // from the views' binding tags, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prize_search_tab, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.prize_search_et, 5);
        sViewsWithIds.put(R.id.prize_search_tv, 6);
        sViewsWithIds.put(R.id.prize_record_all_ll, 7);
        sViewsWithIds.put(R.id.prize_record_all_cb, 8);
        sViewsWithIds.put(R.id.prize_record_confirm_tv, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final LoadingView mboundView2;

  public PrizeSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array size: the three tagged views plus the seven ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private PrizeSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.CheckBox) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.EditText) bindings[5]
        , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (com.tencent.qshareanchor.widget.LoadingView) bindings[2];
    this.mboundView2.setTag(null);
    this.prizeSearchRv.setTag(null);
    // Stores this binding on the root view, so binding lookups on that view later return this
    // instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is a bit no setter uses, and it passes every mask in executeBindings (0x1b, 0x14,
        // 0x12), so the next pass runs all three helper groups.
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
    // Each id is routed to the setter that notifies the same id; any other id returns false and
    // changes nothing.
    if (5 == variableId) {
      setAdapter((BindViewAdapter) variable);
    }
    else if (9 == variableId) {
      setRefreshPresenter((RefreshPresenter) variable);
    }
    else if (17 == variableId) {
      setViewModel((PrizeRecordViewModel) variable);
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
      // Bit 0x1 marks the adapter; the other setters use 0x2 (refresh presenter), 0x4 (view model)
      // and 0x8 (load-more presenter) the same way.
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
  public void setViewModel(@Nullable PrizeRecordViewModel ViewModel) {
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered there is no observable to react to, so no change ever
    // requests a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together under the lock means a setter racing this pass sets its bit
    // again and triggers another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so all helpers in this pass work from the same values.
    com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
    com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
    com.tencent.qshareanchor.prize.viewmodel.PrizeRecordViewModel viewModel = mViewModel;
    com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;
    // 0x1b covers adapter, refresh presenter, load-more presenter and the full-bind bit. For
    // example, after only setRefreshPresenter (0x2): 0x2 & 0x1b is nonzero, so the list adapter is
    // rebound. 0x2 & 0x14 is zero, so the view-model helpers are skipped. 0x2 & 0x12 is nonzero,
    // so the error listener is rebound.
    long dirtyFlagsForAdapter = dirtyFlags & 0x1bL;
    long dirtyFlagsForView = dirtyFlags & 0x14L;

    // 0x12 is the refresh presenter plus the full-bind bit; the LoadingView's error listener
    // depends on nothing else.
    if ((dirtyFlags & 0x12L) != 0) {
        com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView2, refreshPresenter);
    }
    // 0x14 is the view model plus the full-bind bit; both the LoadingView and the list follow the
    // view model's refresh state.
    if (dirtyFlagsForView != 0) {
        com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView2, viewModel);
        com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.prizeSearchRv, viewModel);
    }
    if (dirtyFlagsForAdapter != 0) {
        // Passes all three inputs at once, so a change to any one rebinds the list with the
        // current values of the other two.
        com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.prizeSearchRv, adapter, refreshPresenter, loadmorePresenter);
    }
  }
}
