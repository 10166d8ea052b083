/*
 * Declares the binding class for the live editing screen layout. It keeps fifteen view references,
 * including a title bar, two cover images, two switch buttons and several text views. It also
 * holds a RefreshPresenter and an EditLiveViewModel variable. A concrete subclass must fill the
 * views through the protected constructor and implement both setters, while the getters here
 * return the stored variables. Instances come from the static inflate and bind factories, which
 * pass R.layout.edit_live_activity to ViewDataBinding and cast what it returns.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.edit.EditLiveViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.SwitchButton;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class EditLiveActivityBinding extends ViewDataBinding {
  public final FrameLayout createLiveContainer;

  public final AsyncImageView createLiveCoverOneContent;

  public final AsyncImageView createLiveCoverTwoContent;

  public final TitleBar createLiveTitleBar;

  public final SwitchButton editLiveAdvanceComment;

  public final LinearLayout editLiveAdvanceContent;

  public final TextView editLiveAssistantPhone;

  public final TextView editLiveCommit;

  public final TextView editLiveGoods;

  public final TextView editLiveGoodsCount;

  public final SwitchButton editLiveSb;

  public final TextView editLiveTime;

  public final TextView tvLiveContent;

  public final TextView tvLiveTitle;

  public final TextView tvPushCount;

  /**
   * Both variable fields are protected so the implementing setters can write them, and they stay
   * null until set.
   */
  protected RefreshPresenter mRefreshPresenter;

  protected EditLiveViewModel mVm;

  /**
   * Views are taken positionally in field order, so a subclass must pass them in exactly this
   * order. The base constructor runs first with the component, the root and the observed field
   * count.
   */
  protected EditLiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout createLiveContainer, AsyncImageView createLiveCoverOneContent,
      AsyncImageView createLiveCoverTwoContent, TitleBar createLiveTitleBar,
      SwitchButton editLiveAdvanceComment, LinearLayout editLiveAdvanceContent,
      TextView editLiveAssistantPhone, TextView editLiveCommit, TextView editLiveGoods,
      TextView editLiveGoodsCount, SwitchButton editLiveSb, TextView editLiveTime,
      TextView tvLiveContent, TextView tvLiveTitle, TextView tvPushCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createLiveContainer = createLiveContainer;
    this.createLiveCoverOneContent = createLiveCoverOneContent;
    this.createLiveCoverTwoContent = createLiveCoverTwoContent;
    this.createLiveTitleBar = createLiveTitleBar;
    this.editLiveAdvanceComment = editLiveAdvanceComment;
    this.editLiveAdvanceContent = editLiveAdvanceContent;
    this.editLiveAssistantPhone = editLiveAssistantPhone;
    this.editLiveCommit = editLiveCommit;
    this.editLiveGoods = editLiveGoods;
    this.editLiveGoodsCount = editLiveGoodsCount;
    this.editLiveSb = editLiveSb;
    this.editLiveTime = editLiveTime;
    this.tvLiveContent = tvLiveContent;
    this.tvLiveTitle = tvLiveTitle;
    this.tvPushCount = tvPushCount;
  }

  /**
   * Abstract; getRefreshPresenter only returns what an implementation of this setter stored in
   * mRefreshPresenter.
   */
  public abstract void setRefreshPresenter(@Nullable RefreshPresenter refreshPresenter);

  @Nullable
  public RefreshPresenter getRefreshPresenter() {
    return mRefreshPresenter;
  }

  /**
   * Abstract; getVm only returns what an implementation of this setter stored in mVm.
   */
  public abstract void setVm(@Nullable EditLiveViewModel vm);

  @Nullable
  public EditLiveViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static EditLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, the same as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.edit_live_activity through ViewDataBinding.inflateInternal. With
    // attachToRoot false, root only lends layout parameters and the caller adds the view.
    return ViewDataBinding.<EditLiveActivityBinding>inflateInternal(inflater, R.layout.edit_live_activity, root, attachToRoot, component);
  }

  @NonNull
  public static EditLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the returned binding's root is not yet in any view
    // hierarchy.
    return ViewDataBinding.<EditLiveActivityBinding>inflateInternal(inflater, R.layout.edit_live_activity, null, false, component);
  }

  public static EditLiveActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditLiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from edit_live_activity, since bind looks up or
    // creates the binding for that layout id.
    return (EditLiveActivityBinding)bind(component, view, R.layout.edit_live_activity);
  }
}
