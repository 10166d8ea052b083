/*
 * Declares the binding contract for the activity_authentication layout: four final view references
 * set once in the constructor, plus static factories that inflate or bind that layout through
 * ViewDataBinding. It has no bindable variables, so the view references are its only state.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  public final AppCompatButton authenticationOpenBtn;

  public final TextView authenticationTakePhoneTv;

  public final TitleBar authenticationTitleBar;

  public final LinearLayoutCompat authenticationTopLl;

  /**
   * Stores the views found in the inflated hierarchy; the concrete subclass supplies them in this
   * parameter order and passes 0 as _localFieldCount.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton authenticationOpenBtn,
      TextView authenticationTakePhoneTv, TitleBar authenticationTitleBar,
      LinearLayoutCompat authenticationTopLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authenticationOpenBtn = authenticationOpenBtn;
    this.authenticationTakePhoneTv = authenticationTakePhoneTv;
    this.authenticationTitleBar = authenticationTitleBar;
    this.authenticationTopLl = authenticationTopLl;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_authentication under root, attaching only when attachToRoot is true;
   * component goes through unchanged to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAuthenticationBinding)ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated hierarchy comes back detached and the caller
   * must add it to a container.
   */
  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAuthenticationBinding)ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }

  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_authentication hierarchy, because this
   * layout id is passed to ViewDataBinding.bind and the result is cast to this type.
   */
  @Deprecated
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }
}
