/*
 * Binds a Goods item to one row of an unavailable-goods list: the item's primary image URL goes to
 * an AsyncImageView through bindUrl, and its title goes to a TextView. setItem and invalidateAll
 * set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, and writes both views whenever bit 0x1 or 0x2 was set. The
 * price TextView is only located by id and is never written here.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.live.Goods;

public class UnavailableGoodsListItemBindingImpl extends UnavailableGoodsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The price view has no binding expression, so it is found by id and put in slot 3 of the
        // bindings array, which lets the constructor pass it to the superclass.
        sViewsWithIds.put(R.id.unavailable_goods_item_price_tv, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public UnavailableGoodsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: slot 0 holds the root LinearLayout, slots 1 and 2
        // hold the image and name views, and slot 3 holds the price view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UnavailableGoodsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AsyncImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags used only to find these views during mapping are cleared, so the tag slots are
        // free again.
        this.mboundView0.setTag(null);
        this.unavailableGoodsItemIv.setTag(null);
        this.unavailableGoodsItemNameTv.setTag(null);
        setRootTag(root);
        // Forces a first full bind once the views are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only flag 0x2 remains; it still passes the
                // 0x3 mask in executeBindings, so both views are refreshed.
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
        // variable id 2 is the "item" variable
        if (2 == variableId) {
            setItem((Goods) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable Goods Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; it is OR-ed in so a pending 0x2 from
            // invalidateAll is kept.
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
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a setItem that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Goods item = mItem;
        String itemTitle = null;
        String itemPrimaryImage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item both strings stay null, and the views are still bound with
                // those nulls rather than skipped.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.primaryImage
                    itemPrimaryImage = item.getPrimaryImage();
                }
        }
        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so both
        // views update.
        if ((dirtyFlags & 0x3L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.unavailableGoodsItemIv, itemPrimaryImage, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unavailableGoodsItemNameTv, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
