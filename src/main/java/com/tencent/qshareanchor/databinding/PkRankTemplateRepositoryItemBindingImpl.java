/*
 * Binds one PKRankTemplate into a swipeable row. The template name goes into a text view, and
 * three rank labels are shown or hidden by which category codes the template's rankCategory list
 * holds. setItem or setVariable store the item and mark dirty bit 0x1, and invalidateAll marks
 * 0x2. executeBindings snapshots and clears the bits; when either is set, it reads the item, turns
 * membership of codes 1, 2 and 3 into VISIBLE or GONE, and applies all four values together.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class PkRankTemplateRepositoryItemBindingImpl extends com.tencent.qshareanchor.databinding.PkRankTemplateRepositoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions go to slots 5 to 7: the content layout, the edit icon and the
        // delete text.
        sViewsWithIds.put(R.id.pk_rank_template_content_cl, 5);
        sViewsWithIds.put(R.id.template_edit_iv, 6);
        sViewsWithIds.put(R.id.pk_rank_template_item_delete_tv, 7);
    }
    @NonNull
    private final com.tencent.qshareanchor.widget.SwipeMenuLayout mboundView0;

    public PkRankTemplateRepositoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the SwipeMenuLayout root, 1 to 4 the name and three rank labels, and 5
        // to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PkRankTemplateRepositoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views have their tags cleared after lookup, before setRootTag marks the root with
        // this binding.
        this.interactiveRankTv.setTag(null);
        this.mboundView0 = (com.tencent.qshareanchor.widget.SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newFansRankTv.setTag(null);
        this.popularityRankTv.setTag(null);
        this.templateNameTv.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass binds even if no item is ever set, leaving the name null
        // and all three labels GONE.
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
        // Only id 2, the item, is accepted; any other id returns false without changing state.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.pkrank.repository.PKRankTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tencent.qshareanchor.pkrank.repository.PKRankTemplate Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock so it is not lost while executeBindings copies and
            // zeroes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor got a local field count of 0, so there are no observed fields and
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing together leaves any bit set by a later setItem for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemActivityName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains3 = false;
        java.util.List<java.lang.Integer> itemRankCategory = null;
        com.tencent.qshareanchor.pkrank.repository.PKRankTemplate item = mItem;
        int interactiveRankTvAndroidViewViewGONEIntInteractiveRankTvAndroidViewViewVISIBLE = 0;
        int newFansRankTvAndroidViewViewGONEIntNewFansRankTvAndroidViewViewVISIBLE = 0;
        int popularityRankTvAndroidViewViewGONEIntPopularityRankTvAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves rankCategory and activityName null, so the name text is null
                // and every label ends up GONE.
                if (item != null) {
                    // read item.rankCategory
                    itemRankCategory = item.getRankCategory();
                    // read item.activityName
                    itemActivityName = item.getActivityName();
                }


                // contains boxes each int to an Integer and matches by value: code 1 shows
                // popularityRankTv, 2 shows newFansRankTv and 3 shows interactiveRankTv. Example:
                // a list [1, 3] makes the popularity and interactive labels VISIBLE and the
                // new-fans label GONE; a null list leaves all three flags false, so all three are
                // GONE.
                if (itemRankCategory != null) {
                    // read item.rankCategory.contains(1)
                    androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains1 = itemRankCategory.contains(1);
                    // read item.rankCategory.contains(3)
                    androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains3 = itemRankCategory.contains(3);
                    // read item.rankCategory.contains(2)
                    androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains2 = itemRankCategory.contains(2);
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains3) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains2) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }


                // read item.rankCategory.contains(1) ? View.VISIBLE : View.GONE
                popularityRankTvAndroidViewViewGONEIntPopularityRankTvAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.rankCategory.contains(3) ? View.VISIBLE : View.GONE
                interactiveRankTvAndroidViewViewGONEIntInteractiveRankTvAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.rankCategory.contains(2) ? View.VISIBLE : View.GONE
                newFansRankTvAndroidViewViewGONEIntNewFansRankTvAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxItemRankCategoryContains2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four view updates run together whenever bit 0x1 or 0x2 was set, so nothing shown for
        // a previous item survives a new one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.interactiveRankTv.setVisibility(interactiveRankTvAndroidViewViewGONEIntInteractiveRankTvAndroidViewViewVISIBLE);
            this.newFansRankTv.setVisibility(newFansRankTvAndroidViewViewGONEIntNewFansRankTvAndroidViewViewVISIBLE);
            this.popularityRankTv.setVisibility(popularityRankTvAndroidViewViewGONEIntPopularityRankTvAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateNameTv, itemActivityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
