/*
 * Keeps the phone register screen in sync with a LoginPhoneLoginViewModel in both directions.
 * setVm, or a change to the view model's phone-number or verification ObservableField, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * touches only the views those bits select. Text watchers, installed once on the full pass after
 * invalidateAll, write text typed into the phone EditText or carried by the get-code button back
 * into the same fields. The loading view is held in a private field and receives the whole vm.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;

public class LoginPhoneRegisterActivityBindingImpl extends LoginPhoneRegisterActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id, with their bindings-array slots 4 to 7. Slots 0 to 3 are the
        // root, the phone field, the get-code button and the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_phone_register_titlebar, 4);
        sViewsWithIds.put(R.id.login_phone_register_delete_number_ic, 5);
        sViewsWithIds.put(R.id.login_phone_register_code_et, 6);
        sViewsWithIds.put(R.id.login_phone_register_login_tv, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * The loading view lives only here rather than in the public base class. It is filled from
     * slot 3 and bound in executeBindings.
     */
    @Nullable
    private final LoadingView mboundView3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginPhoneRegisterGetCodeBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mGetVerification.get()
            //         is vm.mGetVerification.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPhoneRegisterGetCodeBtn);
            // vm
            LoginPhoneLoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mGetVerification
            ObservableField<String> vmMGetVerification = null;
            // vm.mGetVerification != null
            boolean vmMGetVerificationJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMGetVerification = vm.getMGetVerification();

                vmMGetVerificationJavaLangObjectNull = (vmMGetVerification) != (null);
                if (vmMGetVerificationJavaLangObjectNull) {




                    // The write notifies this binding through observation slot 1, which schedules
                    // a pass that copies the field back into the button text.
                    vmMGetVerification.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the phone EditText and vm.mPhoneNumber, which are observed through slot 0.
     */
    private androidx.databinding.InverseBindingListener loginPhoneRegisterPhoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mPhoneNumber.get()
            //         is vm.mPhoneNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPhoneRegisterPhoneEt);
            // vm
            LoginPhoneLoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mPhoneNumber
            ObservableField<String> vmMPhoneNumber = null;
            // vm.mPhoneNumber != null
            boolean vmMPhoneNumberJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMPhoneNumber = vm.getMPhoneNumber();

                vmMPhoneNumberJavaLangObjectNull = (vmMPhoneNumber) != (null);
                if (vmMPhoneNumberJavaLangObjectNull) {




                    vmMPhoneNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LoginPhoneRegisterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into an eight-slot array, using the layout's tagged views and
        // sViewsWithIds. The private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginPhoneRegisterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, matching slots 0 and 1 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (EditText) bindings[6]
            , (AppCompatImageView) bindings[5]
            , (Button) bindings[2]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (TitleBar) bindings[4]
            );
        // Removes the layout's binding tags from the views that carry expressions, now that fields
        // hold them.
        this.loginPhoneRegisterGetCodeBtn.setTag(null);
        this.loginPhoneRegisterPhoneEt.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root view, where bind and DataBindingUtil.getBinding find
        // it.
        setRootTag(root);
        // Forces a full first pass: both texts, both watchers and the loading view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xf, 0xd, 0xe, 0x8 and 0xc), so
                // this one bit runs every block. It is also the only bit that installs the
                // watchers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The vm is accepted only under id 15. Any other id changes nothing and returns false.
        if (15 == variableId) {
            setVm((LoginPhoneLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginPhoneLoginViewModel Vm) {
        // The vm is assigned before the flag, so the rebind's pass reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 hits masks 0xd, 0xe and 0xc. Both fields are re-read with their listeners
            // moved to the new vm, and the loading view is rebound, but the watchers are not
            // touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is vm.mPhoneNumber and slot 1 is vm.mGetVerification, as registered in
        // executeBindings. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPhoneNumber((ObservableField) object, fieldId);
            case 1 :
                return onChangeVmMGetVerification((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPhoneNumber(ObservableField<String> VmMPhoneNumber, int fieldId) {
        // A value change on the field arrives as fieldId 0 and sets bit 0x1. Other ids return
        // false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMGetVerification(ObservableField<String> VmMGetVerification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means that a change arriving mid-pass sets new bits
        // and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> vmMGetVerification = null;
        java.lang.String vmMPhoneNumberGet = null;
        com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel vm = mVm;
        java.lang.String vmMGetVerificationGet = null;
        ObservableField<java.lang.String> vmMPhoneNumber = null;

        // Example: after setVm alone, dirtyFlags is 0x4. 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are
        // all nonzero, while 0x4 & 0x8 is zero, so both texts and the loading view update and no
        // watcher is installed.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.mPhoneNumber
                    vmMPhoneNumber = vm.getMPhoneNumber();
                }
                // A null field still passes through here. A null value drops the listener on an
                // old vm's field, so that field no longer marks this binding dirty.
                updateRegistration(0, vmMPhoneNumber);


                if (vmMPhoneNumber != null) {
                    // read vm.mPhoneNumber.get()
                    vmMPhoneNumberGet = vmMPhoneNumber.get();
                }
            }
                if ((dirtyFlags & 0xeL) != 0) {



                        if (vm != null) {
                            // read vm.mGetVerification
                            vmMGetVerification = vm.getMGetVerification();
                        }
                        updateRegistration(1, vmMGetVerification);


                        if (vmMGetVerification != null) {
                            // read vm.mGetVerification.get()
                            vmMGetVerificationGet = vmMGetVerification.get();
                        }
                }
        }
        // If there is no vm or the field is null, the button text is set from null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhoneRegisterGetCodeBtn, vmMGetVerificationGet);
        }
        // Only invalidateAll sets bit 0x8, so the watchers are installed once per full
        // invalidation and never by setVm or by field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhoneRegisterGetCodeBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPhoneRegisterGetCodeBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhoneRegisterPhoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPhoneRegisterPhoneEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhoneRegisterPhoneEt, vmMPhoneNumberGet);
        }
        // Runs only on bit 0x4 or 0x8. Text changes alone leave the loading view as it is, and it
        // receives the vm itself.
        if ((dirtyFlags & 0xcL) != 0) {

            CommonBindsKt.bindLoadingViewRefresh(this.mboundView3, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mPhoneNumber
        flag 1 (0x2L): vm.mGetVerification
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
