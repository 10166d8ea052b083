/*
 * Fills one live-entry row. executeBindings reads the bound LiveEntity, derives the button text
 * and whether the menu, share and assistant views show, then pushes text, cover url, state and
 * visibility into the views. Four click listeners built in the constructor all route to
 * _internalCallbackOnClick, which forwards the clicked view, position and item to the child
 * presenter. Dirty bits 0x1 to 0x4 mark the three variables and 0x8 marks a full bind. Higher bits
 * are set inside executeBindings itself to decide which conditional values that pass computes.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class LiveManageListItemBindingImpl extends LiveManageListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no untagged id views, every view in the 11-slot binding array is found through its
        // layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    public LiveManageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the binding array size, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiveManageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.tencent.qshareanchor.widget.LiveStateingView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.btnLiveOperate.setTag(null);
        this.ivLiveEdit.setTag(null);
        this.ivPic.setTag(null);
        this.liveMenuIv.setTag(null);
        this.livePlanAssistantTv.setTag(null);
        this.liveShareIv.setTag(null);
        this.liveTitle.setTag(null);
        this.lyState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvLiveTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 4);
        // Source ids follow the attachment in executeBindings: 1 operate button, 2 edit icon, 3
        // share icon, 4 menu icon. Each listener is built once and never replaced; it reads the
        // current variables only when clicked.
        mCallback19 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-bind bit. It is part of both masks tested in executeBindings
                // (0x9 and 0x8), so the next pass binds data and attaches listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.model.LiveEntity) variable);
        }
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setChildPresenter((com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.model.LiveEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 or 0x4, so a new position or presenter
            // updates no view. The click handler picks up the new value from the field at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChildPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter ChildPresenter) {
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
            // Taking and clearing the bits together under the lock means a setter running mid-pass
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemStartTime = null;
        boolean itemTrainLive = false;
        int itemLiveStatus = 0;
        java.lang.Long itemSubAnchorId = null;
        java.lang.String itemCover = null;
        boolean itemAssistant = false;
        boolean itemLiveStatusInt1 = false;
        long safeUnboxItemSubAnchorId = 0;
        boolean hasSubAnchor = false;
        boolean itemAssistantNot = false;
        boolean subAnchorItemAssistant = false;
        java.lang.String planStartOrContinueText = null;
        java.lang.String btnLiveOperateText = null;
        boolean showMenu = false;
        boolean shareCandidate = false;
        int itemCloseShare = 0;
        boolean itemCloseShareInt0 = false;
        boolean showShare = false;
        // localize variables for thread safety
        com.tencent.qshareanchor.model.LiveEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;

        // Mask 0x9 is the item bit plus the full-bind bit. With a null item every value below
        // keeps its default of null, false or 0, so the bindings receive null text, false flags
        // and status 0.
        if ((dirtyFlags & 0x9L) != 0) {
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.startTime
                itemStartTime = item.getStartTime();
                // read item.isTrainLive
                itemTrainLive = item.isTrainLive();
                // read item.liveStatus
                itemLiveStatus = item.getLiveStatus();
                // read item.subAnchorId
                itemSubAnchorId = item.getSubAnchorId();
                // read item.cover
                itemCover = item.getCover();
                // read item.isAssistant
                itemAssistant = item.isAssistant();
            }
            // Records the assistant branch in the local bits: 0x20 when true, 0x10 when false.
            // Only 0x10 causes the start-or-continue text to be computed below.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemAssistant) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read item.liveStatus == 1
            itemLiveStatusInt1 = (itemLiveStatus) == (1);
            // read safeUnbox(item.subAnchorId)
            safeUnboxItemSubAnchorId = androidx.databinding.ViewDataBinding.safeUnbox(itemSubAnchorId);
            if ((dirtyFlags & 0x10L) != 0) {
                if (itemLiveStatusInt1) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0x2000 marks liveStatus 1, the only case where the negated assistant flag is needed.
            if ((dirtyFlags & 0x9L) != 0) {
                if (itemLiveStatusInt1) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // read safeUnbox(item.subAnchorId) > 0
            hasSubAnchor = (safeUnboxItemSubAnchorId) > (0);
            // A null sub-anchor id unboxes to 0, which makes hasSubAnchor false. 0x80 marks a
            // positive id, the only case where the assistant flag is read again for the share
            // check.
            if ((dirtyFlags & 0x9L) != 0) {
                if (hasSubAnchor) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Only computed when liveStatus is 1. Otherwise it stays false, and showMenu then takes
        // false from its other branch anyway, so the menu shows only for status 1 on a
        // non-assistant entry.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !item.isAssistant
            itemAssistantNot = !itemAssistant;
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (item != null) {
                // read item.isAssistant
                subAnchorItemAssistant = item.isAssistant();
            }
        }
        // Runs only for non-assistant entries. Both strings come from the button's own resources.
        if ((dirtyFlags & 0x10L) != 0) {
            // read item.liveStatus == 1 ? start : continue
            planStartOrContinueText = (itemLiveStatusInt1) ? btnLiveOperate.getResources().getString(R.string.home_live_plan_start) : btnLiveOperate.getResources().getString(R.string.home_live_plan_continue);
        }
        // Example: isAssistant false with liveStatus 1 gives the start text, and liveStatus 2
        // gives the continue text. isAssistant true gives the enter text whatever the status, and
        // planStartOrContinueText stays null and unused.
        if ((dirtyFlags & 0x9L) != 0) {
            // read item.isAssistant ? enter : (item.liveStatus == 1 ? start : continue)
            btnLiveOperateText = (itemAssistant) ? btnLiveOperate.getResources().getString(R.string.home_live_enter) : planStartOrContinueText;
            // read safeUnbox(item.subAnchorId) > 0 ? item.isAssistant : false
            shareCandidate = (hasSubAnchor) ? subAnchorItemAssistant : false;
            // read item.liveStatus == 1 ? !item.isAssistant : false
            showMenu = (itemLiveStatusInt1) ? itemAssistantNot : false;
            if ((dirtyFlags & 0x9L) != 0) {
                // 0x200 marks the share-candidate case, the only case in which closeShare is read.
                if (shareCandidate) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                // read item.closeShare
                itemCloseShare = item.getCloseShare();
            }
            // read item.closeShare == 0
            itemCloseShareInt0 = (itemCloseShare) == (0);
        }
        // Example: subAnchorId 5, isAssistant true and closeShare 0 give true, while closeShare 1
        // gives false. A subAnchorId of null or 0 gives false without reading closeShare.
        if ((dirtyFlags & 0x9L) != 0) {
            // read (safeUnbox(item.subAnchorId) > 0 && item.isAssistant) ? item.closeShare == 0 : false
            showShare = (shareCandidate) ? itemCloseShareInt0 : false;
        }

        // Every item-derived view is set in this one block, so any item change or full bind
        // refreshes all nine of them together.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnLiveOperate, btnLiveOperateText);
            // The cover url goes to the image view with a null placeholder drawable.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.ivPic, itemCover, (android.graphics.drawable.Drawable) null);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveMenuIv, showMenu);
            // The assistant label's visibility follows isAssistant directly.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.livePlanAssistantTv, itemAssistant);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveShareIv, showShare);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveTitle, itemTitle);
            com.tencent.qshareanchor.utils.binding.ExtBindsKt.bindingLiveState(this.lyState, itemLiveStatus);
            // The text view in slot 5 follows isTrainLive.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.mboundView5, itemTrainLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTime, itemStartTime);
        }
        // Listeners are attached only on a full bind, because they are fixed objects that look up
        // the variables themselves.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnLiveOperate.setOnClickListener(mCallback18);
            this.ivLiveEdit.setOnClickListener(mCallback19);
            this.liveMenuIv.setOnClickListener(mCallback21);
            this.liveShareIv.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tencent.qshareanchor.model.LiveEntity item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // childPresenter
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
        // childPresenter != null
        boolean childPresenterJavaLangObjectNull = false;



        // Every source id leads to the same call, and the presenter gets the clicked view to tell
        // the four targets apart. Variables are read from the fields at click time, a null
        // presenter makes the click do nothing, and position may be null since it is a boxed
        // Integer. An unknown source id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {



                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 4: {
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {



                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 3: {
                childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {



                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 1: {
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
        flag 4 (0x10L): item.isAssistant == false
        flag 5 (0x20L): item.isAssistant == true
        flag 6 (0x40L): safeUnbox(item.subAnchorId) > 0 == false
        flag 7 (0x80L): safeUnbox(item.subAnchorId) > 0 == true
        flag 8 (0x100L): safeUnbox(item.subAnchorId) > 0 && item.isAssistant == false
        flag 9 (0x200L): safeUnbox(item.subAnchorId) > 0 && item.isAssistant == true
        flag 10 (0x400L): item.liveStatus == 1 == false, under flag 4
        flag 11 (0x800L): item.liveStatus == 1 == true, under flag 4
        flag 12 (0x1000L): item.liveStatus == 1 == false
        flag 13 (0x2000L): item.liveStatus == 1 == true
    flag mapping end*/
}
