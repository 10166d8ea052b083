/*
 * Declares the views and the single item variable of the relation_q_share_item layout, plus static
 * factories; a subclass implements setItem and the binding pass. Inflation passes the layout id to
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view of that layout.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.bindlist.relationlist.RelationQShareEntity;

public abstract class RelationQShareItemBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView headIv;

  @NonNull
  public final ConstraintLayout nameLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView relationQShareItemTimeTv;

  @NonNull
  public final Button unbindBtn;

  /**
   * Set only through the subclass setItem; getItem returns null until then.
   */
  protected RelationQShareEntity mItem;

  /**
   * The passed views are stored in public final fields and never replaced afterward.
   */
  protected RelationQShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView headIv, ConstraintLayout nameLl, TextView nameTv, TextView phoneTv,
      TextView relationQShareItemTimeTv, Button unbindBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.nameLl = nameLl;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.relationQShareItemTimeTv = relationQShareItemTimeTv;
    this.unbindBtn = unbindBtn;
  }

  /**
   * The subclass stores the entity and marks it dirty; the text and visibility values are
   * recomputed from it on the next pass.
   */
  public abstract void setItem(@Nullable RelationQShareEntity item);

  @Nullable
  public RelationQShareEntity getItem() {
    return mItem;
  }

  @NonNull
  public static RelationQShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * As in LayoutInflater, attachToRoot decides whether the inflated row is added to root or only
   * takes its layout params from it.
   */
  @NonNull
  @Deprecated
  public static RelationQShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RelationQShareItemBinding)ViewDataBinding.<RelationQShareItemBinding>inflateInternal(inflater, R.layout.relation_q_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static RelationQShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the row's root gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static RelationQShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RelationQShareItemBinding)ViewDataBinding.<RelationQShareItemBinding>inflateInternal(inflater, R.layout.relation_q_share_item, null, false, component);
  }

  /**
   * Binds with the default component; the view must come from relation_q_share_item.
   */
  public static RelationQShareItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RelationQShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RelationQShareItemBinding)bind(component, view, R.layout.relation_q_share_item);
  }
}
