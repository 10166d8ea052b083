/*
 * Fills a selectable entry from a QShareCodeDataModel. It shows a head image loaded from a URL and
 * a nickname, and sets the visibility of the image, a selector icon and an "all" text. setItem
 * marks the item dirty and requests a rebind. executeBindings calls the model's accessors and
 * applies the results directly, with no formatting. The visibility values come from the model as
 * plain ints and go straight to View.setVisibility.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemQCodeBindingImpl extends ItemQCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemQCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, none found by id: 0 is the root LinearLayout, 1 the head image, 2 staAll, 3
        // staTvName, and 4 staSelectorIv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemQCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.staAll.setTag(null);
        this.staHeaderImg.setTag(null);
        this.staSelectorIv.setTag(null);
        this.staTvName.setTag(null);
        setRootTag(root);
        // Ties the root to this binding and schedules the first full bind.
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
            setItem((com.tencent.qshareanchor.statistical.model.QShareCodeDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.statistical.model.QShareCodeDataModel Item) {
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
        java.lang.String itemHeadUrl = null;
        int itemHeadVisibility = 0;
        java.lang.String itemNickname = null;
        int itemTagVisibility = 0;
        int itemAllTextVisibility = 0;
        com.tencent.qshareanchor.statistical.model.QShareCodeDataModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every visibility stays 0, which is View.VISIBLE, so all three
                // views show while the name and image URL are null.
                if (item != null) {
                    // read item.headUrl
                    itemHeadUrl = item.headUrl();
                    // read item.nickname
                    itemNickname = item.nickname();
                    // read item.tagVisibility
                    itemTagVisibility = item.getTagVisibility();
                    // read item.headVisibility
                    itemHeadVisibility = item.headVisibility();
                    // read item.allTextVisibility
                    itemAllTextVisibility = item.allTextVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.staAll.setVisibility(itemAllTextVisibility);
            // The head image's visibility is set before its URL is bound, and the URL is bound
            // even when the image is hidden.
            this.staHeaderImg.setVisibility(itemHeadVisibility);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.staHeaderImg, itemHeadUrl, (android.graphics.drawable.Drawable) null);
            this.staSelectorIv.setVisibility(itemTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.staTvName, itemNickname);
        }
    }
    /**
     * All bits set at first, then replaced with 0x2 by the constructor's invalidateAll. Guarded by
     * this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
