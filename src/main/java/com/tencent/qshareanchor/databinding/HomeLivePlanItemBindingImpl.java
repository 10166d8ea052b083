/*
 * Binds one live-plan row. It holds the row's twelve views and takes four variables: a LiveInfo
 * item, a position and two click presenters. From the item it sets the text, selection and
 * visibility of those views. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits under the object lock,
 * then updates only the views whose inputs changed. Five click listeners, created once in the
 * constructor, route through _internalCallbackOnClick, which reads the current item, position and
 * presenter at click time.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.generated.callback.OnClickListener;

/**
 * Also serves as the OnClickListener.Listener that the five per-view callbacks forward to, each
 * identified by a source id from 1 to 5.
 */
public class HomeLivePlanItemBindingImpl extends HomeLivePlanItemBinding implements OnClickListener.Listener {

    /**
     * Both values are null because the layout has no included layouts and no views found by id
     * alone, so mapBindings fills its array from the layout's binding tags only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Row container; a click on it reaches the item presenter through source id 1.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public HomeLivePlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of binding slots, so every index used below must be between 0 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeLivePlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. The indices hand each view
        // to the base constructor in its expected order; for example, slot 8 is the action button
        // and slot 11 the share icon.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.qshareanchor.widget.LiveStateingView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tags that mapBindings read from the layout, so they do not stay on
        // the views.
        this.homeLivePlanActionBtn.setTag(null);
        this.liveEditIv.setTag(null);
        this.liveImageIv.setTag(null);
        this.liveMenuIv.setTag(null);
        this.livePlanAssistantTv.setTag(null);
        this.livePlanState.setTag(null);
        this.livePlanTimeTv.setTag(null);
        this.livePlanTitle.setTag(null);
        this.liveShareIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 5);
        mCallback15 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 4);
        mCallback14 = new OnClickListener(this, 2);
        // Schedules the first full bind with bit 0x10, which is also the only pass that installs
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every check in executeBindings tests 0x10 or
                // 0x11, so bit 0x10 alone makes every block run.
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
        // Ids 2, 19, 7 and 10 are item, position, childPresenter and itemPresenter. Any other id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // item
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.model.LiveInfo) variable);
        }
        // position
        else if (19 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        // childPresenter
        else if (7 == variableId) {
            setChildPresenter((com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter) variable);
        }
        // itemPresenter
        else if (10 == variableId) {
            setItemPresenter((com.tencent.qshareanchor.utils.binding.ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters store the field, set their bit under the lock, notify the variable id and
     * request a rebind. Only the item bit (0x1) changes views; the position and presenter bits are
     * cleared to no effect, because those values are read when a click happens.
     */
    public void setItem(@Nullable com.tencent.qshareanchor.model.LiveInfo Item) {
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
        this.mChildPresenter = ChildPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItemPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemClickPresenter ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Always false, since zero observable fields were declared and so no id can arrive here.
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
        // Snapshot and clear under the lock: a setter that runs while the views are being updated
        // sets its bit again and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.model.LiveInfo mItem = this.mItem;
        java.lang.Integer mPosition = this.mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter mChildPresenter = this.mChildPresenter;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter mItemPresenter = this.mItemPresenter;
        // These defaults stand when the item is null. The button then shows the continue text and
        // is selected, while the menu, share, assistant and trains views are hidden.
        java.lang.String mItemTitle = null;
        long mItemStartTime = 0;
        java.lang.String mItemCoverUrl = null;
        int mItemLiveStatus = 0;
        boolean mItemHasAssistantFlag = false;
        int mItemSubAnchor = 0;
        boolean mItemTrains = false;
        java.lang.String livePlanTimeText = null;
        boolean mItemLiveStatusNotLive = false;
        boolean mItemLiveStatusLive = false;
        boolean mItemSubAnchorIsSub = false;
        java.lang.String startOrContinueText = null;
        boolean liveAndSubAnchor = false;
        boolean liveMenuVisible = false;
        java.lang.String actionBtnText = null;
        boolean liveShareVisible = false;

        // Item (0x1) or full invalidation (0x10). Higher bits set in this block exist only in the
        // local copy and choose which dependent values are worked out below.
        if ((dirtyFlags & 0x11L) != 0) {

                if (mItem != null) {
                    // read mItem.title
                    mItemTitle = mItem.getTitle();
                    // read mItem.startTime
                    mItemStartTime = mItem.getStartTime();
                    // read mItem.coverUrl
                    mItemCoverUrl = mItem.getCoverUrl();
                    // read mItem.liveStatus
                    mItemLiveStatus = mItem.getLiveStatus();
                    // read mItem.hasAssistantFlag
                    mItemHasAssistantFlag = mItem.hasAssistantFlag();
                    // read mItem.isSubAnchor()
                    mItemSubAnchor = mItem.isSubAnchor();
                    // read mItem.trains
                    mItemTrains = mItem.isTrains();
                }

                // read TransformUtil.millsToDateTimeText(mItem.startTime)
                java.lang.String mItemStartTimeText = com.tencent.qshareanchor.utils.TransformUtil.millsToDateTimeText(mItemStartTime);
                // read (mItem.liveStatus) != (1)
                mItemLiveStatusNotLive = (mItemLiveStatus) != (1);
                // read (mItem.liveStatus) == (1)
                mItemLiveStatusLive = (mItemLiveStatus) == (1);
                // read (mItem.isSubAnchor()) == (1)
                mItemSubAnchorIsSub = (mItemSubAnchor) == (1);
            if((dirtyFlags & 0x800L) != 0) {
                if(mItemLiveStatusLive) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // liveStatus 1 sets 0x400, which lets the menu-visibility read at the 0x400 block run.
            // Any other status leaves the menu hidden without reading subAnchor.
            if((dirtyFlags & 0x11L) != 0) {
                if(mItemLiveStatusLive) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x800 marks "not a sub anchor", the only case where the start or continue text can
            // reach the button, so sub anchors skip that string lookup.
            if((dirtyFlags & 0x11L) != 0) {
                if(mItemSubAnchorIsSub) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read @string/home_live_plan_time
                livePlanTimeText = livePlanTimeTv.getResources().getString(R.string.home_live_plan_time, mItemStartTimeText);
        }
        // Example: status 1 gives the start string and status 2 the continue string. This block
        // must run before actionBtnText is chosen, since that choice reads this value.
        if ((dirtyFlags & 0x800L) != 0) {

                // read ((mItem.liveStatus) == (1)) ? (@string/home_live_plan_start) : (@string/home_live_plan_continue)
                if (mItemLiveStatusLive) {
                        startOrContinueText = homeLivePlanActionBtn.getResources().getString(R.string.home_live_plan_start);
                }
                else {
                        startOrContinueText = homeLivePlanActionBtn.getResources().getString(R.string.home_live_plan_continue);
                }
        }
        // True only when status is 1 and subAnchor is 1; through bit 0x40 it decides whether
        // closeShare is read at all.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ((mItem.liveStatus) == (1)) ? ((mItem.isSubAnchor()) == (1)) : (false)
                liveAndSubAnchor = ((mItemLiveStatusLive) ? (mItemSubAnchorIsSub) : (false));
            if((dirtyFlags & 0x11L) != 0) {
                if(liveAndSubAnchor) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only when status is 1 (bit 0x400), so subAnchor 0 here means the menu may show.
        if ((dirtyFlags & 0x400L) != 0) {

                // read (mItem.isSubAnchor()) == (0)
                liveMenuVisible = (mItemSubAnchor) == (0);
        }
        // Example: status 1 with subAnchor 0 shows the menu. Status 1 with subAnchor 2 hides it
        // and does not count as a sub anchor either, so the button shows the start text with
        // neither menu nor share. subAnchor 1 always gets the enter text.
        if ((dirtyFlags & 0x11L) != 0) {

                // read ((mItem.liveStatus) == (1)) ? ((mItem.isSubAnchor()) == (0)) : (false)
                liveMenuVisible = ((mItemLiveStatusLive) ? (liveMenuVisible) : (false));
                // read ((mItem.isSubAnchor()) == (1)) ? (@string/home_live_enter) : (start or continue text)
                actionBtnText = ((mItemSubAnchorIsSub) ? (homeLivePlanActionBtn.getResources().getString(R.string.home_live_enter)) : (startOrContinueText));
        }
        // Read only for a live sub anchor. Example: status 1, subAnchor 1 and closeShare 0 show
        // the share icon, while any nonzero closeShare hides it.
        if ((dirtyFlags & 0x40L) != 0) {

                int mItemCloseShare = 0;
                if (mItem != null) {
                    // read mItem.closeShare
                    mItemCloseShare = mItem.getCloseShare();
                }
                // read (mItem.closeShare) == (0)
                liveShareVisible = (mItemCloseShare) == (0);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // share is only offered while live as a sub anchor and not closed for sharing
                liveShareVisible = ((liveAndSubAnchor) ? (liveShareVisible) : (false));
        }
        // Installed only on full invalidation. The callbacks are final and read the current fields
        // when clicked, so they need no resetting when the item changes.
        if ((dirtyFlags & 0x10L) != 0) {
            this.homeLivePlanActionBtn.setOnClickListener(mCallback14);
            this.liveEditIv.setOnClickListener(mCallback15);
            this.liveMenuIv.setOnClickListener(mCallback16);
            this.liveShareIv.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback13);
        }
        // Every item-derived view is written whenever the item changes, even if only one of its
        // fields differs.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeLivePlanActionBtn, actionBtnText);
            this.homeLivePlanActionBtn.setSelected(mItemLiveStatusNotLive);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.liveImageIv, mItemCoverUrl, (Drawable) null);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveMenuIv, liveMenuVisible);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.livePlanAssistantTv, mItemHasAssistantFlag);
            com.tencent.qshareanchor.utils.binding.ExtBindsKt.bindingLiveState(this.livePlanState, mItemLiveStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.livePlanTimeTv, livePlanTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.livePlanTitle, mItemTitle);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.liveShareIv, liveShareVisible);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindvisibility(this.mboundView6, mItemTrains);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (the row) calls itemPresenter.onItemClick. Ids 2 to 5 all call
        // childPresenter.onItemChildClick with the clicked view, so the presenter tells them apart
        // by that view. A null presenter drops the click, and position may be passed as null.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                com.tencent.qshareanchor.model.LiveInfo item = mItem;
                // Copying to locals makes the null check and the call use the same presenter
                // reference, even if a setter runs in between.
                java.lang.Integer position = mPosition;
                com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
                // childPresenter != null
                boolean childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {
                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.tencent.qshareanchor.model.LiveInfo item = mItem;
                java.lang.Integer position = mPosition;
                com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
                // childPresenter != null
                boolean childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {
                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.tencent.qshareanchor.model.LiveInfo item = mItem;
                java.lang.Integer position = mPosition;
                com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
                // itemPresenter != null
                boolean itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
                if (itemPresenterJavaLangObjectNull) {
                    itemPresenter.onItemClick(callbackArg_0, position, item);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.tencent.qshareanchor.model.LiveInfo item = mItem;
                java.lang.Integer position = mPosition;
                com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
                // childPresenter != null
                boolean childPresenterJavaLangObjectNull = (childPresenter) != (null);
                if (childPresenterJavaLangObjectNull) {
                    childPresenter.onItemChildClick(callbackArg_0, position, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.tencent.qshareanchor.model.LiveInfo item = mItem;
                java.lang.Integer position = mPosition;
                com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
                // childPresenter != null
                boolean childPresenterJavaLangObjectNull = (childPresenter) != (null);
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
        flag 3 (0x8L): itemPresenter
        flag 4 (0x10L): null
        higher flags: branches of the liveStatus / subAnchor conditions
    flag mapping end*/
}
