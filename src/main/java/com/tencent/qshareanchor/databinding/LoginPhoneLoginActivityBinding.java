/*
 * Declares the binding type for the phone login screen: seven view references handed in by a
 * subclass constructor, a slot for a LoginPhoneLoginViewModel, and static factories for
 * R.layout.login_phone_login_activity. The subclass decides how mVm is written and how the views
 * are refreshed; this type only stores the views and reads mVm back. Use inflate to build a new
 * view tree, or bind when the view tree already exists. Every factory route resolves to the one
 * layout id.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class LoginPhoneLoginActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView loginDeleteNumberIc;

  @NonNull
  public final Button loginGetCodeBtn;

  @NonNull
  public final LoadingView loginLoadingView;

  @NonNull
  public final TextView loginLoginTv;

  @NonNull
  public final EditText loginPhoneEt;

  @NonNull
  public final EditText loginSmsEt;

  @NonNull
  public final TitleBar loginSubmitSuccessTitlebar;

  /**
   * Written by the subclass in setVm. Null means no view model is attached, and getVm then returns
   * null.
   */
  protected LoginPhoneLoginViewModel mVm;

  /**
   * Passes the component, the root and the count of observed fields up to ViewDataBinding, then
   * keeps each view reference. The subclass supplies the views already cast from its bindings
   * array, and each final field is assigned once here.
   */
  protected LoginPhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView loginDeleteNumberIc, Button loginGetCodeBtn, LoadingView loginLoadingView,
      TextView loginLoginTv, EditText loginPhoneEt, EditText loginSmsEt,
      TitleBar loginSubmitSuccessTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginDeleteNumberIc = loginDeleteNumberIc;
    this.loginGetCodeBtn = loginGetCodeBtn;
    this.loginLoadingView = loginLoadingView;
    this.loginLoginTv = loginLoginTv;
    this.loginPhoneEt = loginPhoneEt;
    this.loginSmsEt = loginSmsEt;
    this.loginSubmitSuccessTitlebar = loginSubmitSuccessTitlebar;
  }

  /**
   * Abstract so that the subclass can both store the view model and schedule a rebind when it
   * changes.
   */
  public abstract void setVm(@Nullable LoginPhoneLoginViewModel vm);

  @Nullable
  public LoginPhoneLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginPhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent(). Every path then ends in inflateInternal or the
    // three-argument bind with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<LoginPhoneLoginActivityBinding>inflateInternal(inflater, R.layout.login_phone_login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view takes no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<LoginPhoneLoginActivityBinding>inflateInternal(inflater, R.layout.login_phone_login_activity, null, false, component);
  }

  public static LoginPhoneLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneLoginActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view inflated elsewhere for this layout id. The cast needs the returned
    // binding to belong to this layout's class.
    return (LoginPhoneLoginActivityBinding)bind(component, view, R.layout.login_phone_login_activity);
  }
}
