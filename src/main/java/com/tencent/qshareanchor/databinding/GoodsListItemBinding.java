/*
 * Abstract binding for the goods_list_item layout. It exposes six child views as final fields and
 * holds a LiveGoodsEntity item that the subclass's setItem fills; getItem returns the last item
 * stored, or null before any call. The static factories inflate a new view or wrap an existing one
 * through ViewDataBinding.inflateInternal or bind with R.layout.goods_list_item, and cast the
 * result to this type.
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
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity;

public abstract class GoodsListItemBinding extends ViewDataBinding {

    public final AsyncImageView goodsImageIv;
    public final TextView goodsNameTv;
    public final TextView goodsPriceExtraTv;
    public final TextView goodsPriceTv;
    public final TextView goodsStockTv;
    public final TextView moneyIconTv;
    /**
     * Written by the subclass's setItem and read by its executeBindings.
     */
    protected LiveGoodsEntity mItem;

    protected GoodsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AsyncImageView goodsImageIv
        , TextView goodsNameTv
        , TextView goodsPriceExtraTv
        , TextView goodsPriceTv
        , TextView goodsStockTv
        , TextView moneyIconTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goodsImageIv = goodsImageIv;
        this.goodsNameTv = goodsNameTv;
        this.goodsPriceExtraTv = goodsPriceExtraTv;
        this.goodsPriceTv = goodsPriceTv;
        this.goodsStockTv = goodsStockTv;
        this.moneyIconTv = moneyIconTv;
    }

    /**
     * An implementation must store the item in mItem and request a rebind; passing null is
     * allowed.
     */
    public abstract void setItem(@Nullable LiveGoodsEntity item);

    @Nullable
    public LiveGoodsEntity getItem() {
        return mItem;
    }

    @NonNull
    public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component. The overloads with an explicit component are deprecated.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if R.layout.goods_list_item resolves to another binding class.
        return (GoodsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root view itself.
        return (GoodsListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.goods_list_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from goods_list_item rather than inflating a new one.
     */
    public static GoodsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoodsListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (GoodsListItemBinding)bind(component, view, R.layout.goods_list_item);
    }
}
