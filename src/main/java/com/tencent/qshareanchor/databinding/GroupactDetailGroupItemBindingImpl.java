/*
 * Renders one GroupEntity into two text views. The title comes from a string resource filled with
 * the leader nickname and group condition, and the time comes from the group time passed to
 * DateUtil with the pattern "MM-dd HH:mm". setItem sets bit 0x1 and invalidateAll sets bit 0x2;
 * executeBindings recomputes both texts whenever either bit is set.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupEntity;
import com.tencent.qshareanchor.utils.DateUtil;

public class GroupactDetailGroupItemBindingImpl extends GroupactDetailGroupItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    sIncludes = null;
  }
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No untagged views are mapped; the three slots are the root, the title view and the time
    // view.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public GroupactDetailGroupItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root LinearLayout, slot 1 the title view and slot 2 the time view, matching
    // the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GroupactDetailGroupItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
    );
    this.groupactDetailItemTimeTv.setTag(null);
    this.groupactDetailItemTitleTv.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 2 is flag 1, which the 0x3 mask in executeBindings catches, so the first pass fills both
      // texts.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 2 is known; any other id returns false.
    if (2 == variableId) {
      setItem((GroupEntity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GroupEntity Item) {
    this.mItem = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String androidStringGroupactDetailItemTitleTvAndroidStringParam1 = null;
    java.lang.Integer androidStringGroupactDetailItemTitleTvAndroidStringParam2 = null;
    java.lang.String dateUtilParam1 = null;
    com.tencent.qshareanchor.act.group.model.GroupEntity item = mItem;
    // These defaults are what a null item produces: condition 0, nickname null and time 0L. Both
    // texts are still set from them.
    int itemGroupCondition = 0;
    java.lang.String itemLeaderNickName = null;
    android.content.res.Resources groupactDetailItemTitleTvResources = null;
    java.lang.String androidStringGroupactDetailItemTitleTvAndroidStringParam0 = null;
    long dateUtilParam0 = 0L;
    java.lang.String dateUtilResult = null;

    // One mask covers both the item and a full invalidation, so the two texts always change
    // together.
    if ((dirtyFlags & 0x3L) != 0) {



      if (item != null) {
        // read item.groupCondition
        itemGroupCondition = item.getGroupCondition();
        // read item.leaderNickName
        itemLeaderNickName = item.getLeaderNickName();
        // read item.groupTime
        dateUtilParam0 = item.getGroupTime();
      }


      // title arguments: leader nick name and group condition
      androidStringGroupactDetailItemTitleTvAndroidStringParam1 = itemLeaderNickName;
      // Boxed because getString takes its format arguments as Objects.
      androidStringGroupactDetailItemTitleTvAndroidStringParam2 = java.lang.Integer.valueOf(itemGroupCondition);
      dateUtilParam1 = "MM-dd HH:mm";
      // The resources come from the title view's own context at bind time.
      groupactDetailItemTitleTvResources = groupactDetailItemTitleTv.getResources();
      androidStringGroupactDetailItemTitleTvAndroidStringParam0 = groupactDetailItemTitleTvResources.getString(R.string.groupact_detail_item_title, androidStringGroupactDetailItemTitleTvAndroidStringParam1, androidStringGroupactDetailItemTitleTvAndroidStringParam2);
      // The time is formatted only here, so a changed groupTime on the same item reaches the view
      // only after setItem or invalidateAll marks the binding dirty.
      dateUtilResult = DateUtil.getFormatDatetime(dateUtilParam0, dateUtilParam1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(groupactDetailItemTimeTv, dateUtilResult);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(groupactDetailItemTitleTv, androidStringGroupactDetailItemTitleTvAndroidStringParam0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
