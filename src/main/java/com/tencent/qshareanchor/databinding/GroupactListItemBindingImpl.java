/*
 * Concrete binding for a group-activity list row. It finds the four views once, keeps a bit mask
 * of which variables changed, and on each rebind writes the entity's id, formatted creation time
 * and name into the three text views. Setters store a value, set its bit, notify observers and
 * request a rebind; executeBindings later consumes the mask and updates only the views whose
 * inputs are flagged. The root layout gets one click listener that forwards the clicked view, the
 * current position and the current item to the item presenter, reading those fields at click time
 * rather than at bind time.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.utils.DateUtil;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public class GroupactListItemBindingImpl extends GroupactListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback22;

    /**
     * Locates the bound views; 4 is the number of slots in the bindings array, index 0 for the
     * root layout and 1 to 3 for the text views. No id-only views or included layouts exist, so
     * both static tables are null.
     */
    public GroupactListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the array entries in the parent's parameter order, so slot 2 becomes the id view,
     * slot 3 the time view and slot 1 the title view.
     */
    private GroupactListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the view lookup relied on, now that each view is held in a field.
        this.groupactIdTv.setTag(null);
        this.groupactTimeTv.setTag(null);
        this.groupactTitleTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; invalidateAll decides which blocks of executeBindings
        // that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, leaving bit 4 only; every test in
                // executeBindings includes that bit (0x10 & 0x11 and 0x10 & 0x10 are both
                // non-zero), so this one bit refreshes the texts and attaches the click listener.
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
        if (2 == variableId) {
            setItem((GroupActEntity) variable);
        }
        else if (19 == variableId) {
            setPosition((Integer) variable);
        }
        else if (7 == variableId) {
            setChildPresenter((ItemChildClickPresenter) variable);
        }
        else if (10 == variableId) {
            setItemPresenter((ItemClickPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GroupActEntity Item) {
        // Sets bit 0, which lies inside the 0x11 mask, so a new item rewrites all three text views
        // on the next bind but does not reattach the listener.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Sets bit 1, which no block in executeBindings tests (0x2 & 0x11 and 0x2 & 0x10 are both
        // 0), so the requested rebind changes no view; the new position is used when a click reads
        // the field.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter) {
        // Stores the presenter only: no dirty bit, notification or rebind request follows.
        this.mChildPresenter = ChildPresenter;
    }
    @Override
    public void setItemPresenter(@Nullable ItemClickPresenter ItemPresenter) {
        // Bit 3 also matches no block; the presenter takes effect through the click callback,
        // which reads this field on each click.
        this.mItemPresenter = ItemPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields, so there is never a field change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a setter that runs during this bind sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.act.group.model.GroupActEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
        java.lang.String groupactIdTvGroupactSessionIdText = null;
        java.lang.String groupactTimeTvGroupactCreateTimeText = null;
        java.lang.String groupactTitleTvItemActivityName = null;

        if ((dirtyFlags & 0x11L) != 0) {
                long itemCreateTime = 0L;

                // With a null item the id and title stay null and createTime stays 0, yet the
                // formatting below still runs, so the time view shows whatever the date formatter
                // produces for 0.
                if (item != null) {
                    // read item.activityId
                    groupactIdTvGroupactSessionIdText = item.getActivityId();
                    // read item.createTime
                    itemCreateTime = item.getCreateTime();
                    // read item.activityName
                    groupactTitleTvItemActivityName = item.getActivityName();
                }


                // read @{`` + item.getActivityId()}
                groupactIdTvGroupactSessionIdText = groupactIdTv.getResources().getString(R.string.groupact_id_x, groupactIdTvGroupactSessionIdText);
                // read @{`` + DateUtil.getFormatDatetime(item.createTime, `yyyy-MM-dd HH:mm`)}
                groupactTimeTvGroupactCreateTimeText = groupactTimeTv.getResources().getString(R.string.groupact_createtime_x, DateUtil.getFormatDatetime(itemCreateTime, "yyyy-MM-dd HH:mm"));
        }
        // Tests the same 0x11 mask as the block that built the strings, so the views are written
        // exactly when their strings were freshly computed.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupactIdTv, groupactIdTvGroupactSessionIdText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupactTimeTv, groupactTimeTvGroupactCreateTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupactTitleTv, groupactTitleTvItemActivityName);
        }
        // Only bit 4, set by invalidateAll, attaches the listener, so it is installed on the first
        // bind and after a full invalidation, not on each item change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.tencent.qshareanchor.act.group.model.GroupActEntity item = mItem;
        // position
        java.lang.Integer position = mPosition;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;
        // itemPresenter
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;



        // sourceId is not checked because this binding registers a single callback; without a
        // presenter the click is dropped, and position is passed as is even when null.
        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        if (itemPresenterJavaLangObjectNull) {




            itemPresenter.onItemClick(callbackArg_0, position, item);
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
    flag mapping end*/
}
