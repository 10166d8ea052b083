package com.tencent.qshareanchor.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.DateUtil;

/**
 * Binds one act record row. A new item redraws the texts, status colour, checkbox and copy view.
 * Position and presenters are read only when a click arrives, so changing them redraws nothing.
 */
public class ActRecordListItemBindingImpl extends ActRecordListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActRecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots for indices 0 to 8. No ids are listed, so every view is found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeRecordCb.setTag(null);
        this.prizeRecordCopyIv.setTag(null);
        this.prizeRecordObjectTv.setTag(null);
        this.prizeRecordPhoneTv.setTag(null);
        this.prizeRecordStatusTv.setTag(null);
        this.prizeRecordTimeTv.setTag(null);
        this.prizeRecordTitleTv.setTag(null);
        this.prizeRecordUidTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setItem((com.tencent.qshareanchor.act.record.model.ActRecordEntity) variable);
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

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.act.record.model.ActRecordEntity Item) {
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
        com.tencent.qshareanchor.act.record.model.ActRecordEntity item = mItem;
        java.lang.String itemPhone = null;
        java.lang.String itemPrizeName = null;
        java.lang.String itemRewardTargetStr = null;
        long itemRewardUid = 0;
        long itemSendTime = 0;
        boolean isAwarded = false;
        boolean isAward = false;
        boolean itemSelect = false;
        boolean isPhoneEmpty = false;
        java.lang.String stringFormatItemPhone = null;
        java.lang.String stringFormatItemUid = null;
        java.lang.String statusText = null;
        int statusColor = 0;
        java.lang.String sendTimeText = null;
        int copyVisibility = 0;
        boolean isChecked = false;
        int checkBoxVisibility = 0;

        // Runs on item change or full rebind. A null item leaves every local at its default (not
        // awarded, no phone, uid 0), so the row shows the not-awarded status with the checkbox and
        // copy view hidden.
        if ((dirtyFlags & 0x11L) != 0) {
                if (item != null) {
                    itemPhone = item.getPhone();
                    itemPrizeName = item.getPrizeName();
                    itemRewardTargetStr = item.getRewardTargetStr();
                    itemRewardUid = item.getRewardUid();
                    itemSendTime = item.getSendTime();
                    isAwarded = item.isAwarded();
                    isAward = item.isAward();
                    itemSelect = item.getSelect();
                }
                isPhoneEmpty = TextUtils.isEmpty(itemPhone);
                statusText = ((isAwarded) ? (prizeRecordStatusTv.getResources().getString(R.string.prize_record_award_prize)) : (prizeRecordStatusTv.getResources().getString(R.string.prize_record_no_award)));
                statusColor = ((isAwarded) ? (getColorFromResource(prizeRecordStatusTv, R.color.color_999999)) : (getColorFromResource(prizeRecordStatusTv, R.color.color_f44735)));
                stringFormatItemUid = prizeRecordUidTv.getResources().getString(R.string.prize_record_uid_x, itemRewardUid);
                stringFormatItemPhone = prizeRecordPhoneTv.getResources().getString(R.string.prize_record_phone_x, (isPhoneEmpty ? "" : itemPhone));
                sendTimeText = DateUtil.getFormatDatetime(itemSendTime, "yyyy/MM/dd");
                copyVisibility = ((isPhoneEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
                // Awarded rows are always checked; other rows mirror item.select. The box is
                // hidden only for a row that is neither awarded nor awardable.
                isChecked = ((isAwarded) ? (true) : (itemSelect));
                checkBoxVisibility = ((!isAwarded && !isAward) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The row and the checkbox are enabled only when item.isAward is true.
                this.mboundView0.setEnabled(isAward);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prizeRecordCb, isChecked);
                this.prizeRecordCb.setEnabled(isAward);
                this.prizeRecordCb.setVisibility(checkBoxVisibility);
                // The raw phone is kept on the copy view's tag so a click handler can read it from
                // the view.
                this.prizeRecordCopyIv.setTag(itemPhone);
                this.prizeRecordCopyIv.setVisibility(copyVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordObjectTv, itemRewardTargetStr);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordPhoneTv, stringFormatItemPhone);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordStatusTv, statusText);
                this.prizeRecordStatusTv.setTextColor(statusColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordTimeTv, sendTimeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordTitleTv, itemPrizeName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordUidTv, stringFormatItemUid);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind. They read the current item, position
            // and presenters at click time.
            this.mboundView0.setOnClickListener(mCallback1);
            this.prizeRecordCb.setOnClickListener(mCallback2);
            this.prizeRecordCopyIv.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.tencent.qshareanchor.act.record.model.ActRecordEntity mItem = this.mItem;
        java.lang.Integer mPosition = this.mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter mChildPresenter = this.mChildPresenter;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter mItemPresenter = this.mItemPresenter;

        // A row click goes to the item presenter. Checkbox and copy clicks both go to the child
        // presenter, which tells them apart by the view passed in. A null presenter drops the
        // click.
        if (sourceId == 1) {
            if (mItemPresenter != null) {
                mItemPresenter.onItemClick(callbackArg_0, mPosition, mItem);
            }
        }
        else if (sourceId == 2 || sourceId == 3) {
            if (mChildPresenter != null) {
                mChildPresenter.onItemChildClick(callbackArg_0, mPosition, mItem);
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
    flag mapping end*/
}
