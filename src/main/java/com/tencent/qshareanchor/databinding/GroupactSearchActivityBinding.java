/*
 * Declares the binding for the group-activity search screen built from
 * R.layout.groupact_search_activity. It exposes six public view handles (back image, search field,
 * pull-to-refresh list, tab bar, toolbar layout and a text view) and four bindable variables: the
 * list adapter, the refresh and load-more presenters, and the view model. Setters are abstract so
 * the concrete subclass can track changes and schedule rebinding, while the getters return
 * whatever the subclass last stored in the protected fields. Every static inflate and bind
 * overload resolves to ViewDataBinding with this layout id, so callers obtain a binding first and
 * then set its variables.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class GroupactSearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final EditText groupactSearchEt;

  @NonNull
  public final PullToRefreshRecyclerView groupactSearchRv;

  @NonNull
  public final TabLayout groupactSearchTab;

  @NonNull
  public final ConstraintLayout groupactSearchTb;

  @NonNull
  public final TextView groupactSearchTv;

  /**
   * Held so the subclass can pass the adapter and both presenters to the list together; a change
   * to any one of them re-applies all three.
   */
  protected BindViewAdapter mAdapter;

  protected RefreshPresenter mRefreshPresenter;

  /**
   * The subclass hands this to both the list and the loading view whenever it changes.
   */
  protected GroupActViewModel mViewModel;

  protected LoadMorePresenter mLoadmorePresenter;

  /**
   * Receives views already found by the subclass; the final fields stay fixed for the life of the
   * binding.
   */
  protected GroupactSearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, EditText groupactSearchEt,
      PullToRefreshRecyclerView groupactSearchRv, TabLayout groupactSearchTab,
      ConstraintLayout groupactSearchTb, TextView groupactSearchTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.groupactSearchEt = groupactSearchEt;
    this.groupactSearchRv = groupactSearchRv;
    this.groupactSearchTab = groupactSearchTab;
    this.groupactSearchTb = groupactSearchTb;
    this.groupactSearchTv = groupactSearchTv;
  }

  /**
   * Implemented by the subclass, which stores the adapter, flags it as changed and requests a
   * rebind.
   */
  public abstract void setAdapter(@Nullable BindViewAdapter Adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  public abstract void setViewModel(@Nullable GroupActViewModel ViewModel);

  @Nullable
  public GroupActViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoadmorePresenter(@Nullable LoadMorePresenter Loadmore);

  @Nullable
  public LoadMorePresenter getLoadmorePresenter() {
    return mLoadmorePresenter;
  }

  /**
   * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
   */
  @NonNull
  public static GroupactSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the screen layout through ViewDataBinding and casts the result, which is the
    // concrete binding registered for this layout.
    return (GroupactSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_search_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GroupactSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupactSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to attach the returned
    // root view.
    return (GroupactSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.groupact_search_activity, null, false, component);
  }

  public static GroupactSearchActivityBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupactSearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from this layout rather than inflating a new one, casting
    // the result to this type.
    return (GroupactSearchActivityBinding)bind(component, view, R.layout.groupact_search_activity);
  }
}
