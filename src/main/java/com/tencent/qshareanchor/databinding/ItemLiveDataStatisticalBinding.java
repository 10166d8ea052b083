/*
 * Declares the binding for one live-statistics row: twelve view fields from the
 * item_live_data_statistical layout, several of them paired LinearLayout and DinTypeTextView
 * number views, plus the LivePlan item they display. Static inflate and bind methods create the
 * binding from the layout or attach it to an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.statistical.model.LivePlan;
import com.tencent.qshareanchor.widget.DinTypeTextView;

/**
 * Abstract, so setting the item and writing views is left to a subclass.
 */
public abstract class ItemLiveDataStatisticalBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout itemOuter;
    @NonNull
    public final ImageView statisticalIn;
    @NonNull
    public final AsyncImageView statisticalItemHeader;
    @NonNull
    public final LinearLayout statisticalItemViewerCount;
    @NonNull
    public final DinTypeTextView statisticalItemViewerCountNumber;
    @NonNull
    public final TextView statisticalLiveTitle;
    @NonNull
    public final View statisticalMiddleLine;
    @NonNull
    public final LinearLayout statisticalPeakOnlinePopulation;
    @NonNull
    public final DinTypeTextView statisticalPeakOnlinePopulationNumber;
    @NonNull
    public final LinearLayout statisticalThumbUp;
    @NonNull
    public final DinTypeTextView statisticalThumbUpNumber;
    @NonNull
    public final TextView statisticalTime;

    /**
     * Holds the last plan given to setItem; getItem returns it, possibly null.
     */
    protected LivePlan mItem;
    /**
     * Stores each view argument unchanged. _localFieldCount tells the base class how many
     * observable fields the subclass tracks.
     */
    protected  ItemLiveDataStatisticalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout itemOuter, ImageView statisticalIn, AsyncImageView statisticalItemHeader, LinearLayout statisticalItemViewerCount, DinTypeTextView statisticalItemViewerCountNumber, TextView statisticalLiveTitle, View statisticalMiddleLine, LinearLayout statisticalPeakOnlinePopulation, DinTypeTextView statisticalPeakOnlinePopulationNumber, LinearLayout statisticalThumbUp, DinTypeTextView statisticalThumbUpNumber, TextView statisticalTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemOuter = itemOuter;
        this.statisticalIn = statisticalIn;
        this.statisticalItemHeader = statisticalItemHeader;
        this.statisticalItemViewerCount = statisticalItemViewerCount;
        this.statisticalItemViewerCountNumber = statisticalItemViewerCountNumber;
        this.statisticalLiveTitle = statisticalLiveTitle;
        this.statisticalMiddleLine = statisticalMiddleLine;
        this.statisticalPeakOnlinePopulation = statisticalPeakOnlinePopulation;
        this.statisticalPeakOnlinePopulationNumber = statisticalPeakOnlinePopulationNumber;
        this.statisticalThumbUp = statisticalThumbUp;
        this.statisticalThumbUpNumber = statisticalThumbUpNumber;
        this.statisticalTime = statisticalTime;
    }
    /**
     * Declared abstract so each implementation decides how the plan's fields reach the views.
     */
    public abstract void setItem(@Nullable LivePlan item);

    @Nullable
    public LivePlan getItem() {
        return mItem;
    }
    @NonNull
    public static ItemLiveDataStatisticalBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to androidx.databinding.DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload taking the component explicitly. Its cast assumes the layout yields this
     * binding type.
     */
    @NonNull
    @Deprecated
    public static ItemLiveDataStatisticalBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLiveDataStatisticalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_data_statistical, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view comes back detached.
     */
    @NonNull
    public static ItemLiveDataStatisticalBinding inflate(@Nullable LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLiveDataStatisticalBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object component) {
        return (ItemLiveDataStatisticalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_data_statistical, null, false, component);
    }
    /**
     * Binds an already inflated item_live_data_statistical view instead of creating a new one.
     */
    @NonNull
    public static ItemLiveDataStatisticalBinding bind(@Nullable View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLiveDataStatisticalBinding bind(@Nullable View view, @Nullable Object component) {
        return (ItemLiveDataStatisticalBinding)bind(component, view, R.layout.item_live_data_statistical);
    }
}
