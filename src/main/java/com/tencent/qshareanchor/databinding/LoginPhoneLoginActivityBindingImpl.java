/*
 * Keeps the phone login screen and a LoginPhoneLoginViewModel in sync in both directions. A new
 * view model from setVm, or a change to its phone-number or verification ObservableField, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. In the other direction, text watchers installed on
 * the first full pass copy text from the phone EditText and the get-code button back into the same
 * fields. Each method that reads or changes mDirtyFlags does so under the instance lock, because
 * changes can arrive while a pass runs.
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

public class LoginPhoneLoginActivityBindingImpl extends LoginPhoneLoginActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id, each with its slot in the bindings array: slots 4 to 7 here. Slots 0
        // to 3 hold the root, the phone field, the button and the loading view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_submit_success_titlebar, 4);
        sViewsWithIds.put(R.id.login_delete_number_ic, 5);
        sViewsWithIds.put(R.id.login_sms_et, 6);
        sViewsWithIds.put(R.id.login_login_tv, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener loginGetCodeBtnandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mGetVerification.get()
            //         is vm.mGetVerification.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginGetCodeBtn);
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




                    // Setting the field notifies this binding through observation slot 1, which
                    // schedules a pass that sets the button text from the field again.
                    vmMGetVerification.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the phone EditText and vm.mPhoneNumber, which uses observation slot 0.
     */
    private androidx.databinding.InverseBindingListener loginPhoneEtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mPhoneNumber.get()
            //         is vm.mPhoneNumber.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginPhoneEt);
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

    public LoginPhoneLoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array from the root view, using the layout's tagged
        // views and the ids in sViewsWithIds. The private constructor then casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginPhoneLoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. It matches slots 0 and 1, which
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[5]
            , (Button) bindings[2]
            , (LoadingView) bindings[3]
            , (TextView) bindings[7]
            , (EditText) bindings[1]
            , (EditText) bindings[6]
            , (TitleBar) bindings[4]
            );
        // Clears the layout's binding tags on the views that have expressions, now that each is
        // held in a field.
        this.loginGetCodeBtn.setTag(null);
        this.loginLoadingView.setTag(null);
        this.loginPhoneEt.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, where bind and DataBindingUtil.getBinding look it
        // up.
        setRootTag(root);
        // Marks everything dirty so that the first pass sets both texts, installs the watchers and
        // binds the loading view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xf, 0xd, 0xe, 0x8 and 0xc) includes 0x8, so this
                // one bit makes every block run. It is also the only bit that installs the text
                // watchers. Assigning rather than OR-ing loses nothing, because 0x8 already covers
                // the other bits.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id under which this binding accepts its vm. Any other id leaves the binding
        // unchanged and returns false.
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
        // The vm is stored before the flag is set, so the pass that the rebind triggers reads the
        // new vm.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 matches masks 0xd, 0xe and 0xc. The next pass therefore re-reads both
            // fields, moves their listeners to the new vm and rebinds the loading view, and leaves
            // the watchers alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is vm.mPhoneNumber and 1 is
        // vm.mGetVerification. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPhoneNumber((ObservableField) object, fieldId);
            case 1 :
                return onChangeVmMGetVerification((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPhoneNumber(ObservableField<String> VmMPhoneNumber, int fieldId) {
        // A change to the field's value is reported with fieldId 0, which sets bit 0x1. Any other
        // id is ignored and returns false.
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
        // Flags are copied and zeroed under the lock. A change that arrives during this pass then
        // sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMPhoneNumberGet = null;
        ObservableField<java.lang.String> vmMGetVerification = null;
        com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel vm = mVm;
        java.lang.String vmMGetVerificationGet = null;
        ObservableField<java.lang.String> vmMPhoneNumber = null;

        // Example: after only the phone text changes, dirtyFlags is 0x1. 0x1 & 0xd is nonzero and
        // 0x1 & 0xe is zero, so only vm.mPhoneNumber is re-read and only loginPhoneEt gets new
        // text.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.mPhoneNumber
                    vmMPhoneNumber = vm.getMPhoneNumber();
                }
                // Runs even when the field is null. A null value drops the listener on a field
                // from an earlier vm, so that field stops marking this binding dirty.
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
        // With no vm or a null field, vmMGetVerificationGet stays null and the button text is set
        // from null.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginGetCodeBtn, vmMGetVerificationGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on bit 0x8, which invalidateAll sets. setVm and field changes therefore do
            // not install the watchers again.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginGetCodeBtn, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginGetCodeBtnandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPhoneEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPhoneEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only on bit 0x4 or 0x8. The loading view receives the vm itself, so a change in
            // either text field leaves it untouched.
            CommonBindsKt.bindLoadingViewRefresh(this.loginLoadingView, vm);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPhoneEt, vmMPhoneNumberGet);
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
