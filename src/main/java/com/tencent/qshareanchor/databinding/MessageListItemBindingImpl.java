/*
 * Implements the message list item binding: it locates the LinearLayout root, an inner
 * ConstraintLayout and the three TextViews, and routes clicks on the ConstraintLayout to the item
 * presenter. Setters store a variable, OR in its dirty bit and call requestRebind; executeBindings
 * takes and clears the bits under the lock, but only the full-rebind bit 0x10 makes it attach the
 * click delegate. The click handler reads item, position and presenter at click time, so values
 * set after binding are the ones passed to onItemClick.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class MessageListItemBindingImpl extends MessageListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array: title 2, time 3, content 4; slots 0 and 1,
        // the root and the ConstraintLayout, are found through their layout tags, giving the count
        // of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_list_title_tv, 2);
        sViewsWithIds.put(R.id.message_list_time_tv, 3);
        sViewsWithIds.put(R.id.message_list_content_tv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // delegate listener
    private final android.view.View.OnClickListener mCallback9;
    private long mDirtyFlags = -1L;

    public MessageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MessageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // Slots go in the superclass order content, time, title, so bindings[4] becomes
        // messageListContentTv and bindings[2] messageListTitleTv.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // listeners
        mCallback9 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        // invalidate target to trigger first binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind; bits 0x1, 0x2 and 0x8 belong to item, position and
                // item presenter, as their setters show.
                mDirtyFlags = 0x10L;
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
        // Each id matched here is the one its setter passes to notifyPropertyChanged, except 7,
        // whose setter sends none; any other id returns false and nothing is stored.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.message.model.MessageEntity) variable);
        }
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setChildPresenter((com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter) variable);
        }
        else if (10 == variableId) {
            setItemPresenter((com.tencent.qshareanchor.utils.binding.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tencent.qshareanchor.message.model.MessageEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setChildPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter ChildPresenter) {
        // Only the field is stored: no dirty bit, notification or rebind follows, and
        // executeBindings never reads mChildPresenter.
        this.mChildPresenter = ChildPresenter;
    }
    public void setItemPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemClickPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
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
        com.tencent.qshareanchor.message.model.MessageEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
        // True on the first pass or after invalidateAll; a later setItem, setPosition or
        // setItemPresenter sets 0x1, 0x2 or 0x8, which this check ignores, so the listener is not
        // attached again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tencent.qshareanchor.message.model.MessageEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
        boolean itemPresenterJavaLangObjectNull = false;

        // A null presenter makes the click do nothing; position and item may be null and are
        // passed on unchanged, and sourceId is not checked since this binding creates a single
        // delegate.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {
            itemPresenter.onItemClick(callbackArg_0, position, item);
        }
    }
}
