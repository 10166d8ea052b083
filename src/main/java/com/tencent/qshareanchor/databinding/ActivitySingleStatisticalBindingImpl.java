/*
 * Concrete binding for the single statistical layout. At construction it maps 31 views from the
 * inflated tree into an array, passes the needed entries to the parent constructor, and clears the
 * tags on the views it will update. Each of the five setters stores its value, sets one bit in
 * mDirtyFlags, notifies property listeners and requests a rebind. executeBindings later copies and
 * clears those bits under the lock, then pushes only what changed. The refresh presenter and view
 * model go to the loading view, and three adapters go to three recycler lists. Bit 0x20 is the
 * all-dirty bit that invalidateAll uses to force every binding to run once.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class ActivitySingleStatisticalBindingImpl extends ActivitySingleStatisticalBinding {

    /**
     * A null value means the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 30 are found by view id. Slots 0 to 4 are not listed: they hold the root and
        // the four views that executeBindings updates, and the constructor later untags them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statistical_title, 5);
        sViewsWithIds.put(R.id.sta_sing_des, 6);
        sViewsWithIds.put(R.id.sta_sing_header, 7);
        sViewsWithIds.put(R.id.sta_sing_live_name, 8);
        sViewsWithIds.put(R.id.sta_sing_live_time, 9);
        sViewsWithIds.put(R.id.sta_sing_live_time_length, 10);
        sViewsWithIds.put(2131363085, 11);
        sViewsWithIds.put(R.id.sta_all_qCode, 12);
        sViewsWithIds.put(R.id.sta_all_qCode_iv, 13);
        sViewsWithIds.put(R.id.sta_problem_des, 14);
        sViewsWithIds.put(R.id.sta_sing_total, 15);
        sViewsWithIds.put(R.id.sta_sing_total_des, 16);
        sViewsWithIds.put(R.id.sta_sing_live, 17);
        sViewsWithIds.put(R.id.sta_sing_live_des, 18);
        sViewsWithIds.put(R.id.sta_sing_playback, 19);
        sViewsWithIds.put(R.id.sta_sing_playback_des, 20);
        sViewsWithIds.put(R.id.sta_sing_pk, 21);
        sViewsWithIds.put(R.id.sta_sing_pk_des, 22);
        sViewsWithIds.put(R.id.sta_sentiment, 23);
        sViewsWithIds.put(R.id.sta_sentiment_subscript, 24);
        sViewsWithIds.put(R.id.sta_powder, 25);
        sViewsWithIds.put(R.id.sta_powder_subscript, 26);
        sViewsWithIds.put(R.id.sta_interactive, 27);
        sViewsWithIds.put(R.id.sta_interactive_subscript, 28);
        sViewsWithIds.put(R.id.sta_sing_pk_list, 29);
        sViewsWithIds.put(R.id.sta_show_hours, 30);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the mapped array. It has no public field in
     * the parent class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySingleStatisticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 31 covers slots 0 through 30. mapBindings fills an Object array of that
        // size from the root, and the private constructor then consumes it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivitySingleStatisticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. Each cast index must match the slot assigned
        // above. For example, staAllQCode reads slot 12, which sViewsWithIds gives to
        // R.id.sta_all_qCode.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[11]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the four bound views (slots 0 to 4) once they are
        // captured in fields.
        this.mboundView0.setTag(null);
        this.staLoadingView.setTag(null);
        this.staSingLiveList.setTag(null);
        this.staSingPlaybackList.setTag(null);
        this.staSingTotalList.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Forces a first full pass, so every target view receives its initial value, even when all
        // variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone triggers every branch: each mask in
                // executeBindings includes 0x20. For example, 0x20 & 0x21 is nonzero, so the view
                // model is bound.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters and executeBindings use, so a bit
            // being set or cleared concurrently is seen consistently.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that is not listed returns false and stores nothing. For example, setVariable(7,
        // x) returns false, which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // variable ids: 15 vm, 12 playbackAdapter, 3 liveAdapter, 14 liveTotalAdapter, 9 refreshPresenter
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel) variable);
        }
        else if (12 == variableId) {
            setPlaybackAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (3 == variableId) {
            setLiveAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (14 == variableId) {
            setLiveTotalAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies listeners of id 15 before requesting a rebind. Bits accumulate
     * until the next executeBindings clears them, so several setter calls made before that pass
     * are all applied in it.
     */
    public void setVm(@Nullable com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x2 selects only the playback list branch in executeBindings.
     */
    public void setPlaybackAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter PlaybackAdapter) {
        this.mPlaybackAdapter = PlaybackAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x4 selects only the live list branch.
     */
    public void setLiveAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter LiveAdapter) {
        this.mLiveAdapter = LiveAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x8 selects only the total list branch.
     */
    public void setLiveTotalAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter LiveTotalAdapter) {
        this.mLiveTotalAdapter = LiveTotalAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x10 selects only the loading view's error-listener branch, through the 0x30 mask.
     */
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the count is 0), so no field change ever marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass instead of having it wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the flags are cleared. A value set in between is applied
        // now and again on the next pass, so it is never skipped.
        com.tencent.qshareanchor.statistical.viewmodel.StatisticalViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter playbackAdapter = mPlaybackAdapter;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter liveAdapter = mLiveAdapter;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter liveTotalAdapter = mLiveTotalAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;

        // Each mask pairs one variable's bit with the all-dirty bit 0x20. After only
        // setLiveAdapter, dirtyFlags is 0x4: 0x4 & 0x24 is nonzero, and every other mask gives 0,
        // so only the live list gets a new adapter.
        long dirtyFlagsOrNot = dirtyFlags & 0x21L;
        long dirtyFlagsOrNot2 = dirtyFlags & 0x22L;
        long dirtyFlagsOrNot3 = dirtyFlags & 0x24L;
        long dirtyFlagsOrNot4 = dirtyFlags & 0x28L;
        // 0x30 is the refresh presenter bit (0x10) or the all-dirty bit (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.staLoadingView, refreshPresenter);
        }
        if (dirtyFlagsOrNot != 0) {
            // Runs whenever the view model changes or on a full pass, and passes vm even when it
            // is null.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
        }
        if (dirtyFlagsOrNot3 != 0) {
            // The adapter may be null, and it is passed to setAdapter unchanged.
            this.staSingLiveList.setAdapter(liveAdapter);
        }
        if (dirtyFlagsOrNot2 != 0) {
            this.staSingPlaybackList.setAdapter(playbackAdapter);
        }
        if (dirtyFlagsOrNot4 != 0) {
            this.staSingTotalList.setAdapter(liveTotalAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): playbackAdapter
        flag 2 (0x4L): liveAdapter
        flag 3 (0x8L): liveTotalAdapter
        flag 4 (0x10L): refreshPresenter
        flag 5 (0x20L): null
    flag mapping end*/
}
