/*
 * Concrete binding for a goods row that turns a Goods item into an image, a title, a store line
 * and two visibility states. setItem stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings takes the mask under the lock and, when either bit
 * is set, reads the item's fields, using defaults when the item is null. It then derives the
 * source text and two visibilities and writes them all to the views. Views without expressions,
 * such as the badge, price and buttons, are only located by id and are not written here.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.Goods;

public class LiveGoodsManagerItemBindingImpl extends LiveGoodsManagerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 6 to 10; slots 0 to 5 hold views bound by expressions and are not in
        // this id table.
        sViewsWithIds.put(R.id.badge_tv, 6);
        sViewsWithIds.put(R.id.money_icon_tv, 7);
        sViewsWithIds.put(R.id.goods_price_tv, 8);
        sViewsWithIds.put(R.id.on_shelf_btn, 9);
        sViewsWithIds.put(R.id.record_introduction_btn, 10);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public LiveGoodsManagerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 sizes the bindings array for slots 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveGoodsManagerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        // Tags on the bound views and the root are reset to null after mapping, and setRootTag
        // then tags the root with this binding.
        this.goodsImageIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.goodsPriceExtraTv.setTag(null);
        this.goodsSourceTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView2 is an image at slot 2 with no public field; only its visibility is bound,
        // from item.status.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full bind on the next pass even when no item has been set.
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
        // 2 is the id used for item, matching notifyPropertyChanged(2) in setItem; other ids
        // return false and leave the binding unchanged.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.live.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Goods Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any pending 0x2, so a full bind that is already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The Goods item is not observed, so changes inside it after setItem do not rebind the
        // row; calling setItem again marks it dirty and refreshes it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets setItem calls made during this pass set a
            // fresh mask for the next one.
            mDirtyFlags = 0;
        }
        // The field is read once, so the whole pass works from a single item reference.
        com.tencent.qshareanchor.live.Goods item = mItem;
        java.lang.String goodsImageIvItemPrimaryImage = null;
        java.lang.String goodsNameTvItemTitle = null;
        java.lang.String goodsSourceTvStringGetStringGoodsSou0 = null;
        int goodsPriceExtraTvAndroidViewViewGONEMboundView200 = 0;
        java.lang.String itemStoreName = null;
        boolean itemStatusInt0x2Android0ViewViewVISIBLEAndroidVi0 = false;
        int itemStatus = 0;
        boolean itemIsMutiSku = false;
        int mboundView2AndroidViewViewGONEItemStatusInt0x20 = 0;

        // Runs when the item changed (0x1) or everything was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the locals keep their defaults: null strings, status 0 and
            // isMutiSku false. As a result, the price extra text and the status image both end up
            // GONE.
            if (item != null) {
                // read item.primaryImage
                goodsImageIvItemPrimaryImage = item.getPrimaryImage();
                // read item.storeName
                itemStoreName = item.getStoreName();
                // read item.title
                goodsNameTvItemTitle = item.getTitle();
                // read item.isMutiSku
                itemIsMutiSku = item.isMutiSku();
                // read item.status
                itemStatus = item.getStatus();
            }
            // Next, the store name is formatted into R.string.live_room_goods_source, and it may
            // be null when item is null. isMutiSku true gives VISIBLE for the price extra text,
            // and false gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsMutiSku) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read goodsSourceTv.getResources().getString(R.string.live_room_goods_source, item.storeName)
                goodsSourceTvStringGetStringGoodsSou0 = goodsSourceTv.getResources().getString(R.string.live_room_goods_source, itemStoreName);
                // read item.isMutiSku ? View.VISIBLE : View.GONE
                goodsPriceExtraTvAndroidViewViewGONEMboundView200 = ((itemIsMutiSku) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.status == 2
                itemStatusInt0x2Android0ViewViewVISIBLEAndroidVi0 = (itemStatus == 2);
            // Status 2 makes the image at slot 2 VISIBLE; any other status, including 0 from a
            // null item, gives GONE.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusInt0x2Android0ViewViewVISIBLEAndroidVi0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (item.status == 2) ? View.VISIBLE : View.GONE
                mboundView2AndroidViewViewGONEItemStatusInt0x20 = ((itemStatusInt0x2Android0ViewViewVISIBLEAndroidVi0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All values are computed before any view is written. The image URL goes through
        // CommonBindsKt.bindUrl with a null Drawable argument, and the texts go through
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.goodsImageIv, goodsImageIvItemPrimaryImage, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, goodsNameTvItemTitle);
            this.goodsPriceExtraTv.setVisibility(goodsPriceExtraTvAndroidViewViewGONEMboundView200);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSourceTv, goodsSourceTvStringGetStringGoodsSou0);
            this.mboundView2.setVisibility(mboundView2AndroidViewViewGONEItemStatusInt0x20);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
