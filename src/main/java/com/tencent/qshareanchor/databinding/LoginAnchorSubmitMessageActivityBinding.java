/*
 * Declares the binding type for the submit-message login layout. It holds final references to
 * seven views and a protected view-model slot. The non-deprecated inflate and bind overloads
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those in
 * turn call the ViewDataBinding helpers with R.layout.login_anchor_submit_message_activity. A
 * subclass supplies setVm and decides whether assigning the view model updates anything.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class LoginAnchorSubmitMessageActivityBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;
    public final EditText loginServiceCodeEt;
    public final TitleBar loginSubmitSuccessTitlebar;
    public final TextView loginSubmitTv;
    public final AsyncImageView loginWxHeader;
    public final EditText loginWxId;
    public final TextView loginWxName;
    /**
     * Written by the subclass's setVm and read back by getVm; it stays null until setVm is called.
     */
    protected LoginPhoneLoginViewModel mVm;

    /**
     * Abstract, so each subclass decides whether setting the model marks bindings dirty.
     */
    public abstract void setVm(LoginPhoneLoginViewModel loginPhoneLoginViewModel);

    public static LoginAnchorSubmitMessageActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginAnchorSubmitMessageActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // When z is true the inflated root is attached to viewGroup. The cast relies on the helper
        // returning the binding registered for this layout.
        return (LoginAnchorSubmitMessageActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_anchor_submit_message_activity, viewGroup, z, obj);
    }

    public static LoginAnchorSubmitMessageActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginAnchorSubmitMessageActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and no attachment, so the root's layout_ parameters are not
        // resolved against a container.
        return (LoginAnchorSubmitMessageActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_anchor_submit_message_activity, null, false, obj);
    }

    public static LoginAnchorSubmitMessageActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginAnchorSubmitMessageActivityBinding bind(View view, Object obj) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (LoginAnchorSubmitMessageActivityBinding) bind(obj, view, R.layout.login_anchor_submit_message_activity);
    }

    /**
     * i is passed straight to the base class. The view arguments are assigned in declaration
     * order, so a subclass must pass them in this exact order.
     */
    protected LoginAnchorSubmitMessageActivityBinding(Object obj, View view, int i, FrameLayout frameLayout, EditText editText, TitleBar titleBar, TextView textView, AsyncImageView asyncImageView, EditText editText2, TextView textView2) {
        super(obj, view, i);
        this.fragmentContainer = frameLayout;
        this.loginServiceCodeEt = editText;
        this.loginSubmitSuccessTitlebar = titleBar;
        this.loginSubmitTv = textView;
        this.loginWxHeader = asyncImageView;
        this.loginWxId = editText2;
        this.loginWxName = textView2;
    }

    public LoginPhoneLoginViewModel getVm() {
        return this.mVm;
    }
}
