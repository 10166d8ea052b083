/*
 * Declares the binding type for the cmdact_result_fragment layout. It holds six view references
 * fixed at construction and five variables (prize, view model, refresh and load-more presenters,
 * list adapter) whose setters the subclass implements. The getters return the last stored value,
 * which is null until its setter runs. Every static inflate and bind helper resolves to
 * R.layout.cmdact_result_fragment and falls back to the default binding component.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.command.model.CmdActEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class CmdactResultFragmentBinding extends ViewDataBinding {
  /**
   * Loading view that receives the view model's refresh state and the refresh presenter as its
   * error listener.
   */
  public final LoadingView prizeLoadingView;

  public final AsyncImageView prizeResultCloseIv;

  public final View prizeResultLineV;

  /**
   * Shows the formatted prize text.
   */
  public final TextView prizeResultPrizeTv;

  public final TextView prizeResultTitleTv;

  /**
   * List that receives the adapter and both presenters.
   */
  public final PullToRefreshRecyclerView prizeUserList;

  /**
   * Protected so the subclass setters can assign these fields and the getters can read them back.
   */
  protected CmdActEntity mPrize;

  protected ActViewModel mVm;

  protected RefreshPresenter mRefreshPresenter;

  protected LoadMorePresenter mLoadmorePresenter;

  protected BindViewAdapter mAdapter;

  /**
   * The view arguments are stored as final fields and never reassigned, so they keep pointing at
   * the views found when the binding was created.
   */
  protected CmdactResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView prizeLoadingView, AsyncImageView prizeResultCloseIv, View prizeResultLineV,
      TextView prizeResultPrizeTv, TextView prizeResultTitleTv,
      PullToRefreshRecyclerView prizeUserList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeLoadingView = prizeLoadingView;
    this.prizeResultCloseIv = prizeResultCloseIv;
    this.prizeResultLineV = prizeResultLineV;
    this.prizeResultPrizeTv = prizeResultPrizeTv;
    this.prizeResultTitleTv = prizeResultTitleTv;
    this.prizeUserList = prizeUserList;
  }

  /**
   * Each abstract setter is expected to store its value; the shown subclass also marks the value
   * dirty and schedules a rebind.
   */
  public abstract void setPrize(CmdActEntity Prize);

  public abstract void setVm(ActViewModel Vm);

  public abstract void setRefreshPresenter(RefreshPresenter RefreshPresenter);

  public abstract void setLoadmorePresenter(LoadMorePresenter LoadmorePresenter);

  public abstract void setAdapter(BindViewAdapter Adapter);

  public CmdActEntity getPrize() {
    return mPrize;
  }

  public ActViewModel getVm() {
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

  public static CmdactResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  @Deprecated
  public static CmdactResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CmdactResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cmdact_result_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  public static CmdactResultFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmdactResultFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CmdactResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cmdact_result_fragment, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from cmdact_result_fragment.
   */
  public static CmdactResultFragmentBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmdactResultFragmentBinding bind(View view, Object component) {
    return (CmdactResultFragmentBinding)bind(component, view, R.layout.cmdact_result_fragment);
  }
}
