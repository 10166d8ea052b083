/*
 * Holds one live-history list row: final references to its eleven views and three bound variables,
 * which are item, position and a child click presenter. The setters are abstract, so a subclass
 * decides how each change marks views for redraw. The getters return the protected fields, which
 * are null until set. Every inflate and bind factory ends in a ViewDataBinding call keyed to
 * R.layout.live_history_list_item.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;

public abstract class LiveHistoryListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView liveHistoryItemAssistantTv;
    @NonNull
    public final TextView liveHistoryItemCancelTv;
    @NonNull
    public final TextView liveHistoryItemDeleteTv;
    @NonNull
    public final AsyncImageView liveHistoryItemImage;
    @NonNull
    public final Button liveHistoryItemInfo;
    @NonNull
    public final LinearLayout liveHistoryItemOperatorLl;
    @NonNull
    public final Button liveHistoryItemPlayback;
    @NonNull
    public final TextView liveHistoryItemSuspendTv;
    @NonNull
    public final TextView liveHistoryItemTime;
    @NonNull
    public final TextView liveHistoryItemTitle;
    @NonNull
    public final TextView liveHistoryItemTrainingTv;
    /**
     * These fields are written only by the subclass setters. Each getter returns the last value
     * set there, or null before the first set.
     */
    protected LiveEntity mItem;
    protected Integer mPosition;
    protected ItemChildClickPresenter mChildPresenter;

    /**
     * The views arrive already found and cast by the subclass, and this constructor only stores
     * them. _localFieldCount is the number of observable fields the subclass watches.
     */
    protected LiveHistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView liveHistoryItemAssistantTv
        , TextView liveHistoryItemCancelTv
        , TextView liveHistoryItemDeleteTv
        , AsyncImageView liveHistoryItemImage
        , Button liveHistoryItemInfo
        , LinearLayout liveHistoryItemOperatorLl
        , Button liveHistoryItemPlayback
        , TextView liveHistoryItemSuspendTv
        , TextView liveHistoryItemTime
        , TextView liveHistoryItemTitle
        , TextView liveHistoryItemTrainingTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveHistoryItemAssistantTv = liveHistoryItemAssistantTv;
        this.liveHistoryItemCancelTv = liveHistoryItemCancelTv;
        this.liveHistoryItemDeleteTv = liveHistoryItemDeleteTv;
        this.liveHistoryItemImage = liveHistoryItemImage;
        this.liveHistoryItemInfo = liveHistoryItemInfo;
        this.liveHistoryItemOperatorLl = liveHistoryItemOperatorLl;
        this.liveHistoryItemPlayback = liveHistoryItemPlayback;
        this.liveHistoryItemSuspendTv = liveHistoryItemSuspendTv;
        this.liveHistoryItemTime = liveHistoryItemTime;
        this.liveHistoryItemTitle = liveHistoryItemTitle;
        this.liveHistoryItemTrainingTv = liveHistoryItemTrainingTv;
    }
    public abstract void setItem(@Nullable LiveEntity Item);
    @Nullable
    public LiveEntity getItem() {
        return mItem;
    }
    public abstract void setPosition(@Nullable Integer Position);
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }
    public abstract void setChildPresenter(@Nullable ItemChildClickPresenter ChildPresenter);
    @Nullable
    public ItemChildClickPresenter getChildPresenter() {
        return mChildPresenter;
    }
    @NonNull
    public static LiveHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass the default from DataBindingUtil.getDefaultComponent() and return to the deprecated
        // form with it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
         // inflateInternal inflates the row layout and returns its binding. root and attachToRoot
         // behave as they do for LayoutInflater.inflate.
         return ViewDataBinding.<LiveHistoryListItemBinding>inflateInternal(inflater, R.layout.live_history_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the row is inflated unattached, through the overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveHistoryListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false means the row root gets no layout params from a
        // parent until it is added to one.
        return ViewDataBinding.<LiveHistoryListItemBinding>inflateInternal(inflater, R.layout.live_history_list_item, null, false, component);
    }
    @NonNull
    public static LiveHistoryListItemBinding bind(@NonNull View view) {
        // Fills in DataBindingUtil's default component for views that were already inflated.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveHistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from live_history_list_item.
        return (LiveHistoryListItemBinding)bind(component, view, R.layout.live_history_list_item);
    }

}
