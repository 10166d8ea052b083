/*
 * Declares the binding type for the bindingadapter_holder layout, with three variables (presenter
 * text, item and position) held in protected fields. The concrete subclass assigns these fields
 * and the getters read them back. Every static inflate and bind helper ends in inflateInternal or
 * bind with R.layout.bindingadapter_holder, using the default component when none is passed.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public abstract class BindingadapterHolderBinding extends ViewDataBinding {
  protected String mPresenter;

  protected Object mItem;

  protected Integer mPosition;

  protected BindingadapterHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(String Presenter);

  public abstract void setItem(Object Item);

  public abstract void setPosition(Integer Position);

  public String getPresenter() {
    return mPresenter;
  }

  public Object getItem() {
    return mItem;
  }

  public Integer getPosition() {
    return mPosition;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the view is not added to it.
   */
  public static BindingadapterHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingadapterHolderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BindingadapterHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bindingadapter_holder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  public static BindingadapterHolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingadapterHolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BindingadapterHolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bindingadapter_holder, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast assumes that view came from the bindingadapter_holder
   * layout.
   */
  public static BindingadapterHolderBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BindingadapterHolderBinding bind(View view, Object component) {
    return (BindingadapterHolderBinding)bind(component, view, R.layout.bindingadapter_holder);
  }
}
