/*
 * Declares the item-row binding type: nine view references fixed at construction, three bindable
 * variables whose setters a subclass supplies, and static factories. Every inflate and bind
 * factory ends in a library call with the live_manage_list_item layout. The overloads without a
 * component argument pass the default component from DataBindingUtil.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public abstract class LiveManageListItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnLiveOperate;
    @NonNull
    public final android.widget.ImageView ivLiveEdit;
    @NonNull
    public final com.tencent.qshareanchor.base.image.AsyncImageView ivPic;
    @NonNull
    public final android.widget.ImageView liveMenuIv;
    @NonNull
    public final android.widget.TextView livePlanAssistantTv;
    @NonNull
    public final android.widget.ImageView liveShareIv;
    @NonNull
    public final android.widget.TextView liveTitle;
    @NonNull
    public final com.tencent.qshareanchor.widget.LiveStateingView lyState;
    @NonNull
    public final android.widget.TextView tvLiveTime;

    /**
     * Protected so the subclass setters can write it. The getter returns the last value set, or
     * null before any setter call.
     */
    @Bindable
    protected com.tencent.qshareanchor.model.LiveEntity mItem;
    @Bindable
    protected java.lang.Integer mPosition;
    @Bindable
    protected com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter mChildPresenter;

    /**
     * The subclass passes views in this exact parameter order, taking each one from its own slot
     * of the binding array. Reordering the parameters would pair views with the wrong declared
     * types.
     */
    protected LiveManageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnLiveOperate
        , android.widget.ImageView ivLiveEdit
        , com.tencent.qshareanchor.base.image.AsyncImageView ivPic
        , android.widget.ImageView liveMenuIv
        , android.widget.TextView livePlanAssistantTv
        , android.widget.ImageView liveShareIv
        , android.widget.TextView liveTitle
        , com.tencent.qshareanchor.widget.LiveStateingView lyState
        , android.widget.TextView tvLiveTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLiveOperate = btnLiveOperate;
        this.ivLiveEdit = ivLiveEdit;
        this.ivPic = ivPic;
        this.liveMenuIv = liveMenuIv;
        this.livePlanAssistantTv = livePlanAssistantTv;
        this.liveShareIv = liveShareIv;
        this.liveTitle = liveTitle;
        this.lyState = lyState;
        this.tvLiveTime = tvLiveTime;
    }
    /**
     * Implemented by the subclass, which also marks the item dirty and schedules a rebind.
     */
    public abstract void setItem(@Nullable com.tencent.qshareanchor.model.LiveEntity Item);
    @Nullable
    public com.tencent.qshareanchor.model.LiveEntity getItem() {
        return mItem;
    }

    public abstract void setPosition(@Nullable java.lang.Integer Position);
    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setChildPresenter(@Nullable com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter childPresenter);
    @Nullable
    public com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter getChildPresenter() {
        return mChildPresenter;
    }

    @NonNull
    public static LiveManageListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the library's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library creates the concrete binding registered for this layout; the cast is to this
        // abstract type.
        return (LiveManageListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_manage_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiveManageListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent with attachToRoot false returns a view tree not attached to any
        // parent.
        return (LiveManageListItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_manage_list_item, null, false, component);
    }
    @NonNull
    public static LiveManageListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiveManageListItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Used for a view already inflated from this layout; the layout id lets the library pick
        // the binding class.
        return (LiveManageListItemBinding)bind(component, view, R.layout.live_manage_list_item);
    }
}
