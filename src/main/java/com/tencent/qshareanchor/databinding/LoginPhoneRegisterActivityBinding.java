/*
 * Declares the binding type for the phone register screen: six view references passed in by a
 * subclass, a slot for a LoginPhoneLoginViewModel, and static factories for
 * R.layout.login_phone_register_activity. Unlike the login binding, it keeps no public field for a
 * loading view; the subclass holds one privately. The subclass writes mVm and refreshes the views,
 * while this type stores the views and returns mVm from getVm. inflate builds a new view tree and
 * bind attaches to an existing one, and both use the same layout id.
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
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class LoginPhoneRegisterActivityBinding extends ViewDataBinding {

  @NonNull
  public final EditText loginPhoneRegisterCodeEt;

  @NonNull
  public final AppCompatImageView loginPhoneRegisterDeleteNumberIc;

  @NonNull
  public final Button loginPhoneRegisterGetCodeBtn;

  @NonNull
  public final TextView loginPhoneRegisterLoginTv;

  @NonNull
  public final EditText loginPhoneRegisterPhoneEt;

  @NonNull
  public final TitleBar loginPhoneRegisterTitlebar;

  /**
   * Written by the subclass in setVm. It holds null until a view model is set, and getVm then
   * returns null.
   */
  protected LoginPhoneLoginViewModel mVm;

  /**
   * Hands the component, the root and the observed-field count to ViewDataBinding, then stores the
   * views in the order the subclass passes them. Each final field is assigned only here.
   */
  protected LoginPhoneRegisterActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText loginPhoneRegisterCodeEt,
      AppCompatImageView loginPhoneRegisterDeleteNumberIc, Button loginPhoneRegisterGetCodeBtn,
      TextView loginPhoneRegisterLoginTv, EditText loginPhoneRegisterPhoneEt,
      TitleBar loginPhoneRegisterTitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginPhoneRegisterCodeEt = loginPhoneRegisterCodeEt;
    this.loginPhoneRegisterDeleteNumberIc = loginPhoneRegisterDeleteNumberIc;
    this.loginPhoneRegisterGetCodeBtn = loginPhoneRegisterGetCodeBtn;
    this.loginPhoneRegisterLoginTv = loginPhoneRegisterLoginTv;
    this.loginPhoneRegisterPhoneEt = loginPhoneRegisterPhoneEt;
    this.loginPhoneRegisterTitlebar = loginPhoneRegisterTitlebar;
  }

  /**
   * Abstract so that the subclass can store the view model and also request a rebind.
   */
  public abstract void setVm(@Nullable LoginPhoneLoginViewModel vm);

  @Nullable
  public LoginPhoneLoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LoginPhoneRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overloads pass DataBindingUtil.getDefaultComponent(), so every path uses the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the inflated view stays
    // detached.
    return ViewDataBinding.<LoginPhoneRegisterActivityBinding>inflateInternal(inflater, R.layout.login_phone_register_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginPhoneRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginPhoneRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until someone adds
    // it.
    return ViewDataBinding.<LoginPhoneRegisterActivityBinding>inflateInternal(inflater, R.layout.login_phone_register_activity, null, false, component);
  }

  public static LoginPhoneRegisterActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginPhoneRegisterActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated for this layout id. The cast requires the returned binding to
    // be this layout's class.
    return (LoginPhoneRegisterActivityBinding)bind(component, view, R.layout.login_phone_register_activity);
  }
}
