/*
 * Declares six view handles for the create_live_title_activity layout, with no bound variables:
 * two FrameLayouts, an EditText, a RelativeLayout and two TextViews. A subclass supplies the views
 * through the protected constructor. The static factories inflate or attach the layout, fall back
 * to DataBindingUtil.getDefaultComponent() when no component is passed, and cast the result to
 * this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;

public abstract class CreateLiveTitleActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout back;
    @NonNull
    public final FrameLayout btnFinish;
    @NonNull
    public final EditText etCreateLiveName;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvNameCount;

    /**
     * Arguments after _localFieldCount are stored in declaration order. The two FrameLayout and
     * the two TextView parameters share types, so swapping either pair still compiles and wires
     * the wrong view.
     */
    protected CreateLiveTitleActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout back, FrameLayout btnFinish,
            EditText etCreateLiveName, RelativeLayout titleBar, TextView tvFinish,
            TextView tvNameCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnFinish = btnFinish;
        this.etCreateLiveName = etCreateLiveName;
        this.titleBar = titleBar;
        this.tvFinish = tvFinish;
        this.tvNameCount = tvNameCount;
    }

    @NonNull
    public static CreateLiveTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(); every public overload ends in the same inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateLiveTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout maps to a different binding class.
        return (CreateLiveTitleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_title_activity, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent: the next overload passes a null root and attachToRoot false.
     */
    @NonNull
    public static CreateLiveTitleActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateLiveTitleActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CreateLiveTitleActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_title_activity, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component, through the deprecated overload.
     */
    public static CreateLiveTitleActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateLiveTitleActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited static bind takes the component, then the view, then this layout's id.
        return (CreateLiveTitleActivityBinding)bind(component, view, R.layout.create_live_title_activity);
    }
}
