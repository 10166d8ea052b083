/*
 * Fills the pk rank view layout from PKRankShowViewModel. The activity name and description texts
 * come from the rank detail LiveData value. Three row containers are shown or hidden by whether
 * its rank category list contains 1, 2 or 3, and a loading view is bound to the view model itself.
 * setViewModel and the LiveData change callback set bits in mDirtyFlags and ask for a rebind.
 * executeBindings takes and clears those bits, re-reads the data, and re-registers observer slot 0
 * so it follows whichever LiveData the current view model returns.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.LoadingView;

import java.util.List;

public class PkRankViewActivityBindingImpl extends PkRankViewActivityBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 15 are views with ids but no expressions; slots 0 to 6 are the views that take
     * bound values and are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.act_name_rl, 8);
        sViewsWithIds.put(R.id.act_name, 9);
        sViewsWithIds.put(R.id.popularity_rule_rv, 10);
        sViewsWithIds.put(R.id.new_fans_rule_rv, 11);
        sViewsWithIds.put(R.id.interactive_rule_rv, 12);
        sViewsWithIds.put(R.id.act_des_rl, 13);
        sViewsWithIds.put(R.id.act_des, 14);
        sViewsWithIds.put(R.id.option_tv, 15);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Slot 6 has no id of its own; it is kept only so executeBindings can hand it the view model.
     */
    private final LoadingView mboundView6;

    public PkRankViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots, indices 0 to 15, covering both tag-found views and the id-found ones listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PkRankViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, used for the rankDetailLiveData observer.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[7]
            );
        this.actDesTv.setTag(null);
        this.actNameTv.setTag(null);
        this.interactiveRankLl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.tencent.qshareanchor.widget.LoadingView) bindings[6];
        this.mboundView6.setTag(null);
        this.newFansRankLl.setTag(null);
        this.popularityRankLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it overlaps both masks used in executeBindings (0x7
                // and 0x6), so every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((PKRankShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PKRankShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside both 0x7 and 0x6, so a new view model refreshes the texts, row
            // visibility and loading view.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change listeners that variable 17 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot passed to updateLiveDataRegistration, so only the rank detail
        // LiveData reaches here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRankDetailLiveData((MutableLiveData<ActDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRankDetailLiveData(MutableLiveData<ActDetailEntity> ViewModelRankDetailLiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1; that bit is inside 0x7 but not 0x6, so a new LiveData
        // value redraws texts and rows without touching the loading view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRankDetailLiveDataActDes = null;
        java.lang.String viewModelRankDetailLiveDataActName = null;
        List<Integer> viewModelRankDetailLiveDataRankCategory = null;
        MutableLiveData<ActDetailEntity> viewModelRankDetailLiveData = null;
        ActDetailEntity viewModelRankDetailLiveDataValue = null;
        boolean viewModelRankDetailLiveDataRankCategoryContains1 = false;
        boolean viewModelRankDetailLiveDataRankCategoryContains2 = false;
        boolean viewModelRankDetailLiveDataRankCategoryContains3 = false;
        int viewModelRankDetailLiveDataRankCategoryContains1Visibility = 0;
        int viewModelRankDetailLiveDataRankCategoryContains2Visibility = 0;
        int viewModelRankDetailLiveDataRankCategoryContains3Visibility = 0;
        PKRankShowViewModel viewModel = mViewModel;

        // Runs when any of the LiveData, view model or full-rebind bits is set.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rankDetailLiveData
                    viewModelRankDetailLiveData = viewModel.getRankDetailLiveData();
                }
            // Called even when the LiveData is null, so the observer on a previous view model's
            // LiveData is dropped.
            updateLiveDataRegistration(0, viewModelRankDetailLiveData);


                // Each read is guarded; a missing view model, LiveData value or category list
                // leaves texts null and all three contains results false.
                if (viewModelRankDetailLiveData != null) {
                    // read viewModel.rankDetailLiveData.getValue()
                    viewModelRankDetailLiveDataValue = viewModelRankDetailLiveData.getValue();
                }


                if (viewModelRankDetailLiveDataValue != null) {
                    // read viewModel.rankDetailLiveData.getValue().rankCategory
                    viewModelRankDetailLiveDataRankCategory = viewModelRankDetailLiveDataValue.getRankCategory();
                    // read viewModel.rankDetailLiveData.getValue().activityName
                    viewModelRankDetailLiveDataActName = viewModelRankDetailLiveDataValue.getActivityName();
                    // read viewModel.rankDetailLiveData.getValue().activityDesc
                    viewModelRankDetailLiveDataActDes = viewModelRankDetailLiveDataValue.getActivityDesc();
                }


                if (viewModelRankDetailLiveDataRankCategory != null) {
                    // read viewModel.rankDetailLiveData.getValue().rankCategory.contains(2)
                    viewModelRankDetailLiveDataRankCategoryContains2 = viewModelRankDetailLiveDataRankCategory.contains(2);
                    // read viewModel.rankDetailLiveData.getValue().rankCategory.contains(3)
                    viewModelRankDetailLiveDataRankCategoryContains3 = viewModelRankDetailLiveDataRankCategory.contains(3);
                    // read viewModel.rankDetailLiveData.getValue().rankCategory.contains(1)
                    viewModelRankDetailLiveDataRankCategoryContains1 = viewModelRankDetailLiveDataRankCategory.contains(1);
                }
            if((dirtyFlags & 0x7L) != 0) {
                // Each contains result also records its branch in the local flag copy: 0x10 or 0x8
                // for category 2, 0x40 or 0x20 for 3, 0x100 or 0x80 for 1.
                if(viewModelRankDetailLiveDataRankCategoryContains2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRankDetailLiveDataRankCategoryContains3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRankDetailLiveDataRankCategoryContains1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ((rankCategory.contains(2)) ? View.VISIBLE : View.GONE)
                viewModelRankDetailLiveDataRankCategoryContains2Visibility = ((viewModelRankDetailLiveDataRankCategoryContains2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((rankCategory.contains(3)) ? View.VISIBLE : View.GONE)
                viewModelRankDetailLiveDataRankCategoryContains3Visibility = ((viewModelRankDetailLiveDataRankCategoryContains3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ((rankCategory.contains(1)) ? View.VISIBLE : View.GONE)
                viewModelRankDetailLiveDataRankCategoryContains1Visibility = ((viewModelRankDetailLiveDataRankCategoryContains1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actDesTv, viewModelRankDetailLiveDataActDes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actNameTv, viewModelRankDetailLiveDataActName);
            // Category 3 controls the interactive row, 2 the new fans row and 1 the popularity
            // row.
            this.interactiveRankLl.setVisibility(viewModelRankDetailLiveDataRankCategoryContains3Visibility);
            this.newFansRankLl.setVisibility(viewModelRankDetailLiveDataRankCategoryContains2Visibility);
            this.popularityRankLl.setVisibility(viewModelRankDetailLiveDataRankCategoryContains1Visibility);
        }
        // Mask 0x6 leaves out the LiveData bit, so the loading view is rebound only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView6, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rankDetailLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
