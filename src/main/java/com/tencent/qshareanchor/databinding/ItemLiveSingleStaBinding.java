/*
 * Abstract binding for the item_live_single_sta layout. It exposes the name TextView and the value
 * DinTypeTextView as fields and holds the LiveSingleDataStatisticalModel shown in them. Every
 * static inflate and bind helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_live_single_sta and casts the result to this type. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(). A concrete subclass implements setItem and
 * the view updates.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel;
import com.tencent.qshareanchor.widget.DinTypeTextView;

public abstract class ItemLiveSingleStaBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataName;

  @NonNull
  public final DinTypeTextView dataValue;

  /**
   * Last model given to setItem. getItem reads it back, and the subclass reads it when it binds.
   */
  protected LiveSingleDataStatisticalModel mItem;

  /**
   * Subclasses pass in the views they found. _localFieldCount is the number of observable fields
   * the binding watches.
   */
  protected ItemLiveSingleStaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataName, DinTypeTextView dataValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataName = dataName;
    this.dataValue = dataValue;
  }

  public abstract void setItem(@Nullable LiveSingleDataStatisticalModel item);

  @Nullable
  public LiveSingleDataStatisticalModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLiveSingleStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSingleStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLiveSingleStaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_live_single_sta, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and the layout parameters on the root are
   * not resolved against a parent.
   */
  @NonNull
  public static ItemLiveSingleStaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLiveSingleStaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with root null and attachToRoot false.
    return (ItemLiveSingleStaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_live_single_sta, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_live_single_sta, using the default component.
   */
  public static ItemLiveSingleStaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLiveSingleStaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLiveSingleStaBinding)bind(component, view, R.layout.item_live_single_sta);
  }
}
