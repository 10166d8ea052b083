/*
 * Typed handle on the views of the live_end_replay_goods_list_fragment layout, plus one bindable
 * view model, built on the AndroidX ViewDataBinding base. Callers get an instance from one of the
 * static inflate or bind factories. Each factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id, and the short forms supply
 * DataBindingUtil's default component. A concrete subclass fills the view fields once in the
 * constructor and implements setVm, so it decides how a new view model marks the views for
 * rebinding.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.liveend.LiveEndReplayGoodsListViewModel;
import com.tencent.qshareanchor.widget.LoadingView;

public abstract class LiveEndReplayGoodsListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ConstraintLayout goodsListFl;

  @NonNull
  public final LoadingView goodsListLoadingView;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final View listBg;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final View topTransparentBg;

  /**
   * Written only through the subclass's setVm; getVm returns it as is, so it is null until a view
   * model has been set.
   */
  @Bindable
  protected LiveEndReplayGoodsListViewModel mVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the view arguments are only assigned,
   * so they must already match the layout's views.
   */
  protected LiveEndReplayGoodsListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeIv, ConstraintLayout goodsListFl,
      LoadingView goodsListLoadingView, RecyclerView goodsListRv, View listBg, TextView topTitle,
      View topTransparentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.goodsListFl = goodsListFl;
    this.goodsListLoadingView = goodsListLoadingView;
    this.goodsListRv = goodsListRv;
    this.listBg = listBg;
    this.topTitle = topTitle;
    this.topTransparentBg = topTransparentBg;
  }

  public abstract void setVm(@Nullable LiveEndReplayGoodsListViewModel vm);

  @Nullable
  public LiveEndReplayGoodsListViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LiveEndReplayGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and lets the four-argument overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveEndReplayGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.live_end_replay_goods_list_fragment into root, attaching
    // it only when attachToRoot is true, and the result is typed as this binding.
    return ViewDataBinding.<LiveEndReplayGoodsListFragmentBinding>inflateInternal(inflater, R.layout.live_end_replay_goods_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveEndReplayGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LiveEndReplayGoodsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the layout is inflated detached and is not
    // added to any view group.
    return ViewDataBinding.<LiveEndReplayGoodsListFragmentBinding>inflateInternal(inflater, R.layout.live_end_replay_goods_list_fragment, null, false, component);
  }

  public static LiveEndReplayGoodsListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LiveEndReplayGoodsListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // live_end_replay_goods_list_fragment.
    return (LiveEndReplayGoodsListFragmentBinding)bind(component, view, R.layout.live_end_replay_goods_list_fragment);
  }
}
