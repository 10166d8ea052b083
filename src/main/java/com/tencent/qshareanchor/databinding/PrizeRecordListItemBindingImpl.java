/*
 * Fills one prize-record row from a PrizeRecordEntity and routes the row's three clicks to
 * presenters. Setters mark bits 0x1 to 0x8 in mDirtyFlags. executeBindings reads the item only
 * when the item bit or the full-rebind bit 0x10 is set, works out texts, status colour, checkbox
 * state and copy-icon state, and then writes all row views in one block. Click listeners are
 * attached only on a full rebind, and each click reads the presenter, position and item fields at
 * that moment. Extra bits ORed into the local copy of the flags record which branch was taken and
 * control the reads of item.select and award.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.utils.DateUtil;

public class PrizeRecordListItemBindingImpl extends PrizeRecordListItemBinding implements com.tencent.qshareanchor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so no view is mapped by id alone; all ten slots come from views carrying
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * All three listeners call back into this object. The number given to each constructor comes
     * back as sourceId: 1 for the root, 2 for the checkbox and 3 for the copy icon, matching where
     * executeBindings attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * Ten slots, indices 0 to 9, one for the root and one for each of the nine child views.
     */
    public PrizeRecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: 1 checkbox, 2 title, 3 time, 4 uid, 5 phone, 6 copy icon, 7 plan, 8 status, 9
     * reason. The arguments are reordered to fit the superclass parameter order.
     */
    private PrizeRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.prizeRecordCb.setTag(null);
        this.prizeRecordCopyIv.setTag(null);
        this.prizeRecordPhoneTv.setTag(null);
        this.prizeRecordPlanTv.setTag(null);
        this.prizeRecordReasonTv.setTag(null);
        this.prizeRecordStatusTv.setTag(null);
        this.prizeRecordTimeTv.setTag(null);
        this.prizeRecordTitleTv.setTag(null);
        this.prizeRecordUidTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.tencent.qshareanchor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x10, which is in both the 0x11 mask
                // and the listener mask, so everything is bound on the next pass.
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
        // Ids 2, 19, 7 and 10 select the item, position, child presenter and item presenter; other
        // ids return false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.prize.model.PrizeRecordEntity) variable);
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
    public void setItem(@Nullable com.tencent.qshareanchor.prize.model.PrizeRecordEntity Item) {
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
        // Copies and clears the flags under the lock. The branch bits added later go only into the
        // local copy and never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.prize.model.PrizeRecordEntity item = mItem;
        java.lang.Integer position = mPosition;
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter = mChildPresenter;
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter itemPresenter = mItemPresenter;
        java.lang.String itemPhone = null;
        // These defaults are what a null item yields: isAwarded false, phone null (so treated as
        // empty), uid 0 and planTime 0.
        int copyIconVisibility = 0;
        int checkBoxVisibility = 0;
        java.lang.String stringFormatItemPhone = null;
        java.lang.String itemTitle = null;
        java.lang.String stringFormatItemPlanTitle = null;
        boolean isPhoneEmpty = false;
        boolean isAwarded = false;
        boolean isNotAwarded = false;
        boolean isChecked = false;
        boolean itemSelect = false;
        boolean isNotAward = false;
        boolean hideCheckBox = false;
        int colorTextColor = 0;
        java.lang.String stringIntentIsAwardedPrizeRecordAwardPrizePrizeRecordNoAward = null;
        java.lang.String stringFormatItemUid = null;
        boolean isAward = false;
        long itemUid = 0;
        java.lang.String itemReason = null;
        java.lang.String itemPlanTitle = null;
        long itemPlanTime = 0;
        java.lang.String longToStringItemPlanTimeYyyyMmDd = null;
        java.lang.String stringFormatItemReason = null;
        Drawable copyIconDrawable = null;

        // 0x11 means either the item changed or a full rebind was requested.
        if ((dirtyFlags & 0x11L) != 0) {
                // If item is null, every read is skipped. The row then shows the not-awarded
                // status text and colour, an empty phone and a hidden copy icon. Because isAward
                // stays false, the checkbox becomes invisible and the row is disabled.
                if (item != null) {
                    // read item.phone
                    itemPhone = item.getPhone();
                    // read item.isAwarded
                    isAwarded = item.isAwarded();
                    // read item.uid
                    itemUid = item.getUid();
                    // read item.reason
                    itemReason = item.getReason();
                    // read item.planTitle
                    itemPlanTitle = item.getPlanTitle();
                    // read item.planTime
                    itemPlanTime = item.getPlanTime();
                    // read item.award
                    isAward = item.isAward();
                    // read item.prize
                    itemTitle = item.getPrize();
                }

                if ((dirtyFlags & 0x11L) != 0) {
                    // Of the bits set here, only 0x80 (not awarded) is tested later, where it
                    // allows item.select to be read.
                    if(isAwarded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1_0000L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read TextUtils.isEmpty(item.phone)
                isPhoneEmpty = TextUtils.isEmpty(itemPhone);
                // read item.isAwarded ? @string/prize_record_award_prize : @string/prize_record_no_award
                stringIntentIsAwardedPrizeRecordAwardPrizePrizeRecordNoAward = ((isAwarded) ? (prizeRecordStatusTv.getResources().getString(R.string.prize_record_award_prize)) : (prizeRecordStatusTv.getResources().getString(R.string.prize_record_no_award)));
                // read item.isAwarded ? @color/color_999999 : @color/color_f44735
                colorTextColor = ((isAwarded) ? (getColorFromResource(prizeRecordStatusTv, R.color.color_999999)) : (getColorFromResource(prizeRecordStatusTv, R.color.color_f44735)));
                // read !item.isAwarded
                isNotAwarded = !isAwarded;
                // read @string/prize_record_uid_x
                stringFormatItemUid = prizeRecordUidTv.getResources().getString(R.string.prize_record_uid_x, itemUid);
                // read @string/prize_record_reason_x
                stringFormatItemReason = prizeRecordReasonTv.getResources().getString(R.string.prize_record_reason_x, itemReason);
                // read @string/prize_record_plan_x
                stringFormatItemPlanTitle = prizeRecordPlanTv.getResources().getString(R.string.prize_record_plan_x, itemPlanTitle);
                // read DateUtil.getFormatDatetime(item.planTime,"yyyy/MM/dd")
                longToStringItemPlanTimeYyyyMmDd = DateUtil.getFormatDatetime(itemPlanTime,"yyyy/MM/dd");

                if ((dirtyFlags & 0x11L) != 0) {
                    // None of these phone branch bits is tested later in this method.
                    if(isPhoneEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4_0000L;
                    } else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2_0000L;
                    }
                }

                if ((dirtyFlags & 0x11L) != 0) {
                    // Bit 0x4000 is set only for rows that are not awarded; it allows the award
                    // value to be negated below.
                    if(isNotAwarded) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // An empty phone gets no drawable and INVISIBLE, so the icon keeps its layout
                // space and the phone text does not shift.
                copyIconDrawable = ((isPhoneEmpty) ? (null) : (getDrawableFromResource(prizeRecordCopyIv, R.drawable.prize_record_copy_icon)));

                copyIconVisibility = ((isPhoneEmpty) ? (View.INVISIBLE) : (View.VISIBLE));

                // An empty or null phone is replaced by "", so the format never receives null. For
                // example, phone null and phone "" format identically.
                stringFormatItemPhone = prizeRecordPhoneTv.getResources().getString(R.string.prize_record_phone_x, (isPhoneEmpty ? "" : itemPhone));
        }
        // item.select is only read when the item is not awarded
        if ((dirtyFlags & 0x80L) != 0) {
                // The item is checked again because bit 0x80 is also set when item is null, in
                // which case select stays false.
                if (item != null) {
                    itemSelect = item.getSelect();
                }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // If the row is awarded this stays false, but that value is never used, because
                // the ternary below picks false directly when isNotAwarded is false.
                isNotAward = !isAward;
        }

        if ((dirtyFlags & 0x11L) != 0) {
                // Worked cases: awarded gives checked and visible. Not awarded with award true and
                // select true gives checked and visible. Not awarded with award false gives
                // hidden, with checked taken from select.
                isChecked = ((isAwarded) ? (true) : (itemSelect));
                hideCheckBox = ((isNotAwarded) ? (isNotAward) : (false));

                if ((dirtyFlags & 0x11L) != 0) {
                    // Neither branch bit is tested afterwards; only the visibility below uses
                    // hideCheckBox.
                    if(hideCheckBox) {
                            dirtyFlags |= 0x10_0000L;
                    } else {
                            dirtyFlags |= 0x8_0000L;
                    }
                }

                checkBoxVisibility = ((hideCheckBox) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x11L) != 0) {
                // The root row and the checkbox are enabled only when award is true. An awarded
                // row with award false shows as checked but cannot be toggled or clicked.
                this.mboundView0.setEnabled(isAward);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.prizeRecordCb, isChecked);
                this.prizeRecordCb.setEnabled(isAward);
                this.prizeRecordCb.setVisibility(checkBoxVisibility);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.prizeRecordCopyIv, copyIconDrawable);
                // The raw phone (possibly null or empty) goes into the icon's tag, and that same
                // view is passed to onItemChildClick for source 3. The constructor cleared this
                // tag earlier.
                this.prizeRecordCopyIv.setTag(itemPhone);
                this.prizeRecordCopyIv.setVisibility(copyIconVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordPhoneTv, stringFormatItemPhone);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordPlanTv, stringFormatItemPlanTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordReasonTv, stringFormatItemReason);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordStatusTv, stringIntentIsAwardedPrizeRecordAwardPrizePrizeRecordNoAward);
                this.prizeRecordStatusTv.setTextColor(colorTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordTimeTv, longToStringItemPlanTimeYyyyMmDd);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordTitleTv, itemTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeRecordUidTv, stringFormatItemUid);
        }
        // Runs only after invalidateAll, since only it sets 0x10. Item changes do not reattach
        // listeners, because the callbacks read the fields when the click happens.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback13);
            this.prizeRecordCb.setOnClickListener(mCallback14);
            this.prizeRecordCopyIv.setOnClickListener(mCallback15);
        }
    }

    /**
     * Takes local copies of the item, position and both presenters, then routes by sourceId. A
     * root click (1) goes to the item presenter. Checkbox (2) and copy icon (3) clicks go to the
     * child presenter along with the clicked view, which lets the receiver tell them apart. A null
     * presenter means the click is ignored, and the position may reach the presenter as null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mChildPresenter != null
        boolean mChildPresenterJavaLangObjectNull = false;
        // mItem
        com.tencent.qshareanchor.prize.model.PrizeRecordEntity mItem = this.mItem;
        // mItemPresenter != null
        boolean mItemPresenterJavaLangObjectNull = false;
        // mChildPresenter != null
        boolean mChildPresenterJavaLangObjectNull1 = false;
        // mPosition
        java.lang.Integer mPosition = this.mPosition;
        // mChildPresenter
        com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter mChildPresenter = this.mChildPresenter;
        // mItemPresenter
        com.tencent.qshareanchor.utils.binding.ItemClickPresenter mItemPresenter = this.mItemPresenter;

        // The nested negated tests act as a switch over 1, 2 and 3; any other sourceId does
        // nothing.
        if (!(sourceId == 1)) {
            if (!(sourceId == 2)) {
                if(sourceId == 3) {
                    mChildPresenterJavaLangObjectNull = (mChildPresenter) != (null);
                    if (mChildPresenterJavaLangObjectNull) {
                        mChildPresenter.onItemChildClick(callbackArg_0, mPosition, mItem);
                    }
                }
            }
            else {
                mChildPresenterJavaLangObjectNull1 = (mChildPresenter) != (null);
                if (mChildPresenterJavaLangObjectNull1) {
                    mChildPresenter.onItemChildClick(callbackArg_0, mPosition, mItem);
                }
            }
        }
        else {
            mItemPresenterJavaLangObjectNull = (mItemPresenter) != (null);
            if (mItemPresenterJavaLangObjectNull) {
                mItemPresenter.onItemClick(callbackArg_0, mPosition, mItem);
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
        higher flags track the branches taken on item.isAwarded, TextUtils.isEmpty(item.phone) and item.award
    flag mapping end*/
}
