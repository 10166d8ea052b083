/*
 * Fills one coupon row from a TemplateInfo. setItem stores the item, sets the item dirty bit and
 * asks for a rebind; executeBindings then writes the item's name and a stock line formatted from
 * its inventory into two TextViews. The constructor maps the row's views into a ten-slot array,
 * passes them to the base class and marks everything dirty, so the first pass runs even before an
 * item is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.DinTypeTextView;

public class LiveCouponSelectItemBindingImpl extends LiveCouponSelectItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 3 to 9. Slot 0 is the root and slots 1 and 2, the name and count
     * TextViews, are found by tag, so mapBindings is given 10 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.coupon_item_cl, 3);
        sViewsWithIds.put(R.id.coupon_item_guide_line, 4);
        sViewsWithIds.put(R.id.coupon_item_type_iv, 5);
        sViewsWithIds.put(R.id.coupon_item_value_count_tv, 6);
        sViewsWithIds.put(R.id.coupon_item_value_unit_tv, 7);
        sViewsWithIds.put(R.id.coupon_item_limit_tv, 8);
        sViewsWithIds.put(R.id.coupon_item_duration_tv, 9);
    }
    private final ConstraintLayout rootLayout;

    public LiveCouponSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveCouponSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 1 and 2 receive data later; the other views are passed through for callers to
        // use directly.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (Guideline) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (DinTypeTextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Clears the tags that located the two data-bound TextViews and the root during mapping.
        this.couponItemCountTv.setTag(null);
        this.couponItemNameTv.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, paired with the item bit 0x1 in the 0x3 mask used
                // by executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this layout accepts; any other id returns false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.live.coupon.TemplateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.tencent.qshareanchor.live.coupon.TemplateInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a new item set during a pass is
            // picked up by the next one.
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
            // Copy and clear happen as one step, so a setItem call racing with this pass still
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValueOfInventoryStockCouponItemCountTvAndroidStringLiveCouponStock14 = null;
        com.tencent.qshareanchor.live.coupon.TemplateInfo item = mItem;
        java.lang.String itemName = null;
        com.tencent.qshareanchor.live.coupon.Inventory inventory = null;
        long inventoryStock = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves both the name and the inventory null, so the name text is set
                // to null and the stock falls back to 0.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.inventory
                    inventory = item.getInventory();
                }


                // read Inventory.stock
                inventoryStock = (inventory != null) ? inventory.getStock() : 0;

            // The stock is passed as a long format argument to the live_coupon_stock string. For
            // example, an inventory with stock 12 is formatted with 12, and a missing inventory
            // with 0.
            stringValueOfInventoryStockCouponItemCountTvAndroidStringLiveCouponStock14 = this.couponItemCountTv.getResources().getString(R.string.live_coupon_stock, inventoryStock);
        }
        // Uses the same 0x3 mask as the block above, so the stock string is never applied without
        // first being computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponItemCountTv, stringValueOfInventoryStockCouponItemCountTvAndroidStringLiveCouponStock14);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponItemNameTv, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
