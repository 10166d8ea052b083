/*
 * Declares the binding type for the PK rank template repository screen. It holds the four views
 * the layout exposes by id, plus four bindable inputs: view model, refresh presenter, load-more
 * presenter and list adapter. The concrete subclass turns those inputs into view updates. Every
 * static inflate overload ends in ViewDataBinding.inflateInternal with the
 * pk_rank_template_repository_activity layout, differing only in parent, attach flag and binding
 * component; bind wraps a view already inflated from that layout. Setters are abstract so the
 * subclass can mark its own dirty bits and request a rebind, while getters only return the stored
 * field.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class PkRankTemplateRepositoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button newTemplateBtn;

  @NonNull
  public final FrameLayout newTemplateFl;

  @NonNull
  public final PullToRefreshRecyclerView templateRepositoryRv;

  @NonNull
  public final TitleBar templateRepositoryTitle;

  /**
   * Assigned by the subclass's setViewModel before it requests a rebind; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected PKRankTemplateRepositoryViewModel mViewModel;

  /**
   * Used by the subclass both for the loading view's error listener and for the recycler view
   * adapter binding.
   */
  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * The subclass passes views it has already located in the inflated layout; _localFieldCount
   * tells the base class how many observable fields it watches.
   */
  protected PkRankTemplateRepositoryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button newTemplateBtn, FrameLayout newTemplateFl,
      PullToRefreshRecyclerView templateRepositoryRv, TitleBar templateRepositoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newTemplateBtn = newTemplateBtn;
    this.newTemplateFl = newTemplateFl;
    this.templateRepositoryRv = templateRepositoryRv;
    this.templateRepositoryTitle = templateRepositoryTitle;
  }

  /**
   * The subclass stores the value in mViewModel, sets its dirty bit and requests a rebind; a null
   * value is accepted and handed on to the binding helpers.
   */
  public abstract void setViewModel(@Nullable PKRankTemplateRepositoryViewModel viewModel);

  @Nullable
  public PKRankTemplateRepositoryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter loadmorePresenter);

  @Nullable
  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PkRankTemplateRepositoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing androidx.databinding.DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  /**
   * With attachToRoot true the new views are added to root; with false, root only supplies layout
   * params and the returned tree stays unattached.
   */
  @NonNull
  @Deprecated
  public static PkRankTemplateRepositoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PkRankTemplateRepositoryActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_template_repository_activity, root, attachToRoot, component);
      }

  @NonNull
  public static PkRankTemplateRepositoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @NonNull
  @Deprecated
  public static PkRankTemplateRepositoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the layout's root gets no
    // layout params from a parent.
    return (PkRankTemplateRepositoryActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_template_repository_activity, null, false, component);
      }

  /**
   * For a view already inflated from this layout, using DataBindingUtil's default component.
   */
  public static PkRankTemplateRepositoryActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @Deprecated
  public static PkRankTemplateRepositoryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base bind with this layout id and casts the result to this binding type.
    return (PkRankTemplateRepositoryActivityBinding)bind(component, view, R.layout.pk_rank_template_repository_activity);
  }
}
