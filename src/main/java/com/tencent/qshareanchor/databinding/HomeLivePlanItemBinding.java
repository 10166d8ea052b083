/*
 * Declares the binding for one live-plan row from R.layout.home_live_plan_item. It exposes nine
 * public view handles (an action button, edit, menu and share images, an async image, a state view
 * and three text views) and four bindable variables: item, position, and the item and child click
 * presenters. Setters are abstract for the concrete subclass to implement, while the getters
 * return the protected fields the subclass last set. Every static inflate and bind overload ends
 * in ViewDataBinding with this layout id and casts the result, so a row binding is created first
 * and its variables are filled afterwards.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.model.LiveInfo;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;
import com.tencent.qshareanchor.widget.LiveStateingView;

public abstract class HomeLivePlanItemBinding extends ViewDataBinding {
  @NonNull
  public final Button homeLivePlanActionBtn;

  @NonNull
  public final ImageView liveEditIv;

  @NonNull
  public final AsyncImageView liveImageIv;

  @NonNull
  public final ImageView liveMenuIv;

  @NonNull
  public final TextView livePlanAssistantTv;

  @NonNull
  public final LiveStateingView livePlanState;

  @NonNull
  public final TextView livePlanTimeTv;

  @NonNull
  public final TextView livePlanTitle;

  @NonNull
  public final ImageView liveShareIv;

  /**
   * Presenter fields are protected so the subclass setters can store into them; the getters below
   * read the same fields.
   */
  protected ItemClickPresenter mItemPresenter;

  protected ItemChildClickPresenter mChildPresenter;

  /**
   * Boxed and nullable, so a row can exist before any position has been assigned.
   */
  protected Integer mPosition;

  protected LiveInfo mItem;

  /**
   * Stores the views the subclass located; each is final and annotated non-null for the binding's
   * lifetime.
   */
  protected HomeLivePlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button homeLivePlanActionBtn, ImageView liveEditIv, AsyncImageView liveImageIv,
      ImageView liveMenuIv, TextView livePlanAssistantTv, LiveStateingView livePlanState,
      TextView livePlanTimeTv, TextView livePlanTitle, ImageView liveShareIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLivePlanActionBtn = homeLivePlanActionBtn;
    this.liveEditIv = liveEditIv;
    this.liveImageIv = liveImageIv;
    this.liveMenuIv = liveMenuIv;
    this.livePlanAssistantTv = livePlanAssistantTv;
    this.livePlanState = livePlanState;
    this.livePlanTimeTv = livePlanTimeTv;
    this.livePlanTitle = livePlanTitle;
    this.liveShareIv = liveShareIv;
  }

  public abstract void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter);

  @Nullable
  public ItemClickPresenter getItemPresenter() {
    return mItemPresenter;
  }

  public abstract void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter);

  @Nullable
  public ItemChildClickPresenter getChildPresenter() {
    return mChildPresenter;
  }

  /**
   * Implemented by the subclass, which decides whether a new position triggers any view update.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable LiveInfo Item);

  @Nullable
  public LiveInfo getItem() {
    return mItem;
  }

  /**
   * Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the four-argument overload.
   */
  @NonNull
  public static HomeLivePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row through ViewDataBinding, so the object returned is the concrete binding for
    // this layout, then casts it.
    return (HomeLivePlanItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_live_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLivePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeLivePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add the returned root view, which also gets no
    // parent layout parameters at inflation.
    return (HomeLivePlanItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_live_plan_item, null, false, component);
  }

  public static HomeLivePlanItemBinding bind(@NonNull View view) {
    // Uses the default binding component, as the non-deprecated inflate overloads do.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLivePlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout instead of creating one, casting the result
    // to this type.
    return (HomeLivePlanItemBinding)bind(component, view, R.layout.home_live_plan_item);
  }
}
