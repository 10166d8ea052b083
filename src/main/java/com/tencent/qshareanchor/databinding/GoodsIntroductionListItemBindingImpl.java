/*
 * Binds one IntroductionVideoEntity to a list-item layout made of text views, an image view and
 * two buttons. setItem, or setVariable with id 2, stores the entity, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the dirty flags under the object's
 * lock, reads the entity's fields, formats three of them through string resources and writes every
 * value into the views. invalidateAll sets bit 0x2, so the first pass after construction writes
 * all views even before an item is set. The two buttons are only located by id and receive no
 * values here.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.usercenter.goodsintroductionList.IntroductionVideoEntity;

public class GoodsIntroductionListItemBindingImpl extends GoodsIntroductionListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array;
        // the two buttons take slots 7 and 8, after the seven bound views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_action_btn, 7);
        sViewsWithIds.put(R.id.view_replay_btn, 8);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;

    public GoodsIntroductionListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into an array of 9 slots, which must reach the
        // highest slot used below (8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private GoodsIntroductionListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts follow the parent constructor's parameter
        // order, so the slot numbers are not in sequence.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (AsyncImageView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (Button) bindings[8]
        );
        // The bound views were found by their tags during mapBindings; the tags are cleared once
        // each view is held in a field.
        this.goodsIdTv.setTag(null);
        this.goodsImageIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoDateTv.setTag(null);
        this.videoIdTv.setTag(null);
        this.videoInfoTv.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it schedules reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing still loses nothing, because both binding blocks
                // test the mask 0x3, which covers this bit and the item bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction (flags 0x2) until executeBindings resets the flags, and again
            // after each setItem.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is the only variable this layout accepts; any other id returns false so the
            // caller can tell it was not handled, and an object of the wrong type fails the cast.
            if (2 == variableId) {
                setItem((IntroductionVideoEntity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable IntroductionVideoEntity Item) {
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new item; requestRebind defers the view updates to executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called during this pass
        // raises a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewCount = null;
        java.lang.String itemDate = null;
        java.lang.String goodsIdTvResourcesGetStringGoodsIntroductionVideoId = null;
        java.lang.String itemName = null;
        java.lang.String goodsIdTvResourcesGetStringGoodsIntroductionGoodsId = null;
        java.lang.String itemImageLink = null;
        java.lang.String itemVideoId = null;
        java.lang.String itemGoodsId = null;
        java.lang.String videoInfoTvResourcesGetStringGoodsIntroductionVideoInfoItemQSharedCountItemViewCount = null;
        java.lang.String itemQSharedCount = null;
        com.tencent.qshareanchor.usercenter.goodsintroductionList.IntroductionVideoEntity Item = mItem;

        // 0x3 covers both a new item (0x1) and a full invalidation (0x2). If Item is null, every
        // read value stays null and the three strings are still formatted from those nulls.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Item != null) {
                // read Item.viewCount
                itemViewCount = Item.getViewCount();
                // read Item.date
                itemDate = Item.getDate();
                // read Item.videoId
                itemVideoId = Item.getVideoId();
                // read Item.name
                itemName = Item.getName();
                // read Item.goodsId
                itemGoodsId = Item.getGoodsId();
                // read Item.imageLink
                itemImageLink = Item.getImageLink();
                // read Item.QSharedCount
                itemQSharedCount = Item.getQSharedCount();
            }


            // read @{@string/goods_introduction_video_id(item.videoId)}
            goodsIdTvResourcesGetStringGoodsIntroductionVideoId = videoIdTv.getResources().getString(R.string.goods_introduction_video_id, itemVideoId);
            // read @{@string/goods_introduction_goods_id(item.goodsId)}
            goodsIdTvResourcesGetStringGoodsIntroductionGoodsId = goodsIdTv.getResources().getString(R.string.goods_introduction_goods_id, itemGoodsId);

            // read @{@string/goods_introduction_video_info(item.QSharedCount, item.viewCount)}
            videoInfoTvResourcesGetStringGoodsIntroductionVideoInfoItemQSharedCountItemViewCount = videoInfoTv.getResources().getString(R.string.goods_introduction_video_info, itemQSharedCount, itemViewCount);
        }
        // Uses the same mask as the block above, so any pass with flags 0x1, 0x2 or both rewrites
        // all six views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsIdTv, goodsIdTvResourcesGetStringGoodsIntroductionGoodsId);
            // The image view gets its picture through the shared bindUrl helper, with null as the
            // third argument.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.goodsImageIv, itemImageLink, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTv, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDateTv, itemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoIdTv, goodsIdTvResourcesGetStringGoodsIntroductionVideoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoInfoTv, videoInfoTvResourcesGetStringGoodsIntroductionVideoInfoItemQSharedCountItemViewCount);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

}
