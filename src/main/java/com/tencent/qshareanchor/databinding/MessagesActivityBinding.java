/*
 * Declares the binding for the messages_activity layout, exposing the PullToRefreshRecyclerView
 * and TitleBar and holding four bindable slots: a MessagesViewModel, a RefreshPresenter, a
 * LoadMorePresenter and a BindViewAdapter. Getters return the stored fields; setters are abstract,
 * so storing a value, dirtying it and rebinding are left to the implementation. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.messages_activity and cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.message.viewmodel.MessagesViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class MessagesActivityBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView messagesRv;

  @NonNull
  public final TitleBar messagesTb;

  @Bindable
  protected MessagesViewModel mViewModel;

  @Bindable
  protected RefreshPresenter mRefreshPresenter;

  @Bindable
  protected LoadMorePresenter mLoadmorePresenter;

  /**
   * The implementation reads this together with both presenters whenever it binds the recycler
   * view's adapter.
   */
  @Bindable
  protected BindViewAdapter mAdapter;

  /**
   * The recycler view comes before the title bar, and the implementation relies on this order when
   * it passes its bindings slots.
   */
  protected MessagesActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView messagesRv, TitleBar messagesTb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagesRv = messagesRv;
    this.messagesTb = messagesTb;
  }

  public abstract void setViewModel(@Nullable MessagesViewModel viewModel);

  @Nullable
  public MessagesViewModel getViewModel() {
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
  public static MessagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component; attachToRoot true adds the view to root,
    // false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (MessagesActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.messages_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MessagesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view comes back detached and the caller must place it, for
    // example with setContentView(binding.getRoot()).
    return (MessagesActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.messages_activity, null, false, bindingComponent);
  }

  @NonNull
  public static MessagesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessagesActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from messages_activity instead of inflating again.
    return (MessagesActivityBinding)bind(bindingComponent, view, R.layout.messages_activity);
  }
}
