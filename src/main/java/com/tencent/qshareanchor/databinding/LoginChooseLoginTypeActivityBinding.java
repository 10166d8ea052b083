/*
 * Declares the binding type for the choose-login-type layout. It holds final references to eight
 * views, including the agreement checkbox, the phone and WeChat login rows and a guideline, plus a
 * protected view-model slot. The non-deprecated inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal, or the base bind, with
 * R.layout.login_choose_login_type_activity. The concrete subclass implements setVm.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;

public abstract class LoginChooseLoginTypeActivityBinding extends ViewDataBinding {
    public final CheckBox loginAgreeAgreementCb;
    public final TextView loginAgreementTv;
    public final Guideline loginGuideline;
    public final LinearLayout loginPhoneLoginLl;
    public final TextView loginRegisterTv;
    public final TextView loginSloganTv;
    public final AppCompatImageView loginTitleIv;
    public final LinearLayout loginWxLoginLl;
    /**
     * Set by the subclass's setVm and returned by getVm; it is null until assigned.
     */
    protected LoginPhoneLoginViewModel mVm;

    /**
     * In the subclass shown, this marks bindings dirty and schedules a rebind.
     */
    public abstract void setVm(LoginPhoneLoginViewModel loginPhoneLoginViewModel);

    public static LoginChooseLoginTypeActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent() as the component object.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginChooseLoginTypeActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // z controls whether the inflated root is attached to viewGroup. The cast depends on the
        // helper returning the binding registered for this layout id.
        return (LoginChooseLoginTypeActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_choose_login_type_activity, viewGroup, z, obj);
    }

    public static LoginChooseLoginTypeActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginChooseLoginTypeActivityBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attachment, so root layout_ attributes are not applied against a
        // container.
        return (LoginChooseLoginTypeActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.login_choose_login_type_activity, null, false, obj);
    }

    public static LoginChooseLoginTypeActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginChooseLoginTypeActivityBinding bind(View view, Object obj) {
        // Produces a binding for an existing view inflated from this layout.
        return (LoginChooseLoginTypeActivityBinding) bind(obj, view, R.layout.login_choose_login_type_activity);
    }

    /**
     * i is the observable-field count passed straight to the base class. The subclass must supply
     * the views in this parameter order.
     */
    protected LoginChooseLoginTypeActivityBinding(Object obj, View view, int i, CheckBox checkBox, TextView textView, Guideline guideline, LinearLayout linearLayout, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.loginAgreeAgreementCb = checkBox;
        this.loginAgreementTv = textView;
        this.loginGuideline = guideline;
        this.loginPhoneLoginLl = linearLayout;
        this.loginRegisterTv = textView2;
        this.loginSloganTv = textView3;
        this.loginTitleIv = appCompatImageView;
        this.loginWxLoginLl = linearLayout2;
    }

    public LoginPhoneLoginViewModel getVm() {
        return this.mVm;
    }
}
