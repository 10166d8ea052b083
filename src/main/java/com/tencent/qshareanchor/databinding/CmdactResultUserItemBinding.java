/*
 * Declares the binding type for one row of the cmdact_result_user_item layout. It holds an image
 * view and a name text view fixed at construction, plus a single CmdActUserEntity item variable.
 * The subclass implements setItem, and getItem returns the stored item, which is null until set.
 * Every static inflate and bind helper resolves to R.layout.cmdact_result_user_item, using the
 * default binding component when none is passed.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.command.model.CmdActUserEntity;
import com.tencent.qshareanchor.base.image.AsyncImageView;

public abstract class CmdactResultUserItemBinding extends ViewDataBinding {
  public final AsyncImageView prizeResultHeaderIv;

  public final TextView prizeResultNameTv;

  /**
   * Protected so a subclass setter can assign it and getItem can read it back.
   */
  protected CmdActUserEntity mItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the two views are kept as final fields for
   * the life of the binding.
   */
  protected CmdactResultUserItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AsyncImageView prizeResultHeaderIv, TextView prizeResultNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeResultHeaderIv = prizeResultHeaderIv;
    this.prizeResultNameTv = prizeResultNameTv;
  }

  public abstract void setItem(CmdActUserEntity Item);

  public CmdActUserEntity getItem() {
    return mItem;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the row is not added to it.
   */
  public static CmdactResultUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmdactResultUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CmdactResultUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cmdact_result_user_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned view
   * itself.
   */
  public static CmdactResultUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmdactResultUserItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CmdactResultUserItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cmdact_result_user_item, null, false, component);
  }

  /**
   * The cast assumes the view was inflated from cmdact_result_user_item.
   */
  public static CmdactResultUserItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmdactResultUserItemBinding bind(View view, Object component) {
    return (CmdactResultUserItemBinding)bind(component, view, R.layout.cmdact_result_user_item);
  }
}
