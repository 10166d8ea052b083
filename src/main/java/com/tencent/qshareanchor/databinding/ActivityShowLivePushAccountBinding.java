/*
 * Declares the view handles and four bindable variables for the live push account list layout: a
 * CreateLiveViewModel, a refresh presenter, a load-more presenter and a BindViewAdapter. The
 * setters are abstract, so the concrete subclass can mark each variable dirty and schedule a
 * rebind; the getters here only return what was last stored. Instances come from the static
 * inflate and bind methods. The non-deprecated overloads pass DataBindingUtil's default component
 * to the deprecated ones, which name R.layout.activity_show_live_push_account.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.establish.CreateLiveViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActivityShowLivePushAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView editLiveAccountNumber;

  @NonNull
  public final TitleBar liveShowLivePushAccount;

  @NonNull
  public final LoadingView staLoadingView;

  /**
   * The subclass gives this list the adapter, both presenters and the view model.
   */
  @NonNull
  public final PullToRefreshRecyclerView statisticalSingleLiveList;

  /**
   * Each bindable field is null until its setter runs, and the subclass reads all four in every
   * binding pass.
   */
  @Bindable
  protected CreateLiveViewModel mVm;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * The order of the view parameters must match the casts the subclass makes from its slot array.
   * Swapping two of them would store the wrong view or fail a cast.
   */
  protected ActivityShowLivePushAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editLiveAccountNumber, TitleBar liveShowLivePushAccount,
      LoadingView staLoadingView, PullToRefreshRecyclerView statisticalSingleLiveList) {
    // Base setup comes first, then the four views are stored once and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.editLiveAccountNumber = editLiveAccountNumber;
    this.liveShowLivePushAccount = liveShowLivePushAccount;
    this.staLoadingView = staLoadingView;
    this.statisticalSingleLiveList = statisticalSingleLiveList;
  }

  public abstract void setVm(@Nullable CreateLiveViewModel vm);

  /**
   * The subclass gives each variable its own dirty bit, so changing one reruns only the bindings
   * that use it.
   */
  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter loadmorePresenter);

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public CreateLiveViewModel getVm() {
    return mVm;
  }

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  @Nullable
  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static ActivityShowLivePushAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component. attachToRoot decides whether the new tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowLivePushAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityShowLivePushAccountBinding>inflateInternal(inflater, R.layout.activity_show_live_push_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowLivePushAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShowLivePushAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the new tree detached.
    return ViewDataBinding.<ActivityShowLivePushAccountBinding>inflateInternal(inflater, R.layout.activity_show_live_push_account, null, false, component);
  }

  public static ActivityShowLivePushAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowLivePushAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view of this layout that is already inflated, instead of inflating one, and casts the
    // base class's result to this type.
    return (ActivityShowLivePushAccountBinding)bind(component, view, R.layout.activity_show_live_push_account);
  }
}
