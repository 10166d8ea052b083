/*
 * Declares the binding type for one row of the live_coupon_select_item layout. It exposes the
 * row's views as final fields and holds the TemplateInfo shown in the row in mItem. It leaves
 * setItem to a subclass that schedules the rebind, and provides static inflate and bind factories
 * that produce or attach the layout and cast the result to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.live.coupon.TemplateInfo;
import com.tencent.qshareanchor.widget.DinTypeTextView;

public abstract class LiveCouponSelectItemBinding extends ViewDataBinding {
    /**
     * The views are fixed for the life of the binding; which of them receive data is decided by
     * the subclass's executeBindings, not by this class.
     */
    public final ConstraintLayout couponItemCl;
    public final TextView couponItemCountTv;
    public final TextView couponItemDurationTv;
    public final Guideline couponItemGuideLine;
    public final TextView couponItemLimitTv;
    public final TextView couponItemNameTv;
    public final ImageView couponItemTypeIv;
    public final DinTypeTextView couponItemValueCountTv;
    public final TextView couponItemValueUnitTv;
    protected TemplateInfo mItem;

    /**
     * Receives the views already located in the row's inflated tree and stores each in its
     * matching field; argument order must match the subclass's call.
     */
    protected LiveCouponSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout couponItemCl
        , TextView couponItemCountTv
        , TextView couponItemDurationTv
        , Guideline couponItemGuideLine
        , TextView couponItemLimitTv
        , TextView couponItemNameTv
        , ImageView couponItemTypeIv
        , DinTypeTextView couponItemValueCountTv
        , TextView couponItemValueUnitTv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponItemCl = couponItemCl;
        this.couponItemCountTv = couponItemCountTv;
        this.couponItemDurationTv = couponItemDurationTv;
        this.couponItemGuideLine = couponItemGuideLine;
        this.couponItemLimitTv = couponItemLimitTv;
        this.couponItemNameTv = couponItemNameTv;
        this.couponItemTypeIv = couponItemTypeIv;
        this.couponItemValueCountTv = couponItemValueCountTv;
        this.couponItemValueUnitTv = couponItemValueUnitTv;
    }

    /**
     * Abstract so the subclass can mark its dirty bit and request a rebind; getItem returns the
     * last item stored, or null before any set.
     */
    public abstract void setItem(TemplateInfo item);
    public TemplateInfo getItem() {
        return mItem;
    }
    /**
     * With attachToRoot false, root is used only for layout parameters and the caller adds the row
     * to its parent, as a list adapter usually does.
     */
    public static LiveCouponSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast holds only if the binding created for this layout id is a subclass of this
        // type.
        return (LiveCouponSelectItemBinding)inflateInternal(inflater, R.layout.live_coupon_select_item, root, attachToRoot, bindingComponent);
    }
    public static LiveCouponSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent, so the row's root gets no layout parameters from a parent.
        return (LiveCouponSelectItemBinding)inflateInternal(inflater, R.layout.live_coupon_select_item, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated row view instead of inflating a new one.
     */
    public static LiveCouponSelectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiveCouponSelectItemBinding bind(View view, Object bindingComponent) {
        // The view should be the root of this row layout, since the layout id is passed along to
        // select the binding.
        return (LiveCouponSelectItemBinding)bind(bindingComponent, view, R.layout.live_coupon_select_item);
    }
}
