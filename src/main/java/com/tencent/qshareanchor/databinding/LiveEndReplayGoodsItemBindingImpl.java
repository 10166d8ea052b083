/*
 * Binds a Goods item to one replay goods row. The constructor maps the row into a 7-slot array:
 * slots 1 to 3 hold views with expressions, and slots 4 to 6 come from sViewsWithIds. It then
 * invalidates to schedule the first bind. setItem sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the bits, reads the item's image URL, title and store name, and writes
 * the image, the name and a store-source string. No observable fields are tracked, so later
 * changes inside a Goods object are not picked up unless setItem is called again.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class LiveEndReplayGoodsItemBindingImpl extends LiveEndReplayGoodsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge_tv, 4);
        sViewsWithIds.put(R.id.money_icon_tv, 5);
        sViewsWithIds.put(R.id.goods_price_tv, 6);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * The array size 7 is one more than the highest slot, which is 6 for goods_price_tv.
     */
    public LiveEndReplayGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent view, @NonNull View root) {
        this(view, root, mapBindings(view, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveEndReplayGoodsItemBindingImpl(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(view, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.goodsImageIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.goodsSourceTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is inside mask 0x3, so a full invalidation rewrites every bound view,
                // just as a new item does.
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
        // Id 2 is the id setItem notifies; any other id returns false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.live.Goods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.live.Goods Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x3, so any setItem call, even with the same object, rewrites
            // all three views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock, so a setItem call during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemPrimaryImage0 = null;
        java.lang.String ItemGoodsSourceAndroidContentResourcesGetStringRStringLiveRoomGoodsSourceItemStoreName1 = null;
        java.lang.String ItemTitle2 = null;
        java.lang.String ItemStoreName3 = null;
        com.tencent.qshareanchor.live.Goods item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the URL, title and store name null. The store name is still
                // passed as a format argument to the live_room_goods_source string, so the source
                // text is produced even with no item.
                if (item != null) {
                    // read item.primaryImage
                    ItemPrimaryImage0 = item.getPrimaryImage();
                    // read item.storeName
                    ItemStoreName3 = item.getStoreName();
                    // read item.title
                    ItemTitle2 = item.getTitle();
                }


                // read goodsSourceTv.getResources().getString(R.string.live_room_goods_source, item.storeName)
                ItemGoodsSourceAndroidContentResourcesGetStringRStringLiveRoomGoodsSourceItemStoreName1 = goodsSourceTv.getResources().getString(R.string.live_room_goods_source, ItemStoreName3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable argument is null, so no fallback image is given to bindUrl
            // here.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.goodsImageIv, ItemPrimaryImage0, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, ItemTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsSourceTv, ItemGoodsSourceAndroidContentResourcesGetStringRStringLiveRoomGoodsSourceItemStoreName1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
