/*
 * Holds typed references to the sixteen views of the pk_rank_show_fragment layout, plus the
 * PKRankShowViewModel that drives them. The views include a tab strip, a RecyclerView, several
 * constraint areas, and an update panel with time, pause and tips views. The inflate and bind
 * factories go through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is passed. setViewModel is left to the concrete binding, which observes
 * parts of the model and pushes them into some of these views.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.widget.VerticalScrollTextView;

public abstract class PkRankShowFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  /**
   * Root of the layout: the concrete binding passes bindings[0].
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TextView pkRankExplainTipsTv;

  @NonNull
  public final ConstraintLayout pkRankPrizeCl;

  @NonNull
  public final ImageView pkRankPrizeIv;

  @NonNull
  public final VerticalScrollTextView pkRankRuleContentTv;

  @NonNull
  public final TextView pkRankRuleTv;

  @NonNull
  public final RecyclerView pkRankRv;

  @NonNull
  public final ConstraintLayout pkRankTipsAreaCl;

  @NonNull
  public final ConstraintLayout pkRankUpdateCl;

  /**
   * The concrete binding sets this view's text, text color and background from the model's
   * isUpdateRunning value, so values set by hand are overwritten on the next rebind that touches
   * it.
   */
  @NonNull
  public final TextView pkRankUpdatePauseTv;

  @NonNull
  public final TextView pkRankUpdateRestoreTipsTv;

  @NonNull
  public final TextView pkRankUpdateTimeTipsTv;

  /**
   * Shows the model's updateTime string and is rebound whenever that LiveData reports a change or
   * the model is replaced.
   */
  @NonNull
  public final TextView pkRankUpdateTimeTv;

  @NonNull
  public final ImageView pkRankUpdateTipsIv;

  @NonNull
  public final TabLayout topTabLayout;

  /**
   * Model last passed to setViewModel, read once per executeBindings pass; while it is null, the
   * update panel shows its not-running state.
   */
  protected PKRankShowViewModel mViewModel;

  /**
   * Sixteen view parameters in a fixed order; the concrete binding fills them from its bindings
   * array by index, so this list and those indices must change together.
   */
  protected PkRankShowFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ConstraintLayout contentCl, TextView pkRankExplainTipsTv,
      ConstraintLayout pkRankPrizeCl, ImageView pkRankPrizeIv,
      VerticalScrollTextView pkRankRuleContentTv, TextView pkRankRuleTv, RecyclerView pkRankRv,
      ConstraintLayout pkRankTipsAreaCl, ConstraintLayout pkRankUpdateCl,
      TextView pkRankUpdatePauseTv, TextView pkRankUpdateRestoreTipsTv,
      TextView pkRankUpdateTimeTipsTv, TextView pkRankUpdateTimeTv, ImageView pkRankUpdateTipsIv,
      TabLayout topTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.contentCl = contentCl;
    this.pkRankExplainTipsTv = pkRankExplainTipsTv;
    this.pkRankPrizeCl = pkRankPrizeCl;
    this.pkRankPrizeIv = pkRankPrizeIv;
    this.pkRankRuleContentTv = pkRankRuleContentTv;
    this.pkRankRuleTv = pkRankRuleTv;
    this.pkRankRv = pkRankRv;
    this.pkRankTipsAreaCl = pkRankTipsAreaCl;
    this.pkRankUpdateCl = pkRankUpdateCl;
    this.pkRankUpdatePauseTv = pkRankUpdatePauseTv;
    this.pkRankUpdateRestoreTipsTv = pkRankUpdateRestoreTipsTv;
    this.pkRankUpdateTimeTipsTv = pkRankUpdateTimeTipsTv;
    this.pkRankUpdateTimeTv = pkRankUpdateTimeTv;
    this.pkRankUpdateTipsIv = pkRankUpdateTipsIv;
    this.topTabLayout = topTabLayout;
  }

  public abstract void setViewModel(@Nullable PKRankShowViewModel viewModel);

  @Nullable
  public PKRankShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PkRankShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, matching the four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_show_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PkRankShowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached and gets no layout params
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_show_fragment, null, false, component);
  }

  @NonNull
  public static PkRankShowFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pk_rank_show_fragment inflation; the library result is cast
    // to this type.
    return (PkRankShowFragmentBinding)bind(component, view, R.layout.pk_rank_show_fragment);
  }
}
