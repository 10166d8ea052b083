/*
 * Wires the coupon-sending layout to a LiveCouponViewModel: it collects the views, observes the
 * model's canSendCoupon and selectCoupon LiveData, and on each rebind sets the send button
 * background, the hint text, which of two views is shown, and the loading view. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits and recomputes only the expressions whose
 * masks match. The included select-item binding is invalidated, queried, given the lifecycle owner
 * and executed alongside this one.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.BR;
import com.tencent.qshareanchor.R;

public class LiveCouponSendFragmentBindingImpl extends LiveCouponSendFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the LinearLayout, hosts the include live_coupon_select_item, whose binding lands
        // in slot 6 of the 17-entry bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"live_coupon_select_item"},
            new int[] {6},
            new int[] {com.tencent.qshareanchor.R.layout.live_coupon_select_item});
        // Views that have ids but no expressions are mapped from id to a slot in 7–16, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362789, 7);
        sViewsWithIds.put(2131362408, 8);
        sViewsWithIds.put(2131362389, 9);
        sViewsWithIds.put(2131362390, 10);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_coupon_send_content_tv, 11);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_coupon_send_count_tv, 12);
        sViewsWithIds.put(2131362402, 13);
        sViewsWithIds.put(2131362404, 14);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_coupon_send_object_tv, 15);
        sViewsWithIds.put(com.tencent.qshareanchor.R.id.live_coupon_send_object_watcher_tv, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This view is shown only while no coupon is selected; executeBindings sets its visibility
     * opposite to the include's root.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Receives the view model through bindLoadingViewRefresh whenever the model is replaced or
     * everything is invalidated.
     */
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView5;

    public LiveCouponSendFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-entry array: tagged views go by
        // tag index, the include goes to slot 6, and id-only views go by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LiveCouponSendFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: 0 is canSendCoupon, 1 is the include, 2 is
        // selectCoupon, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.tencent.qshareanchor.databinding.LiveCouponSelectItemBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[7]
            );
        // The tags that mapBindings matched on are cleared once the views are captured.
        this.liveCouponSendContentHintTv.setTag(null);
        this.liveCouponSendTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.tencent.qshareanchor.widget.LoadingView) bindings[5];
        this.mboundView5.setTag(null);
        // Associates this binding with the root view, then invalidateAll forces the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces the initial all-ones value with
                // bit 0x10 alone. Every mask in executeBindings includes 0x10, so everything is
                // recomputed.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own separate dirty flags, so it is invalidated too.
        liveCouponSelectLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings also runs
        // the include's bindings.
        if (liveCouponSelectLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id this binding answers to, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable does
        // not belong here.
        if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.live.coupon.LiveCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tencent.qshareanchor.live.coupon.LiveCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every view-model mask (0x19, 0x1c, 0x18). A new model therefore
            // re-reads both LiveData fields and rebinds the loading view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData expressions inside the include are observed with the same
        // owner.
        liveCouponSelectLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed slot. Each handler reacts only to BR._all and returns true
        // when it dirtied a bit; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanSendCoupon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLiveCouponSelectLayout((com.tencent.qshareanchor.databinding.LiveCouponSelectItemBinding) object, fieldId);
            case 2 :
                return onChangeViewModelSelectCoupon((androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.coupon.TemplateInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanSendCoupon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanSendCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveCouponSelectLayout(com.tencent.qshareanchor.databinding.LiveCouponSelectItemBinding LiveCouponSelectLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in none of executeBindings' masks, so an include change
                    // recomputes nothing here. The include is rebound by executeBindingsOn at the
                    // end of executeBindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectCoupon(androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.coupon.TemplateInfo> ViewModelSelectCoupon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change arriving mid-bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCanSendCouponGetValue = false;
        int viewModelSelectCouponView3VISIBLEViewModelSelectCouponView8GONE = 0;
        java.lang.String viewModelSelectCouponGetValueView0Root2131689653 = null;
        int viewModelSelectCouponView3VISIBLEViewModelSelectCouponGetValueView8GONE = 0;
        com.tencent.qshareanchor.live.coupon.LiveCouponViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.tencent.qshareanchor.live.coupon.TemplateInfo> viewModelSelectCoupon = null;
        boolean viewModelSelectCouponViewModelSelectCouponGetValueNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSendCoupon = null;
        com.tencent.qshareanchor.live.coupon.TemplateInfo viewModelSelectCouponGetValue = null;
        android.graphics.drawable.Drawable viewModelCanSendCouponViewModelCanSendCouponGetValueCommonBindsKtFaceRecognitionBtnBgViewModelCanSendCouponGetValueCommonBindsKtLiveCouponBtnGrayBg = null;

        // 0x1d combines the canSendCoupon (0x1), selectCoupon (0x4), viewModel (0x8) and
        // full-invalidate (0x10) bits; an include-only change (0x2) skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 means canSendCoupon changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel != null
                    boolean viewModelNull = false;
                    // read viewModel.canSendCoupon
                    viewModelCanSendCoupon = null;
                    // read viewModel
                    viewModelNull = (viewModel) != (null);
                        if (viewModelNull) {


                            viewModelCanSendCoupon = viewModel.getCanSendCoupon();
                        }

                    // Re-registers slot 0 on each pass, so the observation follows whichever
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelCanSendCoupon);


                    // Example: a value of true picks face_recognition_btn_bg, while false, an
                    // unset value or no view model leaves the default false and picks
                    // live_coupon_btn_gray_bg.
                    if (viewModelCanSendCoupon != null) {
                        viewModelCanSendCouponGetValue = viewModelCanSendCoupon.getValue();
                    }
                    // a missing value counts as false
                    boolean viewModelCanSendCouponSafeUnbox = safeUnbox(viewModelCanSendCouponGetValue);
                    if (viewModelCanSendCouponSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read viewModel.canSendCoupon.getValue() ? @drawable/face_recognition_btn_bg : @drawable/live_coupon_btn_gray_bg
                    viewModelCanSendCouponViewModelCanSendCouponGetValueCommonBindsKtFaceRecognitionBtnBgViewModelCanSendCouponGetValueCommonBindsKtLiveCouponBtnGrayBg = viewModelCanSendCouponSafeUnbox ?
                            getDrawableFromResource(liveCouponSendTv, R.drawable.face_recognition_btn_bg) :
                            getDrawableFromResource(liveCouponSendTv, R.drawable.live_coupon_btn_gray_bg)
                    ;
            }
            // 0x1c means selectCoupon changed, a new view model was set, or everything was
            // invalidated.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null
                    boolean viewModelNull = false;
                    // read viewModel.selectCoupon
                    viewModelSelectCoupon = null;
                    // read viewModel
                    viewModelNull = (viewModel) != (null);
                        if (viewModelNull) {


                            viewModelSelectCoupon = viewModel.getSelectCoupon();
                        }

                    // Slot 2 follows the current selectCoupon LiveData, matching case 2 in
                    // onFieldChange.
                    updateLiveDataRegistration(2, viewModelSelectCoupon);


                    if (viewModelSelectCoupon != null) {
                        // read ViewModel.SelectCoupon.getValue()
                        viewModelSelectCouponGetValue = viewModelSelectCoupon.getValue();
                    }


                    // read (ViewModel.SelectCoupon.getValue()) == (null)
                    viewModelSelectCouponViewModelSelectCouponGetValueNull = (viewModelSelectCouponGetValue) == (null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSelectCouponViewModelSelectCouponGetValueNull) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSelectCouponViewModelSelectCouponGetValueNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (ViewModel.SelectCoupon.getValue()) == (null)?(View.VISIBLE):(View.GONE)
                viewModelSelectCouponView3VISIBLEViewModelSelectCouponView8GONE = ((viewModelSelectCouponViewModelSelectCouponGetValueNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (ViewModel.SelectCoupon.getValue()) == (null)?(View.GONE):(View.VISIBLE)
                viewModelSelectCouponView3VISIBLEViewModelSelectCouponGetValueView8GONE = ((viewModelSelectCouponViewModelSelectCouponGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (ViewModel.SelectCoupon.getValue()) == (null)?(@string/live_coupon_prize_content_hint):(@string/live_coupon_prize_content_reselect_hint)
                viewModelSelectCouponGetValueView0Root2131689653 = ((viewModelSelectCouponViewModelSelectCouponGetValueNull) ? (liveCouponSendContentHintTv.getResources().getString(R.string.live_coupon_prize_content_hint)) : (liveCouponSendContentHintTv.getResources().getString(R.string.live_coupon_prize_content_reselect_hint)));
            }
        }
        // Only a null selected coupon counts as none. Then mboundView3 is VISIBLE, the include
        // root is GONE and the hint reads live_coupon_prize_content_hint. Any TemplateInfo flips
        // both visibilities and switches the hint to live_coupon_prize_content_reselect_hint.
        // These writes use values computed under the same 0x1c mask.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.liveCouponSelectLayout.getRoot().setVisibility(viewModelSelectCouponView3VISIBLEViewModelSelectCouponGetValueView8GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveCouponSendContentHintTv, viewModelSelectCouponGetValueView0Root2131689653);
            this.mboundView3.setVisibility(viewModelSelectCouponView3VISIBLEViewModelSelectCouponView8GONE);
        }
        // The background comes from the drawable chosen above, under the same 0x19 mask that
        // computed it.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.liveCouponSendTv, viewModelCanSendCouponViewModelCanSendCouponGetValueCommonBindsKtFaceRecognitionBtnBgViewModelCanSendCouponGetValueCommonBindsKtLiveCouponBtnGrayBg);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes the whole view model, possibly null, to the loading view when the model is
            // replaced or everything is invalidated.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView5, viewModel);
        }
        // Runs after this binding's own writes, whatever the dirty bits, so the include applies
        // its own pending changes.
        executeBindingsOn(liveCouponSelectLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
