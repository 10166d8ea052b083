/*
 * Declares the binding type for the PK rank update explanation screen. It exposes a content
 * ConstraintLayout and a TitleBar from the pk_rank_update_explain_fragment layout, plus one
 * bindable PKRankShowViewModel. setViewModel is left to a subclass, and getViewModel returns the
 * stored field. The static inflate overloads build the views from this layout through
 * inflateInternal, while bind wraps a view that already exists; each uses DataBindingUtil's
 * default component unless one is passed.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class PkRankUpdateExplainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final TitleBar pkRankUpdateExplainTitle;

  /**
   * Read back unchanged by getViewModel and may be null.
   */
  @Bindable
  protected PKRankShowViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class as the number of observable fields this binding
   * watches.
   */
  protected PkRankUpdateExplainFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentCl, TitleBar pkRankUpdateExplainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCl = contentCl;
    this.pkRankUpdateExplainTitle = pkRankUpdateExplainTitle;
  }

  public abstract void setViewModel(@Nullable PKRankShowViewModel viewModel);

  @Nullable
  public PKRankShowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PkRankUpdateExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout params.
   */
  @NonNull
  @Deprecated
  public static PkRankUpdateExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PkRankUpdateExplainFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_update_explain_fragment, root, attachToRoot, component);
      }

  @NonNull
  public static PkRankUpdateExplainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @NonNull
  @Deprecated
  public static PkRankUpdateExplainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the layout's root gets no layout params from a parent.
    return (PkRankUpdateExplainFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_update_explain_fragment, null, false, component);
      }

  public static PkRankUpdateExplainFragmentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
      }

  @Deprecated
  public static PkRankUpdateExplainFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of bind with this layout id to this binding type.
    return (PkRankUpdateExplainFragmentBinding)bind(component, view, R.layout.pk_rank_update_explain_fragment);
  }
}
