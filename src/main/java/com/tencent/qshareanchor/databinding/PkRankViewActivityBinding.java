/*
 * Declares the typed binding for the pk_rank_view_activity layout. Public final fields give direct
 * access to its text views, row containers, rule lists and title bar, and mViewModel holds the
 * bound view model. The static inflate and bind methods create instances through ViewDataBinding
 * using this layout id. When no component is given they use DataBindingUtil's default component.
 * setViewModel is abstract, so storing the model and triggering a rebind is up to the subclass.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class PkRankViewActivityBinding extends ViewDataBinding {

  public final TextView actDes;

  public final RelativeLayout actDesRl;

  public final TextView actDesTv;

  public final TextView actName;

  public final RelativeLayout actNameRl;

  public final TextView actNameTv;

  public final LinearLayout interactiveRankLl;

  public final RecyclerView interactiveRuleRv;

  public final LinearLayout newFansRankLl;

  public final RecyclerView newFansRuleRv;

  public final TextView optionTv;

  public final LinearLayout popularityRankLl;

  public final RecyclerView popularityRuleRv;

  public final TitleBar titleBar;

  /**
   * Protected so the subclass can write it in setViewModel; getViewModel only reads it back and
   * may return null before a model is set.
   */
  protected PKRankShowViewModel mViewModel;

  /**
   * Receives views the subclass has already located and cast; _localFieldCount tells the parent
   * how many observable slots to reserve.
   */
  protected PkRankViewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actDes, RelativeLayout actDesRl, TextView actDesTv, TextView actName,
      RelativeLayout actNameRl, TextView actNameTv, LinearLayout interactiveRankLl,
      RecyclerView interactiveRuleRv, LinearLayout newFansRankLl, RecyclerView newFansRuleRv,
      TextView optionTv, LinearLayout popularityRankLl, RecyclerView popularityRuleRv,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actDes = actDes;
    this.actDesRl = actDesRl;
    this.actDesTv = actDesTv;
    this.actName = actName;
    this.actNameRl = actNameRl;
    this.actNameTv = actNameTv;
    this.interactiveRankLl = interactiveRankLl;
    this.interactiveRuleRv = interactiveRuleRv;
    this.newFansRankLl = newFansRankLl;
    this.newFansRuleRv = newFansRuleRv;
    this.optionTv = optionTv;
    this.popularityRankLl = popularityRankLl;
    this.popularityRuleRv = popularityRuleRv;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the model in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(PKRankShowViewModel viewModel);

  public PKRankShowViewModel getViewModel() {
    return mViewModel;
  }

  public static PkRankViewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component lets custom binding adapters be supplied instead of the default component.
   */
  @Deprecated
  public static PkRankViewActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<PkRankViewActivityBinding>inflateInternal(inflater, R.layout.pk_rank_view_activity, root, attachToRoot, component);
  }

  public static PkRankViewActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkRankViewActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<PkRankViewActivityBinding>inflateInternal(inflater, R.layout.pk_rank_view_activity, null, false, component);
  }

  public static PkRankViewActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PkRankViewActivityBinding bind(View view, Object component) {
    // The cast relies on the layout id resolving to this binding type for the given view.
    return (PkRankViewActivityBinding)bind(component, view, R.layout.pk_rank_view_activity);
  }
}
