/*
 * Fills the associated-account row. It maps the layout's three views, and whenever the
 * LivePushAccountData item changes or everything is invalidated, it shows the item's avatar URL in
 * the header image and its name in the text view. Bit 0x1 of mDirtyFlags marks the item and bit
 * 0x2 a full invalidation. setItem sets its bit and requests a rebind; executeBindings clears the
 * bits under the lock before writing the views.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemLiveAssociatedAccountBindingImpl extends ItemLiveAssociatedAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLiveAssociatedAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the avatar at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveAssociatedAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.showLiveAccountHeader.setTag(null);
        this.showLiveAccountName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because both update checks test 0x3.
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

    /**
     * Only id 2 (item) is known; any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.establish.model.LivePushAccountData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tencent.qshareanchor.establish.model.LivePushAccountData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Always false, since the constructor declared zero observable fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setItem call made during the
        // view updates triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMItemName = null;
        java.lang.String mItemAvatarUrl = null;
        com.tencent.qshareanchor.establish.model.LivePushAccountData mItem = this.mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null, so the name text is set to null and bindUrl
                // gets a null URL with no placeholder drawable.
                if (mItem != null) {
                    // read mItem.name
                    androidxDatabindingViewDataBindingSafeUnboxMItemName = mItem.getName();
                    // read mItem.avatarUrl
                    mItemAvatarUrl = mItem.getAvatarUrl();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.showLiveAccountHeader, mItemAvatarUrl, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.showLiveAccountName, androidxDatabindingViewDataBindingSafeUnboxMItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
