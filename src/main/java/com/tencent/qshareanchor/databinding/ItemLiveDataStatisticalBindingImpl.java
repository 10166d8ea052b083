/*
 * Binds one live-plan record to a statistics row: a cover image, a title, a start time and three
 * counts. The public constructor finds the row's 13 views through mapBindings. It hands 12 of them
 * to the parent's fields and keeps the root ConstraintLayout itself. setItem stores the record and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then requests a rebind. executeBindings
 * reads the record once and writes every bound view in a single pass. The three counts pass
 * through StringUtil.numberToStringSplit before display, while the title, start time and cover URL
 * are shown as read.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class ItemLiveDataStatisticalBindingImpl extends ItemLiveDataStatisticalBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression are found by resource id. Their slots, 7
        // to 12, come after slots 0 to 6, which hold the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_outer, 7);
        sViewsWithIds.put(R.id.statistical_in, 8);
        sViewsWithIds.put(R.id.statistical_middle_line, 9);
        sViewsWithIds.put(R.id.statistical_item_viewer_count, 10);
        sViewsWithIds.put(R.id.statistical_peak_online_population, 11);
        sViewsWithIds.put(R.id.statistical_thumb_up, 12);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 13 is the highest slot, 12, plus one. If views are added to the layout, this
     * count and the slot numbers must change together.
     */
    public ItemLiveDataStatisticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemLiveDataStatisticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent fields are filled in parameter order from array slots, so each cast index must
        // match the slot its view was mapped to. For example, slot 1 must hold the AsyncImageView
        // and slot 9 the plain divider View.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and the six bound views now that each view has been found.
        this.mboundView0.setTag(null);
        this.statisticalItemHeader.setTag(null);
        this.statisticalItemViewerCountNumber.setTag(null);
        this.statisticalLiveTitle.setTag(null);
        this.statisticalPeakOnlinePopulationNumber.setTag(null);
        this.statisticalThumbUpNumber.setTag(null);
        this.statisticalTime.setTag(null);
        // setRootTag ties the root view back to this binding. invalidateAll then schedules the
        // first full bind, so the row is filled even before setItem is called.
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
            setItem((com.tencent.qshareanchor.statistical.model.LivePlan) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.statistical.model.LivePlan Item) {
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
        java.lang.String itemTitle = null;
        java.lang.String itemStartTime = null;
        java.lang.String itemWatchNumPV = null;
        java.lang.String itemCover = null;
        com.tencent.qshareanchor.statistical.model.LivePlan item = mItem;
        java.lang.String userViewerCountNumberString = null;
        java.lang.String peakOnlinePopulationNumberString = null;
        java.lang.String itemMaxWatchNum = null;
        java.lang.String userThumbUpNumberString = null;
        java.lang.String itemFavourNum = null;

        // Either bit 0x1 (item set) or bit 0x2 (invalidate all) leads to a full recompute of every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local stays null, and those nulls are passed to
                // numberToStringSplit and on to the views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.startTime
                    itemStartTime = item.getStartTime();
                    // read item.watchNumPV
                    itemWatchNumPV = item.getWatchNumPV();
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.maxWatchNum
                    itemMaxWatchNum = item.getMaxWatchNum();
                    // read item.favourNum
                    itemFavourNum = item.getFavourNum();
                }


                // read StringUtil.numberToStringSplit(item.watchNumPV)
                userViewerCountNumberString = com.tencent.qshareanchor.utils.StringUtil.numberToStringSplit(itemWatchNumPV);
                // read StringUtil.numberToStringSplit(item.maxWatchNum)
                peakOnlinePopulationNumberString = com.tencent.qshareanchor.utils.StringUtil.numberToStringSplit(itemMaxWatchNum);
                // read StringUtil.numberToStringSplit(item.favourNum)
                userThumbUpNumberString = com.tencent.qshareanchor.utils.StringUtil.numberToStringSplit(itemFavourNum);
        }
        // Writes all six views together. For example, after setItem the flags are 0x1, 0x1 & 0x3 =
        // 1, and the cover, title, time and all three counts are rewritten, not only the ones that
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.statisticalItemHeader, itemCover, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticalItemViewerCountNumber, userViewerCountNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticalLiveTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticalPeakOnlinePopulationNumber, peakOnlinePopulationNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticalThumbUpNumber, userThumbUpNumberString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statisticalTime, itemStartTime);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any bind runs. Reads and writes hold this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
