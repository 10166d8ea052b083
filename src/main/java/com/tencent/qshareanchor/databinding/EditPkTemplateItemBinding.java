/*
 * Declares the generated binding for the edit_pk_template_item layout: it keeps typed references
 * to the rule text view and its icon, holds one bindable EditPKTemplateRuleEntity item, and offers
 * static inflate and bind factories that resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.edit_pk_template_item. The subclass EditPkTemplateItemBindingImpl in this package
 * passes the view references through the constructor and implements setItem.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateRuleEntity;

/**
 * Abstract, so the binding logic lives in a subclass; the view fields are final and set once in
 * the constructor.
 */
public abstract class EditPkTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ruleContentIconIv;

  @NonNull
  public final TextView ruleContentTv;

  @Bindable
  protected EditPKTemplateRuleEntity mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * EditPkTemplateItemBindingImpl passes 0.
   */
  protected EditPkTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ruleContentIconIv, TextView ruleContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ruleContentIconIv = ruleContentIconIv;
    this.ruleContentTv = ruleContentTv;
  }

  public abstract void setItem(@Nullable EditPKTemplateRuleEntity item);

  @Nullable
  public EditPKTemplateRuleEntity getItem() {
    return mItem;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the component-taking overloads, so both
   * paths inflate the same layout.
   */
  @NonNull
  public static EditPkTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPkTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; root and attachToRoot follow LayoutInflater
    // rules, so with attachToRoot false the parent only supplies layout parameters.
    return (EditPkTemplateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_pk_template_item, root, attachToRoot, component);
  }

  @NonNull
  public static EditPkTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditPkTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (EditPkTemplateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_pk_template_item, null, false, component);
  }

  public static EditPkTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditPkTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from edit_pk_template_item instead of inflating a new one.
    return (EditPkTemplateItemBinding)bind(component, view, R.layout.edit_pk_template_item);
  }
}
