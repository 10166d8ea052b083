/*
 * Declares six view handles for the create_live_introduce_activity layout, with no bound
 * variables: two FrameLayouts, an EditText, a RelativeLayout and two TextViews. A subclass passes
 * the views to the protected constructor. The static inflate and bind factories load or attach the
 * layout, supply DataBindingUtil.getDefaultComponent() when no component is given, and cast the
 * result to this type.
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

public abstract class CreateLiveIntroduceActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout back;
    @NonNull
    public final FrameLayout btnFinish;
    @NonNull
    public final EditText etCreateLiveContent;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView tvFinish;
    @NonNull
    public final TextView tvNameCount;

    /**
     * Parameters after _localFieldCount map to the fields in declaration order. back and btnFinish
     * are both FrameLayout, and tvFinish and tvNameCount are both TextView, so swapping either
     * pair compiles unnoticed.
     */
    protected CreateLiveIntroduceActivityBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout back, FrameLayout btnFinish,
            EditText etCreateLiveContent, RelativeLayout titleBar, TextView tvFinish,
            TextView tvNameCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.btnFinish = btnFinish;
        this.etCreateLiveContent = etCreateLiveContent;
        this.titleBar = titleBar;
        this.tvFinish = tvFinish;
        this.tvNameCount = tvNameCount;
    }

    @NonNull
    public static CreateLiveIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component from DataBindingUtil.getDefaultComponent(), so all public overloads end in the same inflation call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateLiveIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A ClassCastException from this cast means the layout was bound to a different binding
        // class.
        return (CreateLiveIntroduceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_introduce_activity, root, attachToRoot, component);
    }

    /**
     * Parentless inflation: goes to the overload that passes a null root and attachToRoot false.
     */
    @NonNull
    public static CreateLiveIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateLiveIntroduceActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (CreateLiveIntroduceActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_introduce_activity, null, false, component);
    }

    /**
     * For an already inflated view; delegates with the default component to the deprecated
     * overload below.
     */
    public static CreateLiveIntroduceActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateLiveIntroduceActivityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The inherited static bind takes the component first, then the view and this layout's id.
        return (CreateLiveIntroduceActivityBinding)bind(component, view, R.layout.create_live_introduce_activity);
    }
}
