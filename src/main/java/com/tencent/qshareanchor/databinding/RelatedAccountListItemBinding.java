/*
 * Exposes typed handles to the five views of a related-account list row and four bindable values
 * (the row item, its position and two click presenters) for an adapter to set. Instances come from
 * the static inflate or bind methods, which cast the binding returned for
 * R.layout.related_account_list_item to this type. A subclass implements the setters, and the
 * getters here read the protected fields those setters fill.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.model.RestablishUserInfo;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter;

public abstract class RelatedAccountListItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox relatedAccountCb;
    @NonNull
    public final AppCompatTextView tvMe;
    @NonNull
    public final AppCompatTextView tvName;
    @NonNull
    public final AsyncImageView tvPhoto;
    @NonNull
    public final AppCompatTextView tvResume;
    /**
     * These protected fields are written only by the subclass setters, so each getter returns null
     * until the matching setter has run.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected ItemChildClickPresenter mChildPresenter;
    @Bindable
    protected RestablishUserInfo mItem;
    @Bindable
    protected ItemClickPresenter mItemPresenter;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the view arguments must already be
     * resolved from the inflated layout, since the fields are final and marked non-null.
     */
    protected RelatedAccountListItemBinding(java.lang.Object _bindingComponent, android.view.View _root,
            int _localFieldCount, CheckBox relatedAccountCb, AppCompatTextView tvMe, AppCompatTextView tvName,
            AsyncImageView tvPhoto, AppCompatTextView tvResume) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relatedAccountCb = relatedAccountCb;
        this.tvMe = tvMe;
        this.tvName = tvName;
        this.tvPhoto = tvPhoto;
        this.tvResume = tvResume;
    }

    /**
     * Implementations store the value and schedule a rebind, so a setter call does not update the
     * views at once.
     */
    public abstract void setPosition(Integer position);

    @Nullable
    public Integer getPosition() {
        return this.mPosition;
    }

    public abstract void setChildPresenter(ItemChildClickPresenter childPresenter);

    @Nullable
    public ItemChildClickPresenter getChildPresenter() {
        return this.mChildPresenter;
    }

    public abstract void setItem(RestablishUserInfo item);

    @Nullable
    public RestablishUserInfo getItem() {
        return this.mItem;
    }

    public abstract void setItemPresenter(ItemClickPresenter itemPresenter);

    @Nullable
    public ItemClickPresenter getItemPresenter() {
        return this.mItemPresenter;
    }

    @NonNull
    public static RelatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the result of DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the row layout, optionally into root, and returns its binding; the
     * cast assumes the layout is bound to this class.
     */
    @Deprecated
    @NonNull
    public static RelatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RelatedAccountListItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.related_account_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, through the two-argument overload below.
     */
    @NonNull
    public static RelatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attachToRoot false, so the caller must add the returned root view
     * to a container itself.
     */
    @Deprecated
    @NonNull
    public static RelatedAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (RelatedAccountListItemBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.related_account_list_item, (ViewGroup) null, false, component);
    }

    /**
     * Wraps a view already inflated from the same layout, using the default component.
     */
    public static RelatedAccountListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects view to be the root of related_account_list_item.
     */
    @Deprecated
    public static RelatedAccountListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RelatedAccountListItemBinding) bind(component, view, R.layout.related_account_list_item);
    }
}
