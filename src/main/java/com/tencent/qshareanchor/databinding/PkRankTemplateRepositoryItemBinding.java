/*
 * Declares the binding type for one row of the rank template list. It holds seven views from the
 * pk_rank_template_repository_item layout and a single bindable PKRankTemplate item. The subclass
 * implements setItem to store the item and refresh the row, and getItem returns what was last
 * stored. The inflate and bind factories either build the views or wrap existing ones, each ending
 * in inflateInternal or bind with this layout id, using DataBindingUtil's default component unless
 * one is passed.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplate;

public abstract class PkRankTemplateRepositoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView interactiveRankTv;

  @NonNull
  public final TextView newFansRankTv;

  @NonNull
  public final ConstraintLayout pkRankTemplateContentCl;

  @NonNull
  public final TextView pkRankTemplateItemDeleteTv;

  @NonNull
  public final TextView popularityRankTv;

  @NonNull
  public final AppCompatImageView templateEditIv;

  @NonNull
  public final TextView templateNameTv;

  /**
   * Set through the subclass's setItem; with null the subclass leaves the name text null and hides
   * all three rank labels.
   */
  @Bindable
  protected PKRankTemplate mItem;

  /**
   * Receives views already cast from the inflated layout; the content layout, edit icon and delete
   * text have no expressions, and the other four are bound from the item.
   */
  protected PkRankTemplateRepositoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView interactiveRankTv, TextView newFansRankTv,
      ConstraintLayout pkRankTemplateContentCl, TextView pkRankTemplateItemDeleteTv,
      TextView popularityRankTv, AppCompatImageView templateEditIv, TextView templateNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactiveRankTv = interactiveRankTv;
    this.newFansRankTv = newFansRankTv;
    this.pkRankTemplateContentCl = pkRankTemplateContentCl;
    this.pkRankTemplateItemDeleteTv = pkRankTemplateItemDeleteTv;
    this.popularityRankTv = popularityRankTv;
    this.templateEditIv = templateEditIv;
    this.templateNameTv = templateNameTv;
  }

  public abstract void setItem(@Nullable PKRankTemplate item);

  @Nullable
  public PKRankTemplate getItem() {
    return mItem;
  }

  /**
   * With attachToRoot false the parent only supplies layout params and the returned root is not
   * added to it.
   */
  @NonNull
  public static PkRankTemplateRepositoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @NonNull
  @Deprecated
  public static PkRankTemplateRepositoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PkRankTemplateRepositoryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_template_repository_item, root, attachToRoot, component);
      }

  @NonNull
  public static PkRankTemplateRepositoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @NonNull
  @Deprecated
  public static PkRankTemplateRepositoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PkRankTemplateRepositoryItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_template_repository_item, null, false, component);
      }

  /**
   * Wraps a row view that was already inflated from this layout.
   */
  public static PkRankTemplateRepositoryItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @Deprecated
  public static PkRankTemplateRepositoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PkRankTemplateRepositoryItemBinding)bind(component, view, R.layout.pk_rank_template_repository_item);
  }
}
