/*
 * Binds one PrizeLiveEntity to a row. The selector image shows when the item's select flag is true
 * and is gone otherwise. The name text combines the item's live start time, formatted as
 * yyyy/MM/dd, with its title. Setters and invalidateAll only set bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, and
 * writes the views only if the item bit or the full-refresh bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.prize.model.PrizeLiveEntity;

public class ItemLiveBindingImpl extends ItemLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the layout's binding tags: slot 0 is the root
        // LinearLayout, 1 the name text and 2 the selector image, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags served only to locate the views during mapBindings; clearing them leaves each
        // view's tag free.
        this.mboundView0.setTag(null);
        this.staSelectorIv.setTag(null);
        this.staTvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the full-refresh bit, so the first
                // pass sees 0x2, and 0x2 & 0x3 is nonzero, so the views are written even before
                // setItem.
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
        // Only id 2 is accepted and routed to setItem; any other id returns false and changes
        // nothing.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.prize.model.PrizeLiveEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable PrizeLiveEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 2, the item, changed.
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of running it now, so several setter calls before it
        // runs share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and no field change marks
        // anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectGetSelect = false;
        java.lang.String itemTitle = null;
        int staSelectorIvAndroidVisibleVISIBLEViewGONE = 0;
        java.lang.String itemLiveStartTime = null;
        com.tencent.qshareanchor.prize.model.PrizeLiveEntity item = mItem;
        java.lang.String stringValueOfItemLiveStartTime = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item, select stays false and the time and title stay null, so the
                // image is hidden and the text gets getDateStr's result for a null time.
                if (item != null) {
                    // read item.select
                    selectGetSelect = item.getSelect();
                    // read item.liveStartTime
                    itemLiveStartTime = item.getLiveStartTime();
                    // read item.title
                    itemTitle = item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectGetSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read item.select ? View.VISIBLE : View.GONE
                staSelectorIvAndroidVisibleVISIBLEViewGONE = (selectGetSelect) ? View.VISIBLE : View.GONE;

                java.lang.String itemLiveStartTimeDate = com.tencent.qshareanchor.utils.DateUtil.getDateStr(itemLiveStartTime, "yyyy/MM/dd");

                // read @string/prize_plan_time_title
                stringValueOfItemLiveStartTime = staTvName.getResources().getString(R.string.prize_plan_time_title, itemLiveStartTimeDate, itemTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.staSelectorIv.setVisibility(staSelectorIvAndroidVisibleVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staTvName, stringValueOfItemLiveStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.select ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.select ? View.VISIBLE : View.GONE
    flag mapping end*/
}
