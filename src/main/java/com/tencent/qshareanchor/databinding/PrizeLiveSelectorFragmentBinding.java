/*
 * Declares the typed view handle for the prize_live_selector_fragment layout. It holds five views,
 * and the loading view and the pull-to-refresh list are the ones the bound expressions write to.
 * It also carries four variables: a LiveListViewModel, a refresh presenter, a load-more presenter
 * and a BindViewAdapter. Each variable has a getter here and an abstract setter that a subclass
 * must supply. The static inflate and bind overloads mirror each other and all end in
 * ViewDataBinding calls with R.layout.prize_live_selector_fragment.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.prize.viewmodel.LiveListViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class PrizeLiveSelectorFragmentBinding extends ViewDataBinding {

  @NonNull
  public final AsyncImageView prizeLiveCloseIv;

  @NonNull
  public final View prizeLiveLineV;

  @NonNull
  public final TextView prizeLiveTitleTv;

  @NonNull
  public final LoadingView staLoadingView;

  @NonNull
  public final PullToRefreshRecyclerView staQCodeList;

  /**
   * The four m-fields hold the last values given to their setters and stay null until set; the
   * getters return them unchanged.
   */
  protected LiveListViewModel mVm;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  protected PrizeLiveSelectorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncImageView prizeLiveCloseIv, View prizeLiveLineV,
      TextView prizeLiveTitleTv, LoadingView staLoadingView,
      PullToRefreshRecyclerView staQCodeList) {
    // The views arrive already found by the subclass; the constructor only stores them, and passes
    // the count of observed fields up to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeLiveCloseIv = prizeLiveCloseIv;
    this.prizeLiveLineV = prizeLiveLineV;
    this.prizeLiveTitleTv = prizeLiveTitleTv;
    this.staLoadingView = staLoadingView;
    this.staQCodeList = staQCodeList;
  }

  public abstract void setVm(LiveListViewModel vm);

  public LiveListViewModel getVm() {
    return mVm;
  }

  public abstract void setRefreshPresenter(RefreshPresenter refreshPresenter);

  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setLoadmorePresenter(LoadMorePresenter loadmorePresenter);

  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  public abstract void setAdapter(BindViewAdapter adapter);

  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PrizeLiveSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overload that takes an explicit component does
    // the work.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrizeLiveSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrizeLiveSelectorFragmentBinding>inflateInternal(inflater, R.layout.prize_live_selector_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrizeLiveSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrizeLiveSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<PrizeLiveSelectorFragmentBinding>inflateInternal(inflater, R.layout.prize_live_selector_fragment, null, false, component);
  }

  public static PrizeLiveSelectorFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeLiveSelectorFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts it to this
    // type.
    return (PrizeLiveSelectorFragmentBinding)bind(component, view, R.layout.prize_live_selector_fragment);
  }
}
