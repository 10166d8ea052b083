/*
 * Gives prize_result_fragment's binding its public surface: four final views, fixed once in the
 * constructor, and five variables held in protected fields. The getters only return those fields,
 * while each setter is abstract, so storing a variable and scheduling the redraw are left to the
 * subclass. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.prize_result_fragment. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

/**
 * Base binding for prize_result_fragment. It exposes four views and five variables; the Impl maps
 * the views and applies the variables.
 */
public abstract class PrizeResultFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, from the slot the subclass maps for it, and is never
   * null-checked here.
   */
  public final LoadingView prizeLoadingView;

  public final AsyncImageView prizeResultCloseIv;

  public final TextView prizeResultPrizeTv;

  public final PullToRefreshRecyclerView prizeUserList;

  /**
   * Written only by the subclass setters; reading one through its getter triggers no rebind.
   */
  protected CmdActEntity mPrize;

  protected PrizeStartViewModel mVm;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  /**
   * _localFieldCount is how many observable fields the binding watches for changes; the subclass
   * passes 0.
   */
  protected PrizeResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView prizeLoadingView, AsyncImageView prizeResultCloseIv,
      TextView prizeResultPrizeTv, PullToRefreshRecyclerView prizeUserList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeLoadingView = prizeLoadingView;
    this.prizeResultCloseIv = prizeResultCloseIv;
    this.prizeResultPrizeTv = prizeResultPrizeTv;
    this.prizeUserList = prizeUserList;
  }

  /**
   * Abstract so the subclass can mark its own dirty bit and request a rebind as it stores the
   * value.
   */
  public abstract void setPrize(CmdActEntity Prize);

  public abstract void setVm(PrizeStartViewModel Vm);

  public abstract void setRefreshPresenter(RefreshPresenter RefreshPresenter);

  public abstract void setLoadmorePresenter(LoadMorePresenter LoadmorePresenter);

  public abstract void setAdapter(BindViewAdapter Adapter);

  public CmdActEntity getPrize() {
    return mPrize;
  }

  public PrizeStartViewModel getVm() {
    return mVm;
  }

  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is
   * returned unattached.
   */
  public static PrizeResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and handed to inflateInternal unchecked.
   */
  @Deprecated
  public static PrizeResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PrizeResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prize_result_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout parameters apply.
   */
  public static PrizeResultFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeResultFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (PrizeResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prize_result_fragment, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static PrizeResultFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrizeResultFragmentBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from prize_result_fragment.
    return (PrizeResultFragmentBinding)bind(component, view, R.layout.prize_result_fragment);
  }
}
