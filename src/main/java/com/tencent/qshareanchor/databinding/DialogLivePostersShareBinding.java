/*
 * Declares the data binding class for the live poster share dialog layout. It holds typed
 * references to the twenty views of R.layout.dialog_live_posters_share and one ShareLiveViewModel
 * variable. Callers get instances through the static inflate and bind factories, which pass the
 * layout id to ViewDataBinding and cast what it returns. A concrete subclass fills the view fields
 * through the protected constructor and implements setVm. After inflating or binding, callers set
 * the view model, and the library then applies the bindings to the views.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel;
import com.tencent.qshareanchor.widget.LoadingView;

public abstract class DialogLivePostersShareBinding extends ViewDataBinding {
  public final ImageView dialogShareDelete;

  public final LinearLayout parent;

  public final View shareBottomBg;

  public final ImageView shareBottomDeleteBt;

  public final AsyncImageView shareCodeHeader;

  public final LinearLayout shareFriendsCircle;

  public final AsyncImageView shareImageHeader;

  public final View shareLine;

  public final TextView shareLongIdentify;

  public final LinearLayout sharePeople;

  public final ConstraintLayout sharePosters;

  public final TextView sharePostersStartTimeView;

  public final TextView sharePostersTitle;

  public final AsyncImageView shareQrCodeImg;

  public final LinearLayout shareSavePosters;

  public final ConstraintLayout shareTitle;

  public final View shareTopBg;

  public final TextView shareUserName;

  public final TextView shareWonderfulDes;

  public final LoadingView staLoadingView;

  /**
   * Holds the current view model. The subclass's setVm writes it and getVm reads it back, so it is
   * null until setVm is called.
   */
  protected ShareLiveViewModel mVm;

  /**
   * Runs the base constructor with the component, the root and the count of observed local fields,
   * then stores each view in its matching field. Views are passed positionally, so the subclass's
   * super call must list them in exactly this parameter order.
   */
  protected DialogLivePostersShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogShareDelete, LinearLayout parent, View shareBottomBg,
      ImageView shareBottomDeleteBt, AsyncImageView shareCodeHeader,
      LinearLayout shareFriendsCircle, AsyncImageView shareImageHeader, View shareLine,
      TextView shareLongIdentify, LinearLayout sharePeople, ConstraintLayout sharePosters,
      TextView sharePostersStartTimeView, TextView sharePostersTitle,
      AsyncImageView shareQrCodeImg, LinearLayout shareSavePosters, ConstraintLayout shareTitle,
      View shareTopBg, TextView shareUserName, TextView shareWonderfulDes,
      LoadingView staLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogShareDelete = dialogShareDelete;
    this.parent = parent;
    this.shareBottomBg = shareBottomBg;
    this.shareBottomDeleteBt = shareBottomDeleteBt;
    this.shareCodeHeader = shareCodeHeader;
    this.shareFriendsCircle = shareFriendsCircle;
    this.shareImageHeader = shareImageHeader;
    this.shareLine = shareLine;
    this.shareLongIdentify = shareLongIdentify;
    this.sharePeople = sharePeople;
    this.sharePosters = sharePosters;
    this.sharePostersStartTimeView = sharePostersStartTimeView;
    this.sharePostersTitle = sharePostersTitle;
    this.shareQrCodeImg = shareQrCodeImg;
    this.shareSavePosters = shareSavePosters;
    this.shareTitle = shareTitle;
    this.shareTopBg = shareTopBg;
    this.shareUserName = shareUserName;
    this.shareWonderfulDes = shareWonderfulDes;
    this.staLoadingView = staLoadingView;
  }

  /**
   * The subclass implements this: besides storing the model, it marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable ShareLiveViewModel vm);

  @Nullable
  public ShareLiveViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static DialogLivePostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, so callers without their own component get the same result as
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_live_posters_share through ViewDataBinding.inflateInternal, which
    // builds the binding from the inflated view. With attachToRoot true the view is added to root;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<DialogLivePostersShareBinding>inflateInternal(inflater, R.layout.dialog_live_posters_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivePostersShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivePostersShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add binding.getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<DialogLivePostersShareBinding>inflateInternal(inflater, R.layout.dialog_live_posters_share, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static DialogLivePostersShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivePostersShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result, so the view
    // passed in must come from R.layout.dialog_live_posters_share.
    return (DialogLivePostersShareBinding)bind(component, view, R.layout.dialog_live_posters_share);
  }
}
