/*
 * Concrete row binding. Its setters store item, position and presenter, OR in a dirty bit (item 1,
 * position 2, presenter 4) and request a rebind. When the item bit or the full-invalidation bit 8
 * is set, executeBindings formats the item's start time and activity text and writes all three
 * text views. It attaches the root click listener only when bit 8 is set. Clicks come back through
 * _internalCallbackOnClick, which passes the current item and position to the presenter if one is
 * set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.model.ActPlanEntity;
import com.tencent.qshareanchor.generated.callback.OnClickListener;
import com.tencent.qshareanchor.utils.DateUtil;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public class ActPlansListItemBindingImpl extends ActPlansListItemBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every bound view has a text expression or the click listener, so no id map is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Created once per binding; its id 1 comes back as sourceId on each click.
     */
    private final View.OnClickListener mCallback5;
    private long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ActPlansListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0, then the title, time and activity text views at 1, 2 and 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActPlansListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.prizePlanActTv.setTag(null);
        this.prizePlanTimeTv.setTag(null);
        this.prizePlanTitleTv.setTag(null);
        setRootTag(view);
        // Built before invalidateAll schedules the first pass, which attaches it to the root.
        this.mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone triggers both the click-listener branch and, through mask 9, the text
            // branch.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged; an unknown id returns
        // false and changes nothing.
        if (2 == variableId) {
            setItem((ActPlanEntity) variable);
        } else if (19 == variableId) {
            setPosition((Integer) variable);
        } else if (10 != variableId) {
            return false;
        } else {
            setItemPresenter((ItemClickPresenter) variable);
        }
        return true;
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansListItemBinding
    public void setItem(ActPlanEntity actPlanEntity) {
        this.mItem = actPlanEntity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansListItemBinding
    public void setPosition(Integer num) {
        this.mPosition = num;
        synchronized (this) {
            // Position is read only at click time, so bit 2 never gates a view update.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override // com.tencent.qshareanchor.databinding.ActPlansListItemBinding
    public void setItemPresenter(ItemClickPresenter itemClickPresenter) {
        this.mItemPresenter = itemClickPresenter;
        synchronized (this) {
            // The presenter is also read only at click time, so bit 4 triggers a pass that changes
            // no view.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        String formattedTime;
        String activityText;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActPlanEntity actPlanEntity = this.mItem;
        Integer num = this.mPosition;
        ItemClickPresenter itemClickPresenter = this.mItemPresenter;
        String planTitle = null;
        // 9 is bits 1 and 8. Example: if only setPosition ran, flags = 2 and 2 & 9 = 0, so the
        // text is left unchanged.
        long itemDirty = dirtyFlags & 9;
        if (itemDirty != 0) {
            long planStartTime;
            String activityInfo;
            // With a null item, the title and activity info are null and the start time is 0, and
            // both still go through DateUtil and the string format.
            if (actPlanEntity != null) {
                planTitle = actPlanEntity.getPlanTitle();
                planStartTime = actPlanEntity.getPlanStartTime();
                activityInfo = actPlanEntity.getActivityInfo();
            } else {
                activityInfo = null;
                planStartTime = 0;
            }
            formattedTime = DateUtil.getFormatDatetime(planStartTime, "yyyy/MM/dd");
            // The activity info fills the prize_plan_live_act_x format string and is passed as it
            // is, even when null.
            activityText = this.prizePlanActTv.getResources().getString(R.string.prize_plan_live_act_x, activityInfo);
        } else {
            activityText = null;
            formattedTime = null;
        }
        // The listener depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback5);
        }
        if (itemDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePlanActTv, activityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePlanTimeTv, formattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizePlanTitleTv, planTitle);
        }
    }

    @Override // com.tencent.qshareanchor.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ActPlanEntity actPlanEntity = this.mItem;
        Integer num = this.mPosition;
        ItemClickPresenter itemClickPresenter = this.mItemPresenter;
        boolean hasPresenter = true;
        // A click before setItemPresenter, or after it is set to null, does nothing.
        if (itemClickPresenter == null) {
            hasPresenter = false;
        }
        if (hasPresenter) {
            // Passes the view, position and item as they are now, not as they were at the last
            // rebind.
            itemClickPresenter.onItemClick(view, num, actPlanEntity);
        }
    }
}
