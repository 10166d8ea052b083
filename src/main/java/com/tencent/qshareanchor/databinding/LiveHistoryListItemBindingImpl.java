/*
 * Binds one swipeable history row whose root is a SwipeMenuLayout. Changes to item become the
 * cover image, the title text, and the visibility flags for the playback button and the training
 * tag. Three click callbacks, with source ids 1 to 3, are built once in the constructor and
 * attached on the first pass. Each click returns through _internalCallbackOnClick, which passes
 * the clicked view, the current position and the current item to the child presenter. Setters set
 * one bit each, invalidateAll sets 0x8, and executeBindings clears the bits under the lock.
 */
package com.tencent.qshareanchor.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.widget.SwipeMenuLayout;

public class LiveHistoryListItemBindingImpl extends LiveHistoryListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five views are found by resource id and stored in slots 7 to 11 of the array that
        // mapBindings returns. The constructor reads them back by those exact indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_history_item_time, 7);
        sViewsWithIds.put(R.id.live_history_item_assistant_tv, 8);
        sViewsWithIds.put(R.id.live_history_item_suspend_tv, 9);
        sViewsWithIds.put(R.id.live_history_item_cancel_tv, 10);
        sViewsWithIds.put(R.id.live_history_item_operator_ll, 11);
    }
    // views
    @NonNull
    private final SwipeMenuLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;

    public LiveHistoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LiveHistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must agree with sViewsWithIds and with the parent's parameter order. For
        // example, the assistant text is mapped to 8, so bindings[8] goes first as
        // liveHistoryItemAssistantTv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only for the views in slots 1 to 6 and for the root; the five id-mapped
        // views keep theirs.
        this.liveHistoryItemDeleteTv.setTag(null);
        this.liveHistoryItemImage.setTag(null);
        this.liveHistoryItemInfo.setTag(null);
        this.liveHistoryItemPlayback.setTag(null);
        this.liveHistoryItemTitle.setTag(null);
        this.liveHistoryItemTrainingTv.setTag(null);
        this.mboundView0 = (SwipeMenuLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers both the item bindings (mask 0x9) and the listener attachment
                // (mask 0x8).
                mDirtyFlags = 0x8L;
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
     * Ids are 2 for item, 19 for position and 7 for childPresenter. An unknown id returns false,
     * and a wrongly typed value throws at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setItem((LiveEntity) variable);
        }
        else if (19 == variableId) {
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setChildPresenter((ItemChildClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable LiveEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings contains 0x2 or 0x4, so changing position or childPresenter
     * schedules a pass that binds nothing. Clicks read both fields when they happen instead.
     */
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter) {
        this.mChildPresenter = ChildPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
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
        // These defaults stand when item is null or its bit is clear: null strings and false
        // flags.
        java.lang.String itemCover = null;
        java.lang.String itemTitle = null;
        boolean itemTrainLive = false;
        boolean itemIsCloseReplay = false;
        com.tencent.qshareanchor.model.LiveEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;

        // Mask 0x9 is the item bit plus the full bit.
        if ((dirtyFlags & 0x9L) != 0) {

                // For a null item the getters are skipped, and the negation below turns the false
                // closeReplay into true, so the playback button's visibility gets true. An item
                // whose isCloseReplay() returns true passes false instead.
                if (item != null) {
                    // read item.cover
                    itemCover = item.getCover();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.isTrainLive()
                    itemTrainLive = item.isTrainLive();
                    // read item.isCloseReplay()
                    itemIsCloseReplay = item.isCloseReplay();
                }


                // read !item.isCloseReplay()
                itemIsCloseReplay = !itemIsCloseReplay;
        }
        // Listeners are attached only on a full pass because the callback objects never change; a
        // later setItem (0x1) leaves them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            this.liveHistoryItemDeleteTv.setOnClickListener(mCallback12);
            this.liveHistoryItemInfo.setOnClickListener(mCallback10);
            this.liveHistoryItemPlayback.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes an explicit null placeholder drawable to bindUrl.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.liveHistoryItemImage, itemCover, (android.graphics.drawable.Drawable) null);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveHistoryItemPlayback, itemIsCloseReplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveHistoryItemTitle, itemTitle);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveHistoryItemTrainingTv, itemTrainLive);
        }
    }
    /**
     * Reads the fields at click time rather than bind time, so a new position takes effect without
     * waiting for a rebind. All three sources make the same call. A null childPresenter drops the
     * click, and position or item may reach the presenter as null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.tencent.qshareanchor.model.LiveEntity item = mItem;
        java.lang.Integer position = mPosition;
        // childPresenter != null
        boolean childPresenterJavaLangObjectNull = false;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;



        // A source id outside 1 to 3 falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // childPresenter.onItemChildClick(callbackArg_0, position, item)
                // childPresenter != null
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {





                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 2: {
                // childPresenter.onItemChildClick(callbackArg_0, position, item)
                // childPresenter != null
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {





                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 3: {
                // childPresenter.onItemChildClick(callbackArg_0, position, item)
                // childPresenter != null
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {





                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): childPresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
