/*
 * Fills one coupon history row from a RewardDetailDTO. The row shows either a divider or a line of
 * four texts: prize name, formatted send time, send count and acquire count. setItem stores the
 * item, sets bit 0x1 and requests a rebind. executeBindings reads the item's fields once, turns
 * them into strings and two opposite visibilities, and applies them together. With a null item,
 * the prize name is null, both counts become "0", the send time passed to TransformUtil is 0, and
 * the row is shown while the divider is hidden.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.RewardDetailDTO;
import com.tencent.qshareanchor.utils.TransformUtil;

public class LiveCouponHistoryItemBindingImpl extends LiveCouponHistoryItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is found by its id and stored in slot 6 of the 7-slot array. Slots 0 to 5 are
    // the bound root, row and text views.
    sViewsWithIds.put(R.id.coupon_history_item_divide, 6);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView4;
  @NonNull
  private final TextView mboundView5;

  public LiveCouponHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count, indexes 0 to 6, matching the highest index cast in the constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LiveCouponHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[6]
        , (LinearLayout) bindings[1]
        );
    // Clears the markers that mapBindings used to find each bound view, freeing their tags.
    this.couponHistoryItemLl.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    // Records this binding on the root so it can be found from the row view, such as when a list
    // recycles it.
    setRootTag(root);
    // Schedules an initial pass so a freshly inflated row is filled even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit. The 0x3 mask in executeBindings covers both it and the
        // item bit, so this reruns everything.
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
    // Only id 2, the item, is accepted. It matches the id used in setItem's notifyPropertyChanged.
    if (2 == variableId) {
      setItem((RewardDetailDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RewardDetailDTO Item) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing the bits under the lock keeps a setItem that arrives mid-pass from
      // being lost; its bit stays set for the next pass.
      mDirtyFlags = 0;
    }
    RewardDetailDTO item = mItem;
    java.lang.String stringValueOfItemSendNum = null;
    java.lang.String itemPrizeName = null;
    int itemIsDividerViewGONEViewVISIBLE = 0;
    java.lang.String stringValueOfItemAcquireNum = null;
    int itemIsDividerViewVISIBLEViewGONE = 0;
    long itemSendTime = 0;
    java.lang.String transformUtilMillsToDateTimeTextTwoItemSendTime = null;

    // 0x3 is the item bit (0x1) plus full invalidate (0x2). Everything below is derived only when
    // one of them is set.
    if ((dirtyFlags & 0x3L) != 0) {
            boolean itemIsDivider = false;
            int itemSendNum = 0;
            int itemAcquireNum = 0;

            // Without an item the locals keep their defaults: false, null and 0. These still flow
            // into the strings and visibilities below.
            if (item != null) {
              // read item.isDivider
              itemIsDivider = item.isDivider();
              // read item.prizeName
              itemPrizeName = item.getPrizeName();
              // read item.sendNum
              itemSendNum = item.getSendNum();
              // read item.sendTime
              itemSendTime = item.getSendTime();
              // read item.acquireNum
              itemAcquireNum = item.getAcquireNum();
            }

              // read String.valueOf(item.sendNum)
              stringValueOfItemSendNum = java.lang.String.valueOf(itemSendNum);

              // read TransformUtil.millsToDateTimeTextTwo(item.sendTime)
              transformUtilMillsToDateTimeTextTwoItemSendTime = TransformUtil.millsToDateTimeTextTwo(itemSendTime);
              // read String.valueOf(item.acquireNum)
              stringValueOfItemAcquireNum = java.lang.String.valueOf(itemAcquireNum);

            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsDivider) {
                        dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x10L;
                }
            }

                // read (item.isDivider) ? View.VISIBLE : View.GONE
                itemIsDividerViewVISIBLEViewGONE = ((itemIsDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (item.isDivider) ? View.GONE : View.VISIBLE
                itemIsDividerViewGONEViewVISIBLE = ((itemIsDivider) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Both visibilities are applied together, so exactly one of divider and row is shown. For
    // example, isDivider true gives a VISIBLE divider and a GONE row. The four texts are still
    // written into the hidden row.
    if ((dirtyFlags & 0x3L) != 0) {
      this.couponHistoryItemDivide.setVisibility(itemIsDividerViewVISIBLEViewGONE);
      this.couponHistoryItemLl.setVisibility(itemIsDividerViewGONEViewVISIBLE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemPrizeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, transformUtilMillsToDateTimeTextTwoItemSendTime);
      // The counts are ints turned into text, for example a sendNum of 12 becomes "12".
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfItemSendNum);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfItemAcquireNum);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed (local field count 0), so no change triggers a rebind from here.
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
      flags 2-5 (0x4L-0x20L): branches of item.isDivider
    flag mapping end*/
}
