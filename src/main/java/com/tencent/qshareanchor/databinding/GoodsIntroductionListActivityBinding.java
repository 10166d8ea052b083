/*
 * Declares the generated binding for goods_introduction_list_activity, exposing its TitleBar and
 * one bindable BindViewAdapter. The subclass GoodsIntroductionListActivityBindingImpl implements
 * setAdapter and hands the adapter to the page's pull-to-refresh list. The static factories all
 * resolve to inflateInternal or bind with R.layout.goods_introduction_list_activity.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public abstract class GoodsIntroductionListActivityBinding extends ViewDataBinding {
  /**
   * Only the title bar is public; the list view is a private field of the subclass.
   */
  @NonNull
  public final TitleBar goodsIntroduceListTitle;

  /**
   * Adapter for the list; getAdapter returns whatever setAdapter last stored, or null before then.
   */
  @Bindable
  protected BindViewAdapter mAdapter;

  protected GoodsIntroductionListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar goodsIntroduceListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsIntroduceListTitle = goodsIntroduceListTitle;
  }

  public abstract void setAdapter(@Nullable BindViewAdapter adapter);

  @Nullable
  public BindViewAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The overloads without a component delegate with DataBindingUtil.getDefaultComponent() and always inflate
   * goods_introduction_list_activity.
   */
  @NonNull
  public static GoodsIntroductionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsIntroductionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal as given; with attachToRoot false the parent only
    // supplies layout parameters.
    return (GoodsIntroductionListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_introduction_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsIntroductionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsIntroductionListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the page with no parent, so the caller must place the returned root itself.
    return (GoodsIntroductionListActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_introduction_list_activity, null, false, component);
  }

  public static GoodsIntroductionListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsIntroductionListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (GoodsIntroductionListActivityBinding)bind(component, view, R.layout.goods_introduction_list_activity);
  }
}
