/*
 * Fills a single-statistic row from a LiveSingleDataStatisticalModel: the name text, a formatted
 * value, and the value's text size and top padding. setItem or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings then reads the model once and writes all four view
 * properties. Whether item.number is empty decides the styling: empty gives smaller text with top
 * padding, and non-empty gives larger text with none. The value shown is item.itemNumber run
 * through StringUtil.numberToStringSplit, not item.number.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class ItemLiveSingleStaBindingImpl extends ItemLiveSingleStaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are found by id. All three slots come from the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLiveSingleStaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the name TextView, and 2 the value
        // DinTypeTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveSingleStaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[2]
            );
        this.dataName.setTag(null);
        this.dataValue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root to this binding, then schedules the first full bind so the row is filled
        // before any setItem.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dataValueMarginTop = 0f;
        boolean itemNumberIsEmpty = false;
        java.lang.String itemNumber = null;
        java.lang.String itemItemName = null;
        java.lang.String itemItemNumber = null;
        com.tencent.qshareanchor.statistical.model.LiveSingleDataStatisticalModel item = mItem;
        java.lang.String dataValueNumberDataValueStringSplit = null;
        float dataValueTextSize = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all strings null. TextUtils.isEmpty(null) is true, so a
                // missing item gets the empty-number styling.
                if (item != null) {
                    // read item.number
                    itemNumber = item.getNumber();
                    // read item.itemName
                    itemItemName = item.getItemName();
                    // read item.itemNumber
                    itemItemNumber = item.getItemNumber();
                }


                // read TextUtils.isEmpty(item.number)
                itemNumberIsEmpty = android.text.TextUtils.isEmpty(itemNumber);
                // read StringUtil.numberToStringSplit(item.itemNumber)
                dataValueNumberDataValueStringSplit = com.tencent.qshareanchor.utils.StringUtil.numberToStringSplit(itemItemNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNumberIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read TextUtils.isEmpty(item.number) ? dp_5 : dp_0
            dataValueMarginTop = itemNumberIsEmpty ? dataValue.getResources().getDimension(R.dimen.dp_5) : dataValue.getResources().getDimension(R.dimen.dp_0);
            // read TextUtils.isEmpty(item.number) ? sp_text_12 : sp_text_18
            dataValueTextSize = itemNumberIsEmpty ? dataValue.getResources().getDimension(R.dimen.sp_text_12) : dataValue.getResources().getDimension(R.dimen.sp_text_18);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataName, itemItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dataValue, dataValueNumberDataValueStringSplit);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.dataValue, dataValueTextSize);
            // The value named MarginTop is applied as the top padding of dataValue. The text size
            // is set in pixels, matching the units getDimension returned.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.dataValue, dataValueMarginTop);
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2. Guarded
     * by this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
