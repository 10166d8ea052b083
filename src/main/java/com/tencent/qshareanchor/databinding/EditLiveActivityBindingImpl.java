/*
 * Binds the edit-live screen's views to an EditLiveViewModel and a RefreshPresenter, recording
 * what changed as bits in mDirtyFlags. The setters and the LiveData change callbacks set bits and
 * request a rebind. executeBindings then takes and clears those bits under the object's lock and
 * updates only the views whose bits are set. The view model's two LiveData objects are observed
 * through registration slots 0 and 1, which onFieldChange maps back to bits 0x1 and 0x2. The
 * constructor calls invalidateAll last so the first pass fills every view.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.tencent.qshareanchor.R;

/**
 * Keeps the root LinearLayout and the LoadingView as private fields; every other view reaches the
 * base class through its constructor.
 */
public class EditLiveActivityBindingImpl extends EditLiveActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array that mapBindings fills; these ten views carry
        // no binding expression and take slots 7 to 16, after the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362067, 7);
        sViewsWithIds.put(R.id.create_live_container, 8);
        sViewsWithIds.put(2131362157, 9);
        sViewsWithIds.put(2131363255, 10);
        sViewsWithIds.put(2131362150, 11);
        sViewsWithIds.put(2131362154, 12);
        sViewsWithIds.put(2131362155, 13);
        sViewsWithIds.put(2131362156, 14);
        sViewsWithIds.put(2131362151, 15);
        sViewsWithIds.put(2131362153, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView loadingView;

    public EditLiveActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover every view the binding knows: 0 to 6 found through layout tags, 7
        // to 16 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EditLiveActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed values, matching registration slots 0 and 1 in
        // executeBindings; the casts must follow the base constructor's parameter order, or views
        // land in the wrong fields or a cast fails.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[8]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[3]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[4]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[7]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // The tags on the bound views were only needed so mapBindings could find them; clearing
        // them leaves no binding tag behind on the views.
        this.createLiveCoverOneContent.setTag(null);
        this.createLiveCoverTwoContent.setTag(null);
        this.editLiveAssistantPhone.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.loadingView = (com.tencent.qshareanchor.widget.LoadingView) bindings[6];
        this.loadingView.setTag(null);
        this.tvLiveContent.setTag(null);
        this.tvLiveTitle.setTag(null);
        // Links this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Must come after every view field is assigned, since it schedules executeBindings, which
        // writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every mask in
                // executeBindings includes 0x10, so each branch runs, e.g. 0x10 & 0x18 = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change was recorded that executeBindings has not applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 selects the view model and 9 the refresh presenter; an unknown id returns false so
        // a caller setting variables generically can tell the layout has no such variable.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.establish.edit.EditLiveViewModel) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.tencent.qshareanchor.establish.edit.EditLiveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 appears in masks 0x15, 0x16 and 0x14, so a new view model re-reads both
            // LiveData objects and rebinds the loading view.
            mDirtyFlags |= 0x4L;
        }
        // Listeners of property 15 are notified after mVm already holds the new value.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x18, so a new presenter touches only the LoadingView
            // error listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the LiveEntity data,
        // 1 for the sub-anchor id; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataLiveData((MutableLiveData<com.tencent.qshareanchor.model.LiveEntity>) object, fieldId);
            case 1 :
                return onChangeVmSubAnchorIdLiveData((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataLiveData(MutableLiveData<com.tencent.qshareanchor.model.LiveEntity> VmDataLiveData, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubAnchorIdLiveData(MutableLiveData<java.lang.String> VmSubAnchorIdLiveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving while views are
            // being set raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.establish.edit.EditLiveViewModel vm = mVm;
        java.lang.String vmSubAnchorIdLiveDataValue = null;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        MutableLiveData<com.tencent.qshareanchor.model.LiveEntity> vmDataLiveData = null;
        MutableLiveData<java.lang.String> vmSubAnchorIdLiveData = null;
        java.lang.String vmDataLiveDataValueCoverJavaLangString = null;
        com.tencent.qshareanchor.model.LiveEntity vmDataLiveDataValue = null;
        java.lang.String vmDataLiveDataValueTitleJavaLangString = null;
        java.lang.String vmDataLiveDataValueCover34JavaLangString = null;
        java.lang.String vmDataLiveDataValueLiveDescJavaLangString = null;

        // 0x17 joins bits 0x1, 0x2, 0x4 and 0x10; the presenter bit 0x8 needs nothing read from
        // the view model, so it is left out.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 = 0x1 | 0x4 | 0x10. For example, a new LiveEntity alone gives dirtyFlags 0x1,
            // which passes this test but fails 0x16, so the phone text is left untouched.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.dataLiveData
                    vmDataLiveData = vm.getDataLiveData();
                }
                // Runs even with a null LiveData, so one observed for an older view model is
                // released from slot 0.
                updateLiveDataRegistration(0, vmDataLiveData);


                if (vmDataLiveData != null) {
                    // read vm.dataLiveData.getValue()
                    vmDataLiveDataValue = vmDataLiveData.getValue();
                }


                // With a null view model, LiveData or value, all four strings stay null and are
                // still bound below, blanking both covers and both texts.
                if (vmDataLiveDataValue != null) {
                    // read vm.dataLiveData.getValue().cover
                    vmDataLiveDataValueCoverJavaLangString = vmDataLiveDataValue.getCover();
                    // read vm.dataLiveData.getValue().title
                    vmDataLiveDataValueTitleJavaLangString = vmDataLiveDataValue.getTitle();
                    // read vm.dataLiveData.getValue().cover34
                    vmDataLiveDataValueCover34JavaLangString = vmDataLiveDataValue.getCover34();
                    // read vm.dataLiveData.getValue().liveDesc
                    vmDataLiveDataValueLiveDescJavaLangString = vmDataLiveDataValue.getLiveDesc();
                }
            }
        // 0x16 = 0x2 | 0x4 | 0x10: the sub-anchor id LiveData changed, or the view model, or
        // everything was invalidated.
        if ((dirtyFlags & 0x16L) != 0) {
        if (vm != null) {
            // read vm.subAnchorIdLiveData
            vmSubAnchorIdLiveData = vm.getSubAnchorIdLiveData();
        }
        updateLiveDataRegistration(1, vmSubAnchorIdLiveData);


        if (vmSubAnchorIdLiveData != null) {
            // read vm.subAnchorIdLiveData.getValue()
            vmSubAnchorIdLiveDataValue = vmSubAnchorIdLiveData.getValue();
        }
        }
        }


        // Uses the same mask as the reads above, so these views are written only when their values
        // were recomputed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.createLiveCoverOneContent, vmDataLiveDataValueCoverJavaLangString, (android.graphics.drawable.Drawable)null);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindUrl(this.createLiveCoverTwoContent, vmDataLiveDataValueCover34JavaLangString, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveContent, vmDataLiveDataValueLiveDescJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiveTitle, vmDataLiveDataValueTitleJavaLangString);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editLiveAssistantPhone, vmSubAnchorIdLiveDataValue);
        }
        // 0x14 = vm | invalidateAll: the loading view receives the view model object itself, so a
        // LiveData change alone does not rebind it.
        if ((dirtyFlags & 0x14L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loadingView, vm);
        }
        // 0x18 = refreshPresenter | invalidateAll; a null presenter is passed through unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.loadingView, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.dataLiveData
        flag 1 (0x2L): vm.subAnchorIdLiveData
        flag 2 (0x4L): vm
        flag 3 (0x8L): refreshPresenter
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
