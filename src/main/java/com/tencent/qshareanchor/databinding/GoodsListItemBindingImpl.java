/*
 * Binds one LiveGoodsEntity to a goods row. setItem, or setVariable with id 2, stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes
 * and clears the flags under the lock and reads the image, title, stock quantity and multi-SKU
 * flag. It formats the stock through a string resource, turns the flag into a visibility value,
 * and writes all four bound views. The money icon and price text views are only located by id and
 * receive no values here.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity;

public class GoodsListItemBindingImpl extends GoodsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The money icon and price views have ids but no binding expressions, so they get fixed
        // slots 5 and 6.
        sViewsWithIds.put(R.id.money_icon_tv, 5);
        sViewsWithIds.put(R.id.goods_price_tv, 6);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public GoodsListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0, the four bound views at 1 to 4, and the two id-only views at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GoodsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, which is why the price view comes from
        // slot 6 although it is the fourth argument.
        super(bindingComponent, root, 0
                , (AsyncImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        // Only the root and the four bound views carry tags from mapBindings, so only they are
        // cleared.
        this.goodsImageIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.goodsPriceExtraTv.setTag(null);
        this.goodsStockTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because executeBindings tests the
                // mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the only variable accepted; any other id returns false, and a
            // non-LiveGoodsEntity value fails the cast.
            if (2 == variableId) {
                setItem((LiveGoodsEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable LiveGoodsEntity Item) {
        // The item is stored before its bit is raised, so the deferred pass reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together under the lock keeps a setItem that runs during
        // this pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemPrimaryImage = null;
        java.lang.String itemTitle = null;
        int itemSpuQuantity = 0;
        int goodsPriceExtraTvAndroidVISIBLEGONE = 0;
        boolean itemMutiSku = false;
        java.lang.String goodsStockTvResourcesGetStringGoodsListItemStockItemSpuQuantity = null;
        com.tencent.qshareanchor.establish.model.LiveGoodsEntity Item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, the defaults stay: a quantity of 0 and a multi-SKU flag of false.
            // The stock text is then formatted with 0, and the extra-price view is hidden.
            if (Item != null) {
                // read Item.spuQuantity
                itemSpuQuantity = Item.getSpuQuantity();
                // read Item.primaryImage
                itemPrimaryImage = Item.getPrimaryImage();
                // read Item.title
                itemTitle = Item.getTitle();
                // read Item.mutiSku
                itemMutiSku = Item.isMutiSku();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemMutiSku) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read @{@string/goods_list_item_stock(item.spuQuantity)}
            goodsStockTvResourcesGetStringGoodsListItemStockItemSpuQuantity = goodsStockTv.getResources().getString(R.string.goods_list_item_stock, itemSpuQuantity);

            // read item.mutiSku ? View.VISIBLE : View.GONE
            goodsPriceExtraTvAndroidVISIBLEGONE = ((itemMutiSku) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same 0x3 mask as above, so every non-empty pass rewrites all four bound views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.goodsImageIv, itemPrimaryImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemTitle);
            // A multi-SKU item gives VISIBLE; any other item gives GONE, which hides the view and
            // also removes its space from the layout.
            this.goodsPriceExtraTv.setVisibility(goodsPriceExtraTvAndroidVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsStockTv, goodsStockTvResourcesGetStringGoodsListItemStockItemSpuQuantity);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

}
