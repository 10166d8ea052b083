/*
 * Gives typed access to the single year label of a relation history header row and provides
 * inflate and bind methods for R.layout.relation_history_year_item. No bindable variables are
 * declared, so callers set the text on yearTv themselves.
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

public abstract class RelationHistoryYearItemBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and never null.
     */
    @NonNull

    public final TextView yearTv;

    /**
     * _localFieldCount is forwarded unchanged, and yearTv must already be resolved from the
     * inflated layout.
     */
    protected RelationHistoryYearItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , TextView yearTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearTv = yearTv;
    }

    @NonNull
    public static RelationHistoryYearItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, passing the result of DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RelationHistoryYearItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header into root when attachToRoot is true and returns its
        // binding cast to this type.
        return (RelationHistoryYearItemBinding)inflateInternal(inflater, R.layout.relation_history_year_item, root,
                attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent, through the overload below.
     */
    @NonNull
    public static RelationHistoryYearItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RelationHistoryYearItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // The root is left unattached, so the caller must place it.
        return (RelationHistoryYearItemBinding)inflateInternal(inflater, R.layout.relation_history_year_item, null,
                false, component);
    }

    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static RelationHistoryYearItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RelationHistoryYearItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of relation_history_year_item.
        return (RelationHistoryYearItemBinding)bind(component, view, R.layout.relation_history_year_item);
    }
}
