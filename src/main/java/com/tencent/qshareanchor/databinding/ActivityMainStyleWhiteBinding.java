/*
 * Declares the typed view holder for the white-style main layout. It exposes six views (header
 * image, message and scan buttons, name text, pull-to-refresh container and settings button) as
 * final fields set once by the constructor, plus a MainViewModel that a subclass sets through the
 * abstract setVm. The static inflate and bind overloads all resolve against
 * R.layout.activity_main_style_white and cast the result to this type, so that layout must map to
 * this binding.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.MainViewModel;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.widget.HomeWhitePullToRefreshLayout;

public abstract class ActivityMainStyleWhiteBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView homeHead;
    @NonNull
    public final ImageView homeMessage;
    @NonNull
    public final TextView homeName;
    @NonNull
    public final HomeWhitePullToRefreshLayout homePullToRefreshView;
    @NonNull
    public final ImageView homeScan;
    @NonNull
    public final ImageView homeSetting;
    /**
     * mVm is null until setVm runs, and getVm returns it unchanged.
     */
    protected MainViewModel mVm;
    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     * The six views are stored in parameter order.
     */
    protected ActivityMainStyleWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AsyncImageView homeHead, ImageView homeMessage, TextView homeName
        , HomeWhitePullToRefreshLayout homePullToRefreshView, ImageView homeScan, ImageView homeSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeHead = homeHead;
        this.homeMessage = homeMessage;
        this.homeName = homeName;
        this.homePullToRefreshView = homePullToRefreshView;
        this.homeScan = homeScan;
        this.homeSetting = homeSetting;
    }
    /**
     * Abstract, so storing the view model and choosing which views to rebind belongs to the
     * subclass.
     */
    public abstract void setVm(@Nullable MainViewModel vm);
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityMainStyleWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, passing DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed as Object and passed straight to inflateInternal along with the
     * caller's root and attachToRoot.
     */
    @NonNull
    @Deprecated
    public static ActivityMainStyleWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainStyleWhiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_style_white, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the returned view is detached.
     */
    @NonNull
    public static ActivityMainStyleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainStyleWhiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainStyleWhiteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_style_white, null, false, component);
    }
    /**
     * Binds existing views, which should come from an inflated activity_main_style_white layout.
     */
    @NonNull
    public static ActivityMainStyleWhiteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainStyleWhiteBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainStyleWhiteBinding)bind(component, view, R.layout.activity_main_style_white);
    }
}
