/*
 * Binds one RankEntity into a row: avatar image, nickname, rank number and formatted score.
 * setItem (directly or through setVariable) stores the item, sets dirty bit 0x1 and asks for a
 * rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears these bits
 * under the object lock. If either bit was set, it reads the item once and writes all four values
 * to their views, so mDirtyFlags is the state shared between the setters and the binding pass.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class PkRankShowItemBindingImpl extends com.tencent.qshareanchor.databinding.PkRankShowItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are found by id and given fixed slots in the bindings
        // array: the rank icon gets 5 and the send-prize text gets 6, which the private
        // constructor casts back out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rank_icon, 5);
        sViewsWithIds.put(R.id.rank_send_prize_tv, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public PkRankShowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root LinearLayout, 1 to 4 are the bound text and image
        // views, and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PkRankShowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Bound views have their tags cleared once they have been looked up, before setRootTag
        // records this binding on the root view.
        this.headIv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickNameTv.setTag(null);
        this.rankPointNumber.setTag(null);
        this.rankTv.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the row is filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; bit 0x2 alone is enough because
                // executeBindings tests the mask 0x3, which includes it.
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
        // Only variable id 2, the item, is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.pkrank.show.RankEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.tencent.qshareanchor.pkrank.show.RankEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost while executeBindings is
            // copying and zeroing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a local field count of 0, so there are no observed fields
        // and this reports no change for every id.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together means a setItem that arrives during this pass leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHeadUrl = null;
        long androidXDatabindingViewDataBindingSafeUnboxItemRankScore = 0;
        java.lang.String itemRankScoreNumberToStringSplit = null;
        int itemRanking = 0;
        java.lang.String itemNickName = null;
        java.lang.String itemRankingStringValueOf = null;
        com.tencent.qshareanchor.pkrank.show.RankEntity item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: null url and nickname, ranking 0 shown as
                // "0", and a score of 0 passed to numberToStringSplit. A ranking of 3 becomes the
                // text "3".
                if (item != null) {
                    // read item.headUrl
                    itemHeadUrl = item.getHeadUrl();
                    // read item.ranking
                    itemRanking = item.getRanking();
                    // read item.rankScore
                    androidXDatabindingViewDataBindingSafeUnboxItemRankScore = item.getRankScore();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }


                // read String.valueOf(item.ranking)
                itemRankingStringValueOf = java.lang.String.valueOf(itemRanking);
                // read StringUtil.numberToStringSplit(item.rankScore)
                itemRankScoreNumberToStringSplit = com.tencent.qshareanchor.utils.StringUtil.numberToStringSplit(androidXDatabindingViewDataBindingSafeUnboxItemRankScore);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bindUrl gets a null placeholder drawable; the image and the three texts are all
            // written whenever bit 0x1 or 0x2 was set.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.headIv, itemHeadUrl, (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTv, itemNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankPointNumber, itemRankScoreNumberToStringSplit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTv, itemRankingStringValueOf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
