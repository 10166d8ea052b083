/*
 * Abstract binding for one row of the act_plans_list_item layout. It holds three text views
 * (activity, time, title) and three bindable variables: the row's ActPlanEntity, its position and
 * a click presenter. The inflate and bind factories go through ViewDataBinding to the concrete
 * ActPlansListItemBindingImpl, which implements the setters and turns them into text and click
 * handling.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.model.ActPlanEntity;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class ActPlansListItemBinding extends ViewDataBinding {
    public final TextView prizePlanActTv;
    public final TextView prizePlanTimeTv;
    public final TextView prizePlanTitleTv;
    /**
     * Each of these stays null until its setter runs. The click handler reads them at click time,
     * so it sees the values set last.
     */
    protected ActPlanEntity mItem;
    protected ItemClickPresenter mItemPresenter;
    protected Integer mPosition;

    public abstract void setItem(ActPlanEntity actPlanEntity);

    public abstract void setItemPresenter(ItemClickPresenter itemClickPresenter);

    public abstract void setPosition(Integer num);

    /**
     * The text views arrive in the order activity, time, title; the subclass takes them from
     * bindings slots 3, 2 and 1.
     */
    protected ActPlansListItemBinding(Object bindingComponent, View view, int localFieldCount, TextView prizePlanActTv, TextView prizePlanTimeTv, TextView prizePlanTitleTv) {
        super(bindingComponent, view, localFieldCount);
        this.prizePlanActTv = prizePlanActTv;
        this.prizePlanTimeTv = prizePlanTimeTv;
        this.prizePlanTitleTv = prizePlanTitleTv;
    }

    public Integer getPosition() {
        return this.mPosition;
    }

    public ItemClickPresenter getItemPresenter() {
        return this.mItemPresenter;
    }

    public ActPlanEntity getItem() {
        return this.mItem;
    }

    public static ActPlansListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds only because inflateInternal picks the binding class by this layout id.
        return (ActPlansListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_plans_list_item, viewGroup, attachToParent, bindingComponent);
    }

    public static ActPlansListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansListItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The row is inflated with no parent and is not attached, so its root layout_ attributes
        // are not resolved here.
        return (ActPlansListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_plans_list_item, null, false, bindingComponent);
    }

    public static ActPlansListItemBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansListItemBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated; the cast holds only if the view came from
        // act_plans_list_item.
        return (ActPlansListItemBinding) bind(bindingComponent, view, R.layout.act_plans_list_item);
    }
}
