/*
 * Declares the binding for the pk_rank_container_fragment layout, exposing a FrameLayout,
 * subFragmentContainer, and a plain View, topTransparentBg, plus one bindable PKRankShowViewModel
 * slot. The getter reads the field, while setViewModel is abstract and left to the implementation.
 * All static inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.pk_rank_container_fragment and cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;

public abstract class PkRankContainerFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout subFragmentContainer;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topTransparentBg;

  @Bindable
  protected PKRankShowViewModel mViewModel;

  /**
   * The FrameLayout parameter comes first; the implementation passes its slots 2 and 1 in this
   * order.
   */
  protected PkRankContainerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout subFragmentContainer, View topTransparentBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subFragmentContainer = subFragmentContainer;
    this.topTransparentBg = topTransparentBg;
  }

  public abstract void setViewModel(@Nullable PKRankShowViewModel viewModel);

  @Nullable
  public PKRankShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PkRankContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Same as the three-argument overload but with an explicit component; attachToRoot decides
    // whether root receives the inflated view.
    return (PkRankContainerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_container_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PkRankContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankContainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent to supply layout params.
    return (PkRankContainerFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_container_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static PkRankContainerFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankContainerFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated pk_rank_container_fragment view rather than creating one.
    return (PkRankContainerFragmentBinding)bind(bindingComponent, view, R.layout.pk_rank_container_fragment);
  }
}
