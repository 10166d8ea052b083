/*
 * Holds typed references to the views of the pk_rank_rule_fragment layout and a slot for the
 * PKRankShowViewModel bound to it. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. When no component is passed, they
 * fill in DataBindingUtil's default component. The concrete subclass decides what setViewModel
 * does with the model.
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

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

/**
 * Abstract so the concrete binding can supply setViewModel and the binding logic, while callers
 * keep working with this type.
 */
public abstract class PkRankRuleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actDescTv;

  /**
   * Root of the layout: the concrete binding passes bindings[0], the view the whole layout was
   * mapped from.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView interactivePrizeTipsTv;

  @NonNull
  public final TextView interactivePrizeTv;

  @NonNull
  public final TextView newFansPrizeTipsTv;

  @NonNull
  public final TextView newFansPrizeTv;

  @NonNull
  public final TitleBar pkRankRuleTitle;

  @NonNull
  public final TextView popularityPrizeTipsTv;

  @NonNull
  public final TextView popularityPrizeTv;

  /**
   * Last model handed to setViewModel; it is null until one is set, and getViewModel returns it as
   * is.
   */
  protected PKRankShowViewModel mViewModel;

  /**
   * Views are stored in the order of this parameter list, so the caller must pass each view in its
   * matching position; swapping two TextViews would still compile but bind the wrong view.
   */
  protected PkRankRuleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actDescTv, ConstraintLayout contentCl, TextView interactivePrizeTipsTv,
      TextView interactivePrizeTv, TextView newFansPrizeTipsTv, TextView newFansPrizeTv,
      TitleBar pkRankRuleTitle, TextView popularityPrizeTipsTv, TextView popularityPrizeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actDescTv = actDescTv;
    this.contentCl = contentCl;
    this.interactivePrizeTipsTv = interactivePrizeTipsTv;
    this.interactivePrizeTv = interactivePrizeTv;
    this.newFansPrizeTipsTv = newFansPrizeTipsTv;
    this.newFansPrizeTv = newFansPrizeTv;
    this.pkRankRuleTitle = pkRankRuleTitle;
    this.popularityPrizeTipsTv = popularityPrizeTipsTv;
    this.popularityPrizeTv = popularityPrizeTv;
  }

  public abstract void setViewModel(@Nullable PKRankShowViewModel viewModel);

  @Nullable
  public PKRankShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PkRankRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so this call and the four-argument form
    // with that component give the same binding.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_rule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PkRankRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_rule_fragment, null, false, component);
  }

  @NonNull
  public static PkRankRuleFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankRuleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pk_rank_rule_fragment inflation; the library result is cast
    // to this type.
    return (PkRankRuleFragmentBinding)bind(component, view, R.layout.pk_rank_rule_fragment);
  }
}
