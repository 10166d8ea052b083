/*
 * Declares the typed view holder for the main layout. It exposes three of its views as final
 * fields and holds a MainViewModel that a subclass sets through the abstract setVm. The static
 * inflate and bind overloads all resolve against R.layout.activity_main and cast the result to
 * this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.MainViewModel;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.HomePullToRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final HomePullToRefreshLayout homePullToRefreshView;
    @NonNull
    public final ImageView homeScan;
    @NonNull
    public final ImageView homeSetting;
    /**
     * mVm is null until setVm runs, and getVm returns it unchanged.
     */
    protected MainViewModel mVm;
    /**
     * _localFieldCount is the number of observable fields the subclass will register. The three
     * views are stored exactly as passed.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HomePullToRefreshLayout homePullToRefreshView, ImageView homeScan, ImageView homeSetting
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homePullToRefreshView = homePullToRefreshView;
        this.homeScan = homeScan;
        this.homeSetting = homeSetting;
    }
    /**
     * Abstract, so the subclass decides which views a new view model rebinds.
     */
    public abstract void setVm(@Nullable MainViewModel vm);
    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }
    /**
     * Uses the default binding component and keeps the caller's choice of root and attachToRoot.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, and returns the new view's binding.
     */
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }
    /**
     * Binds an already inflated view, which should be the root of an activity_main layout.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
