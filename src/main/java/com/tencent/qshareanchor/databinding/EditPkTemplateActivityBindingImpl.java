/*
 * Binds the PK template editing screen to an EditPKTemplateViewModel, watching five of its
 * LiveData values: three Booleans for the popular, new-fans and interactive ranks, and the Strings
 * templateNameLiveData and actDesLiveData. Each Boolean sets one switch's checked state and the
 * visibility of its rule list and add-rule text. The Strings fill two text views, and the view
 * model itself is handed to the LoadingView. setViewModel and the LiveData callbacks set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under the lock and
 * updates only views whose inputs changed.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.tencent.qshareanchor.R;

/**
 * Keeps the root ConstraintLayout and the LoadingView as private fields; all other views reach the
 * base class through its constructor.
 */
public class EditPkTemplateActivityBindingImpl extends EditPkTemplateActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twelve views with no binding expression are found by id and placed in slots 13 to 24;
        // slots 0 to 12 hold the views tagged for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363207, 13);
        sViewsWithIds.put(R.id.act_name_rl, 14);
        sViewsWithIds.put(2131361854, 15);
        sViewsWithIds.put(2131363053, 16);
        sViewsWithIds.put(R.id.popularity_rank_ll, 17);
        sViewsWithIds.put(R.id.new_fans_rank_ll, 18);
        sViewsWithIds.put(R.id.interactive_rank_ll, 19);
        sViewsWithIds.put(R.id.act_des_rl, 20);
        sViewsWithIds.put(R.id.act_des, 21);
        sViewsWithIds.put(R.id.option_tv, 22);
        sViewsWithIds.put(2131363179, 23);
        sViewsWithIds.put(R.id.fragment_container, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView loadingView;

    public EditPkTemplateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the 13 tagged views plus the 12 id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private EditPkTemplateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of LiveData registration slots, 0 to 4, used in executeBindings; the
        // casts follow the base constructor's parameter order, e.g. bindings[21] becomes actDes
        // and bindings[13] becomes titleBar.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[19]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[13]
            );
        // These are the thirteen views in slots 0 to 12; their tags were only needed by
        // mapBindings and are cleared so no binding tag stays on them.
        this.actDesTv.setTag(null);
        this.actNameTv.setTag(null);
        this.addInteractivePrizeRuleTv.setTag(null);
        this.addNewFansPrizeRuleTv.setTag(null);
        this.addPopularityPrizeRuleTv.setTag(null);
        this.interactiveRankSwitch.setTag(null);
        this.interactiveRuleRv.setTag(null);
        this.rootConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.loadingView = (com.tencent.qshareanchor.widget.LoadingView) bindings[12];
        this.loadingView.setTag(null);
        this.newFansRankSwitch.setTag(null);
        this.newFansRuleRv.setTag(null);
        this.popularityRankSwitch.setTag(null);
        this.popularityRuleRv.setTag(null);
        // Links this binding to the root view so a later lookup from that view finds it.
        setRootTag(root);
        // Comes last because it schedules executeBindings, which writes to every view field set
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is bit 6, present in every mask in executeBindings, so the next pass runs
                // each branch once, e.g. 0x40 & 0x68 = 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter, a LiveData callback or invalidateAll is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17, the view model, is known; any other id returns false so a caller can tell
        // the layout lacks that variable.
        if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.pkrank.edit.EditPKTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tencent.qshareanchor.pkrank.edit.EditPKTemplateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in masks 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60, so a new view model re-reads
            // all five LiveData objects and rebinds the LoadingView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call: 0
        // newFans, 1 interactive, 2 actDes, 3 templateName, 4 popular. An unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewFansLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInteractiveLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelActDesLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTemplateNameLiveData((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPopularLiveData((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewFansLiveData(MutableLiveData<java.lang.Boolean> ViewModelNewFansLiveData, int fieldId) {
        // Each handler sets one bit, the slot number as a power of two (slot 3 gives 0x8), and
        // only for fieldId 0; returning true asks the base class for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInteractiveLiveData(MutableLiveData<java.lang.Boolean> ViewModelInteractiveLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActDesLiveData(MutableLiveData<java.lang.String> ViewModelActDesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateNameLiveData(MutableLiveData<java.lang.String> ViewModelTemplateNameLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPopularLiveData(MutableLiveData<java.lang.Boolean> ViewModelPopularLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a callback that fires while views are being
            // updated sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelNewFansLiveDataGetValue = false;
        int viewModelNewFansLiveDataGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelInteractiveLiveDataGetValue = false;
        com.tencent.qshareanchor.pkrank.edit.EditPKTemplateViewModel viewModel = mViewModel;
        java.lang.String viewModelActDesLiveDataGetValue = null;
        int viewModelInteractiveLiveDataGetValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTemplateNameLiveDataGetValue = null;
        boolean viewModelPopularLiveDataGetValue = false;
        int viewModelPopularLiveDataGetValueViewVISIBLEViewGONE = 0;
        MutableLiveData<java.lang.Boolean> viewModelNewFansLiveData = null;
        MutableLiveData<java.lang.String> viewModelActDesLiveData = null;
        MutableLiveData<java.lang.String> viewModelTemplateNameLiveData = null;
        MutableLiveData<java.lang.Boolean> viewModelPopularLiveData = null;
        MutableLiveData<java.lang.Boolean> viewModelInteractiveLiveData = null;

        // 0x7f covers bits 0 to 6, every input; the inner tests pick which LiveData to read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = newFans bit 0x1 | viewModel 0x20 | invalidateAll 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newFansLiveData
                        viewModelNewFansLiveData = viewModel.getNewFansLiveData();
                    }
                    // Called even with null, which drops the observer on whatever LiveData this
                    // slot watched before.
                    updateLiveDataRegistration(0, viewModelNewFansLiveData);


                    // read safeUnbox(viewModel.newFansLiveData.getValue())
                    viewModelNewFansLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewFansLiveData != null ? viewModelNewFansLiveData.getValue() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(viewModelNewFansLiveDataGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // A missing view model, LiveData or value unboxes to false, giving View.GONE; only
                // a stored true gives View.VISIBLE.
                viewModelNewFansLiveDataGetValueViewVISIBLEViewGONE = ((viewModelNewFansLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x62 = interactive bit 0x2 | 0x20 | 0x40; same steps as the new-fans block.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.interactiveLiveData
                        viewModelInteractiveLiveData = viewModel.getInteractiveLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelInteractiveLiveData);


                    // read safeUnbox(viewModel.interactiveLiveData.getValue())
                    viewModelInteractiveLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInteractiveLiveData != null ? viewModelInteractiveLiveData.getValue() : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelInteractiveLiveDataGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                viewModelInteractiveLiveDataGetValueViewVISIBLEViewGONE = ((viewModelInteractiveLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 and 0x68 read the two String LiveData; a null value stays null and is still
            // passed to setText.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actDesLiveData
                        viewModelActDesLiveData = viewModel.getActDesLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelActDesLiveData);


                    if (viewModelActDesLiveData != null) {
                        // read viewModel.actDesLiveData.getValue()
                        viewModelActDesLiveDataGetValue = viewModelActDesLiveData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateNameLiveData
                        viewModelTemplateNameLiveData = viewModel.getTemplateNameLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelTemplateNameLiveData);


                    if (viewModelTemplateNameLiveData != null) {
                        // read viewModel.templateNameLiveData.getValue()
                        viewModelTemplateNameLiveDataGetValue = viewModelTemplateNameLiveData.getValue();
                    }
            }
            // 0x70 = popular bit 0x10 | 0x20 | 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.popularLiveData
                        viewModelPopularLiveData = viewModel.getPopularLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelPopularLiveData);


                    // read safeUnbox(viewModel.popularLiveData.getValue())
                    viewModelPopularLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPopularLiveData != null ? viewModelPopularLiveData.getValue() : null);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelPopularLiveDataGetValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // For example, posting true to popularLiveData sets bit 0x10; dirtyFlags 0x10
                // passes only 0x70 among the write masks, so just the popularity switch, rule list
                // and add-rule text change, to checked and VISIBLE.
                viewModelPopularLiveDataGetValueViewVISIBLEViewGONE = ((viewModelPopularLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }


        // Each write below reuses the mask of the read that produced its value, so a view is
        // touched only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actDesTv, viewModelActDesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actNameTv, viewModelTemplateNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.addInteractivePrizeRuleTv.setVisibility(viewModelInteractiveLiveDataGetValueViewVISIBLEViewGONE);
            // The switch and both visibilities come from the same unboxed Boolean, so checked
            // state and shown rules stay in step after each pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.interactiveRankSwitch, viewModelInteractiveLiveDataGetValue);
            this.interactiveRuleRv.setVisibility(viewModelInteractiveLiveDataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.addNewFansPrizeRuleTv.setVisibility(viewModelNewFansLiveDataGetValueViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.newFansRankSwitch, viewModelNewFansLiveDataGetValue);
            this.newFansRuleRv.setVisibility(viewModelNewFansLiveDataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.addPopularityPrizeRuleTv.setVisibility(viewModelPopularLiveDataGetValueViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.popularityRankSwitch, viewModelPopularLiveDataGetValue);
            this.popularityRuleRv.setVisibility(viewModelPopularLiveDataGetValueViewVISIBLEViewGONE);
        }
        // 0x60 = viewModel | invalidateAll: the LoadingView receives the view model object itself,
        // so LiveData changes alone do not rebind it.
        if ((dirtyFlags & 0x60L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loadingView, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newFansLiveData
        flag 1 (0x2L): viewModel.interactiveLiveData
        flag 2 (0x4L): viewModel.actDesLiveData
        flag 3 (0x8L): viewModel.templateNameLiveData
        flag 4 (0x10L): viewModel.popularLiveData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): safeUnbox(viewModel.newFansLiveData.getValue()) is false
        flag 8 (0x100L): safeUnbox(viewModel.newFansLiveData.getValue()) is true
        flag 9 (0x200L): safeUnbox(viewModel.interactiveLiveData.getValue()) is false
        flag 10 (0x400L): safeUnbox(viewModel.interactiveLiveData.getValue()) is true
        flag 11 (0x800L): safeUnbox(viewModel.popularLiveData.getValue()) is false
        flag 12 (0x1000L): safeUnbox(viewModel.popularLiveData.getValue()) is true
    flag mapping end*/
}
