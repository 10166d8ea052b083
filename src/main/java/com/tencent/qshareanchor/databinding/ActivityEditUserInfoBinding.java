/*
 * Declares the binding contract for the activity_edit_user_info layout. It holds eight final view
 * references, including two AsyncImageView fields and three ConstraintLayout rows, plus one
 * nullable SettingViewModel variable with an abstract setter. Static factories inflate or bind the
 * layout through ViewDataBinding, each ending in inflateInternal or bind with
 * R.layout.activity_edit_user_info, so the object returned is the subclass the library pairs with
 * that layout. getVm returns only what the last setVm call stored.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  public final LoadingView loginLoadingView;

  public final ConstraintLayout settingHeaderEdit;

  public final AsyncImageView settingHeaderImg;

  public final ConstraintLayout settingInviteBackground;

  public final AsyncImageView settingInviteBackgroundImg;

  public final ConstraintLayout settingNickEdit;

  public final TextView settingNickNameTv;

  public final TitleBar settingTitle;

  /**
   * Set by the subclass's setVm; stays null until that runs.
   */
  protected SettingViewModel mVm;

  /**
   * Receives the views already located in the inflated hierarchy in this fixed order;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loginLoadingView, ConstraintLayout settingHeaderEdit,
      AsyncImageView settingHeaderImg, ConstraintLayout settingInviteBackground,
      AsyncImageView settingInviteBackgroundImg, ConstraintLayout settingNickEdit,
      TextView settingNickNameTv, TitleBar settingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLoadingView = loginLoadingView;
    this.settingHeaderEdit = settingHeaderEdit;
    this.settingHeaderImg = settingHeaderImg;
    this.settingInviteBackground = settingInviteBackground;
    this.settingInviteBackgroundImg = settingInviteBackgroundImg;
    this.settingNickEdit = settingNickEdit;
    this.settingNickNameTv = settingNickNameTv;
    this.settingTitle = settingTitle;
  }

  /**
   * Abstract so the concrete subclass can mark the change and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_edit_user_info under root, attaching only when attachToRoot is true, and
   * passes component through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditUserInfoBinding)ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditUserInfoBinding)ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_edit_user_info hierarchy, because this
   * layout id is passed to ViewDataBinding.bind and the result is cast to this type.
   */
  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
