/*
 * Concrete binding for the ranking page that keeps the update panel in step with two LiveData
 * values on the view model. Changes arrive as bits in mDirtyFlags: 0x1 when isUpdateRunning
 * changes, 0x2 when updateTime changes, 0x4 when a new model is set, and 0x8 on a full invalidate.
 * executeBindings takes and clears those bits under the lock, then re-reads and re-registers only
 * the LiveData whose masks match. It then pushes the derived text, color, background and loading
 * state to the views. onFieldChange turns LiveData callbacks from slots 0 and 1 into the matching
 * bits.
 */
package com.tencent.qshareanchor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.utils.binding.CommonBindsKt;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.VerticalScrollTextView;

public class PkRankShowFragmentBindingImpl extends PkRankShowFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 16 are found by view id. Slots 1 to 3 (update time text, pause button and
        // LoadingView) carry bound expressions and are not in this map. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 4);
        sViewsWithIds.put(R.id.top_tab_layout, 5);
        sViewsWithIds.put(R.id.pk_rank_tips_area_cl, 6);
        sViewsWithIds.put(R.id.pk_rank_explain_tips_tv, 7);
        sViewsWithIds.put(R.id.pk_rank_prize_cl, 8);
        sViewsWithIds.put(R.id.pk_rank_prize_iv, 9);
        sViewsWithIds.put(R.id.pk_rank_rule_tv, 10);
        sViewsWithIds.put(R.id.pk_rank_rule_content_tv, 11);
        sViewsWithIds.put(R.id.pk_rank_rv, 12);
        sViewsWithIds.put(R.id.pk_rank_update_cl, 13);
        sViewsWithIds.put(R.id.pk_rank_update_time_tips_tv, 14);
        sViewsWithIds.put(R.id.pk_rank_update_tips_iv, 15);
        sViewsWithIds.put(R.id.pk_rank_update_restore_tips_tv, 16);
    }
    // bit set of bindings waiting to be rebound
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LoadingView mboundView3;

    public PkRankShowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root, three expression views and thirteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PkRankShowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes isUpdateRunning and slot 1 observes updateTime, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[9]
            , (VerticalScrollTextView) bindings[11]
            , (TextView) bindings[10]
            , (RecyclerView) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (ImageView) bindings[15]
            , (TabLayout) bindings[5]
            );
        // Clears the tags that mapping used to locate the root and expression views, leaving each
        // view's tag unset.
        this.contentCl.setTag(null);
        this.mboundView3 = (LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        this.pkRankUpdatePauseTv.setTag(null);
        this.pkRankUpdateTimeTv.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so every branch runs once even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside masks 0xc, 0xd and 0xe, so the next pass refreshes every bound
                // view; assigning instead of ORing also drops bits set earlier.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setViewModel((PKRankShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PKRankShowViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also inside 0xc, 0xd and 0xe, so a new model rebinds everything and
            // re-registers both LiveData observers against that model.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that variable 17 changed before the rebind is queued.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the first argument of updateLiveDataRegistration in
                // executeBindings, so each callback sets the bit for its own LiveData.
                return onChangeViewModelIsUpdateRunning((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUpdateTime((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsUpdateRunning(MutableLiveData<Boolean> ViewModelIsUpdateRunning, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which asks for a rebind; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdateTime(MutableLiveData<String> ViewModelUpdateTime, int fieldId) {
        // Bit 0x2 is matched only by mask 0xe, so only the time text refreshes: 0x2 & 0xd is 0 and
        // 0x2 & 0xc is 0.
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
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUpdateTime = null;
        java.lang.String viewModelUpdateTimeGetValue = null;
        int viewModelIsUpdateRunningModelGetTxtUpdateColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsUpdateRunning = null;
        java.lang.String viewModelIsUpdateRunningModelGetTxtUpdate = null;
        Drawable viewModelIsUpdateRunningModelGetImgUpdate = null;
        java.lang.Boolean viewModelIsUpdateRunningGetValue = null;
        // Read once so every read below works against the same model instance.
        com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel viewModel = mViewModel;
        boolean viewModelIsUpdateRunningValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the isUpdateRunning bit plus the model and invalidate bits. A null model or a
            // LiveData with no value yields null, and safeUnbox turns that into false.
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.isUpdateRunning()
                    viewModelIsUpdateRunning = (viewModel != null) ? viewModel.isUpdateRunning() : null;
                    // Registering on every matching pass points slot 0 at the current model's
                    // LiveData, replacing whatever that slot observed before.
                    updateLiveDataRegistration(0, viewModelIsUpdateRunning);


                    // read viewModel.isUpdateRunning().getValue()
                    viewModelIsUpdateRunningGetValue = (viewModelIsUpdateRunning != null) ? viewModelIsUpdateRunning.getValue() : null;

                    // read safeUnbox(viewModel.isUpdateRunning().getValue())
                    viewModelIsUpdateRunningValue = safeUnbox(viewModelIsUpdateRunningGetValue);

                // Records the chosen side of each of the three conditionals below in the local
                // flag copy: running sets 0x20, 0x80 and 0x200, and not running sets 0x10, 0x40
                // and 0x100.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsUpdateRunningValue) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read safeUnbox(viewModel.isUpdateRunning().getValue()) ? @color/F7452B : @color/white
                viewModelIsUpdateRunningModelGetTxtUpdateColor = ((viewModelIsUpdateRunningValue) ? (getColorFromResource(pkRankUpdatePauseTv, R.color.F7452B)) : (getColorFromResource(pkRankUpdatePauseTv, R.color.white)));
                // read safeUnbox(viewModel.isUpdateRunning().getValue()) ? @drawable/pk_rank_new_template_btn_bg : @drawable/face_recognition_btn_bg
                viewModelIsUpdateRunningModelGetImgUpdate = ((viewModelIsUpdateRunningValue) ? (getDrawableFromResource(pkRankUpdatePauseTv, R.drawable.pk_rank_new_template_btn_bg)) : (getDrawableFromResource(pkRankUpdatePauseTv, R.drawable.face_recognition_btn_bg)));
                // read safeUnbox(viewModel.isUpdateRunning().getValue()) ? @string/pk_rank_update_pause : @string/pk_rank_update_restore
                viewModelIsUpdateRunningModelGetTxtUpdate = ((viewModelIsUpdateRunningValue) ? (pkRankUpdatePauseTv.getResources().getString(R.string.pk_rank_update_pause)) : (pkRankUpdatePauseTv.getResources().getString(R.string.pk_rank_update_restore)));
            }
            // 0xe is the updateTime bit plus the model and invalidate bits; with a null model,
            // slot 1 is registered with null and the time text becomes null.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.updateTime
                        viewModelUpdateTime = viewModel.getUpdateTime();
                    }
                    updateLiveDataRegistration(1, viewModelUpdateTime);


                    if (viewModelUpdateTime != null) {
                        // read viewModel.updateTime.getValue()
                        viewModelUpdateTimeGetValue = viewModelUpdateTime.getValue();
                    }
            }
        }
        // 0xc is only the model and invalidate bits, so LiveData changes alone never re-run the
        // loading view binding; for flags 0x1, 0x1 & 0xc is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            // Passes the whole model, which may be null; bindLoadingViewRefresh decides what the
            // LoadingView does with it.
            CommonBindsKt.bindLoadingViewRefresh(this.mboundView3, viewModel);
        }
        // When running, the view gets R.color.F7452B text, the pk_rank_new_template_btn_bg
        // background and the pause string. Otherwise, including a null model or value, it gets
        // white text, face_recognition_btn_bg and the restore string.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pkRankUpdatePauseTv, viewModelIsUpdateRunningModelGetImgUpdate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pkRankUpdatePauseTv, viewModelIsUpdateRunningModelGetTxtUpdate);
            this.pkRankUpdatePauseTv.setTextColor(viewModelIsUpdateRunningModelGetTxtUpdateColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value, from an unset LiveData or an absent model, is passed to the adapter
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pkRankUpdateTimeTv, viewModelUpdateTimeGetValue);
        }
    }
}
