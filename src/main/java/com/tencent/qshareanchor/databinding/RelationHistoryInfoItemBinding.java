/*
 * Gives typed access to the icon, status text and time text of one relation history entry row, and
 * offers inflate and bind methods for R.layout.relation_history_info_item. The layout declares no
 * bindable variables, so callers fill these views directly through the public fields.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public abstract class RelationHistoryInfoItemBinding extends ViewDataBinding {

    /**
     * These non-null final references are assigned once in the constructor from the mapped layout
     * views.
     */
    @NonNull

    public final AppCompatImageView bindIconIv;

    @NonNull

    public final TextView statusTv;

    @NonNull

    public final TextView timeTv;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the three views must already be
     * resolved.
     */
    protected RelationHistoryInfoItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatImageView bindIconIv
            , TextView statusTv
            , TextView timeTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bindIconIv = bindIconIv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @NonNull
    public static RelationHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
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
    public static RelationHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the row, optionally into root, and returns its binding cast to
        // this type.
        return (RelationHistoryInfoItemBinding)inflateInternal(inflater, R.layout.relation_history_info_item, root,
                attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent, through the overload below.
     */
    @NonNull
    public static RelationHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static RelationHistoryInfoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // attachToRoot is false, so the caller must add the returned root to a container.
        return (RelationHistoryInfoItemBinding)inflateInternal(inflater, R.layout.relation_history_info_item, null,
                false, component);
    }

    /**
     * Reuses a view already inflated from the same layout, with the default component.
     */
    public static RelationHistoryInfoItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static RelationHistoryInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to be the root of relation_history_info_item.
        return (RelationHistoryInfoItemBinding)bind(component, view, R.layout.relation_history_info_item);
    }
}
