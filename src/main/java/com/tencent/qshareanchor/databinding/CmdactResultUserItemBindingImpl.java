/*
 * Binds one user entity into a row made of a LinearLayout, an AsyncImageView and a TextView: the
 * entity's head URL goes to the image and its nickname to the text. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock and, if any bit is set, reads the entity and pushes both values to the
 * views. Bit 0x1 marks a new item and bit 0x2 a full invalidation.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.act.command.model.CmdActUserEntity;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;

public class CmdactResultUserItemBindingImpl extends CmdactResultUserItemBinding {

    /**
     * Both null, so mapBindings resolves no included layouts and no id-only views; the three
     * tagged views are its only entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 2.
     */
    private long mDirtyFlags = -1;

    public CmdactResultUserItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the image view and 2 the name text
        // view, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CmdactResultUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0,
            (AsyncImageView) bindings[1],
            (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared once mapBindings has used them to find the views.
        this.mboundView0.setTag(null);
        this.prizeResultHeaderIv.setTag(null);
        this.prizeResultNameTv.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first rebind fills both views even before any item is
        // set; with no item they receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: the flags become exactly 2, which still passes the 0x3
            // test in executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, the same id setItem reports through
        // notifyPropertyChanged. Any other id returns false without touching state, and a value of
        // the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setItem((CmdActUserEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable CmdActUserEntity Item) {
        this.mItem = Item;
        synchronized (this) {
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
        synchronized (this) {
            // Snapshot and clear under the lock, so a setItem that runs during this pass sets its
            // bit again and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxItemHeadUrl = null;
        CmdActUserEntity item = mItem;
        String itemNickname = null;

        // Example: the constructor leaves the flags at 2 and setItem ORs in 1 to make 3; 3 & 3 is
        // nonzero, so both views are updated and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both locals null, so the image gets a null URL and the text
                // view gets null text.
                if (item != null) {
                    // read item.headUrl
                    androidxDatabindingViewDataBindingSafeUnboxItemHeadUrl = item.getHeadUrl();
                    // read item.nickname
                    itemNickname = item.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindsKt.bindUrl(this.prizeResultHeaderIv, androidxDatabindingViewDataBindingSafeUnboxItemHeadUrl, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeResultNameTv, itemNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
