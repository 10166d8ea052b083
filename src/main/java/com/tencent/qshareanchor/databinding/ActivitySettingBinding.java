/*
 * Declares the view handles and the bindable SettingViewModel for the settings layout, and leaves
 * setVm to the concrete subclass, which turns a new model into a rebind. Callers get an instance
 * from the static inflate or bind methods. The non-deprecated overloads fetch DataBindingUtil's
 * default component and pass it to the deprecated ones, which name R.layout.activity_setting for
 * the base class to inflate or map. Each view field is final and set once in the constructor, so
 * the fields always point at views of the single tree this binding was built for.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.setting.viewmodel.SettingViewModel;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.SwitchButton;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutDevelop;

  @NonNull
  public final ConstraintLayout aboutQ;

  @NonNull
  public final LoadingView loginLoadingView;

  @NonNull
  public final ConstraintLayout pkRankPrivacyProtectCl;

  @NonNull
  public final SwitchButton pkRankPrivacyProtectSb;

  @NonNull
  public final TextView pkRankPrivacyTipsTv;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final ConstraintLayout settingHeaderUserInfo;

  @NonNull
  public final ImageView settingIntoEdit;

  @NonNull
  public final TextView settingLoginOut;

  @NonNull
  public final ConstraintLayout settingMineQ;

  @NonNull
  public final Guideline settingTitle;

  @NonNull
  public final TextView settingTvName;

  /**
   * Holds the last model passed to setVm. It is null until a model is set, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected SettingViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks; the subclass passes 0. The view parameters must follow the order of the subclass's
   * casts from its slot array.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutDevelop, ConstraintLayout aboutQ, LoadingView loginLoadingView,
      ConstraintLayout pkRankPrivacyProtectCl, SwitchButton pkRankPrivacyProtectSb,
      TextView pkRankPrivacyTipsTv, ImageView settingBack, ConstraintLayout settingHeaderUserInfo,
      ImageView settingIntoEdit, TextView settingLoginOut, ConstraintLayout settingMineQ,
      Guideline settingTitle, TextView settingTvName) {
    // The base class is set up first, and only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDevelop = aboutDevelop;
    this.aboutQ = aboutQ;
    this.loginLoadingView = loginLoadingView;
    this.pkRankPrivacyProtectCl = pkRankPrivacyProtectCl;
    this.pkRankPrivacyProtectSb = pkRankPrivacyProtectSb;
    this.pkRankPrivacyTipsTv = pkRankPrivacyTipsTv;
    this.settingBack = settingBack;
    this.settingHeaderUserInfo = settingHeaderUserInfo;
    this.settingIntoEdit = settingIntoEdit;
    this.settingLoginOut = settingLoginOut;
    this.settingMineQ = settingMineQ;
    this.settingTitle = settingTitle;
    this.settingTvName = settingTvName;
  }

  /**
   * The subclass stores the model in mVm, sets its dirty bit, notifies listeners and requests a
   * rebind.
   */
  public abstract void setVm(@Nullable SettingViewModel vm);

  @Nullable
  public SettingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component. With attachToRoot true the new tree is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not added to any view group.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Maps a view of this layout that has already been inflated, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning a binding built for R.layout.activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
