/*
 * Declares the binding contract for the activity_edit_nick_name layout: seven final view
 * references, one nullable SettingViewModel variable with an abstract setter, and static factories
 * that inflate or bind that layout through ViewDataBinding. The concrete subclass implements setVm
 * to record the change and schedule a rebind, after which the view model drives the loading view.
 * getVm returns whatever the last setVm stored, and null before any call.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel;
import com.tencent.qshareanchor.widget.LoadingView;

public abstract class ActivityEditNickNameBinding extends ViewDataBinding {
  public final LoadingView loginLoadingView;

  public final ImageView settingBack;

  public final TextView settingConfirmName;

  public final EditText settingEtName;

  public final TextView settingNameLength;

  /**
   * Despite its name, this is a Guideline, a ConstraintLayout positioning helper rather than a
   * visible title view.
   */
  public final Guideline settingTitle;

  public final View titleLine;

  /**
   * Written only by the subclass's setVm; null until the first call.
   */
  protected SettingViewModel mVm;

  protected ActivityEditNickNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loginLoadingView, ImageView settingBack, TextView settingConfirmName,
      EditText settingEtName, TextView settingNameLength, Guideline settingTitle, View titleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginLoadingView = loginLoadingView;
    this.settingBack = settingBack;
    this.settingConfirmName = settingConfirmName;
    this.settingEtName = settingEtName;
    this.settingNameLength = settingNameLength;
    this.settingTitle = settingTitle;
    this.titleLine = titleLine;
  }

  /**
   * Null is accepted; the subclass then binds the loading view with a null view model on the next
   * pass.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the component returned by DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditNickNameBinding)ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * container.
   */
  @NonNull
  @Deprecated
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityEditNickNameBinding)ViewDataBinding.<ActivityEditNickNameBinding>inflateInternal(inflater, R.layout.activity_edit_nick_name, null, false, component);
  }

  public static ActivityEditNickNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_edit_nick_name hierarchy, because this
   * layout id is passed to ViewDataBinding.bind and the result is cast to this type.
   */
  @Deprecated
  public static ActivityEditNickNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditNickNameBinding)bind(component, view, R.layout.activity_edit_nick_name);
  }
}
