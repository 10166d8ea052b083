/*
 * Holds typed references to the six views of one pk_rank_show_item layout and the RankEntity bound
 * to it. The inflate factories and bind all go through ViewDataBinding with the pk_rank_show_item
 * layout id. They use DataBindingUtil's default component when none is given. setItem is abstract,
 * so how the entity reaches the views is up to the concrete binding.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.pkrank.show.RankEntity;
import com.tencent.qshareanchor.widget.DinTypeTextView;

public abstract class PkRankShowItemBinding extends ViewDataBinding {
  @NonNull
  public final AsyncImageView headIv;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final DinTypeTextView rankPointNumber;

  @NonNull
  public final TextView rankSendPrizeTv;

  @NonNull
  public final TextView rankTv;

  /**
   * Entity last passed to setItem; getItem returns it as is, or null before any is set.
   */
  protected RankEntity mItem;

  /**
   * Views are stored in this parameter order, so the concrete binding must pass its mapped views
   * in the same positions.
   */
  protected PkRankShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AsyncImageView headIv, TextView nickNameTv, ImageView rankIcon,
      DinTypeTextView rankPointNumber, TextView rankSendPrizeTv, TextView rankTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headIv = headIv;
    this.nickNameTv = nickNameTv;
    this.rankIcon = rankIcon;
    this.rankPointNumber = rankPointNumber;
    this.rankSendPrizeTv = rankSendPrizeTv;
    this.rankTv = rankTv;
  }

  public abstract void setItem(@Nullable RankEntity item);

  @Nullable
  public RankEntity getItem() {
    return mItem;
  }

  @NonNull
  public static PkRankShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, matching the four-argument form called
    // with that component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_show_item, root, attachToRoot, component);
  }

  @NonNull
  public static PkRankShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the row root comes back detached with no container
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.pk_rank_show_item, null, false, component);
  }

  @NonNull
  public static PkRankShowItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PkRankShowItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pk_rank_show_item inflation; the library result is cast to
    // this type.
    return (PkRankShowItemBinding)bind(component, view, R.layout.pk_rank_show_item);
  }
}
