/*
 * Fills a relation list row from one RelationQShareEntity: setItem stores the entity, sets bit 0x1
 * and requests a rebind, and executeBindings then reads the entity's fields and writes the image,
 * texts and visibilities in one block. The row has no observed fields, so only setItem and
 * invalidateAll (bit 0x2) can trigger an update, and every pass with either bit rewrites all seven
 * bound views. The default flag chooses between one icon and the unbind button, and the status
 * decides a second icon.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;

public class RelationQShareItemBindingImpl extends RelationQShareItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only nameLl is found by id, in slot 8; slots 0 to 7 are the views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.name_ll, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * All bits start set, but the constructor's invalidateAll narrows this to 0x2 before any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RelationQShareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots match indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RelationQShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the entity is read directly, never watched for changes.
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        this.headIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTv.setTag(null);
        this.phoneTv.setTag(null);
        this.relationQShareItemTimeTv.setTag(null);
        this.unbindBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; together with 0x1 it forms the 0x3 mask that gates the
                // whole pass.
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
        // Only the id that setItem sends to notifyPropertyChanged is accepted; any other id
        // returns false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.bindlist.relationlist.RelationQShareEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same entity again still sets the bit and rebinds, so a row can be refreshed
     * after its entity's fields change.
     */
    public void setItem(@Nullable com.tencent.qshareanchor.bindlist.relationlist.RelationQShareEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setItem call made during the
            // pass sets the bit again and is handled next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQshareHeadUrl = null;
        java.lang.String itemPhone = null;
        com.tencent.qshareanchor.bindlist.relationlist.RelationQShareEntity item = mItem;
        java.lang.String itemUpdateTime = null;
        java.lang.String inviteTimeText = null;
        int itemDefaultViewVISIBLEViewGONE = 0;
        int itemDefaultViewGONEViewVISIBLE = 0;
        int itemStatus = 0;
        boolean itemStatusInt5 = false;
        int itemStatusInt5ViewVISIBLEViewGONE = 0;
        java.lang.String itemQshareNickname = null;
        boolean itemDefault = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: no URL or texts, status 0 and
                // default false, so both icons are GONE and the unbind button is VISIBLE.
                if (item != null) {
                    // read item.default
                    itemDefault = item.isDefault();
                    // read item.qshareNickname
                    itemQshareNickname = item.getQshareNickname();
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.qshareHeadUrl
                    itemQshareHeadUrl = item.getQshareHeadUrl();
                    // read item.updateTime
                    itemUpdateTime = item.getUpdateTime();
                    // read item.status
                    itemStatus = item.getStatus();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemDefault) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.default ? View.VISIBLE : View.GONE
                itemDefaultViewVISIBLEViewGONE = (itemDefault) ? (View.VISIBLE) : (View.GONE);
                // read item.default ? View.GONE : View.VISIBLE
                itemDefaultViewGONEViewVISIBLE = (itemDefault) ? (View.GONE) : (View.VISIBLE);


                // read relationQShareItemTimeTv.getResources().getString(R.string.relation_invite_time, item.updateTime)
                inviteTimeText = relationQShareItemTimeTv.getResources().getString(R.string.relation_invite_time, itemUpdateTime);
                // read item.status == 5
                itemStatusInt5 = (itemStatus) == (5);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemStatusInt5) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.status == 5 ? View.VISIBLE : View.GONE
                itemStatusInt5ViewVISIBLEViewGONE = (itemStatusInt5) ? (View.VISIBLE) : (View.GONE);
        }
        // Example: default true with status 5 shows both icons and hides unbindBtn; default false
        // with status 2 shows unbindBtn and hides both icons.
        if ((dirtyFlags & 0x3L) != 0) {

            // bindUrl gets a null placeholder drawable, and also a null URL when the item is null.
            CommonBindsKt.bindUrl(this.headIv, itemQshareHeadUrl, (Drawable) null);
            this.mboundView3.setVisibility(itemDefaultViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(itemStatusInt5ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, itemQshareNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTv, itemPhone);
            // The time text is the relation_invite_time string formatted with updateTime, taken
            // from that TextView's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.relationQShareItemTimeTv, inviteTimeText);
            this.unbindBtn.setVisibility(itemDefaultViewGONEViewVISIBLE);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): item
//   flag 1 (0x2L): null
//   flag 2 (0x4L): item.status == 5 ? View.VISIBLE : View.GONE
//   flag 3 (0x8L): item.status == 5 ? View.VISIBLE : View.GONE
//   flag 4 (0x10L): item.default ? View.VISIBLE : View.GONE
//   flag 5 (0x20L): item.default ? View.VISIBLE : View.GONE
//   flag 6 (0x40L): item.default ? View.GONE : View.VISIBLE
//   flag 7 (0x80L): item.default ? View.GONE : View.VISIBLE
// flag mapping end
