/*
 * Declares the binding for one associated-account row: an avatar image view, a name text view and
 * the LivePushAccountData item they show. Static methods either inflate the
 * item_live_associated_account layout or attach to an existing view. Each overload without a
 * component delegates to one taking DataBindingUtil.getDefaultComponent().
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.LivePushAccountData;

public abstract class ItemLiveAssociatedAccountBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView showLiveAccountHeader;
    @NonNull
    public final TextView showLiveAccountName;

    /**
     * Changed only through setItem; getItem returns it as last set, possibly null.
     */
    protected LivePushAccountData mItem;
    protected  ItemLiveAssociatedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AsyncImageView showLiveAccountHeader, TextView showLiveAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showLiveAccountHeader = showLiveAccountHeader;
        this.showLiveAccountName = showLiveAccountName;
    }
    /**
     * ItemLiveAssociatedAccountBindingImpl stores the item and schedules a rebind instead of
     * updating views at once.
     */
    public abstract void setItem(@Nullable LivePushAccountData item);

    @Nullable
    public LivePushAccountData getItem() {
        return mItem;
    }
    @NonNull
    public static ItemLiveAssociatedAccountBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component. The deprecated overload lets the
        // caller pass one explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLiveAssociatedAccountBinding inflate(@Nullable LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLiveAssociatedAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_associated_account, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLiveAssociatedAccountBinding inflate(@Nullable LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLiveAssociatedAccountBinding inflate(@Nullable LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is not attached to
        // any view group.
        return (ItemLiveAssociatedAccountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_live_associated_account, null, false, component);
    }
    /**
     * Binds a view already inflated from item_live_associated_account instead of inflating a new
     * one.
     */
    @NonNull
    public static ItemLiveAssociatedAccountBinding bind(@Nullable View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLiveAssociatedAccountBinding bind(@Nullable View view, @Nullable Object component) {
        return (ItemLiveAssociatedAccountBinding)bind(component, view, R.layout.item_live_associated_account);
    }
}
