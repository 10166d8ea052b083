/*
 * Binds the live_end_activity views to a LiveEndViewModel and a RefreshPresenter. The constructor
 * gathers the view tree into a 25-slot array: slots 0 to 11 are views with binding expressions,
 * and slots 12 to 24 come from sViewsWithIds. It clears the views' tags and then invalidates
 * everything to schedule the first bind. Setters and LiveData callbacks set bits in mDirtyFlags
 * under a lock. executeBindings takes those bits, reads the live-end statistics entity and the
 * integer generating state, formats the counts with StringUtil.numbersToStringWithW, and updates
 * only the view groups whose bits are set.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class LiveEndActivityBindingImpl extends LiveEndActivityBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots 12 to 24, so mapBindings
     * puts them in the array at those indices. For example, R.id.close_btn lands in slot 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guideline, 12);
        sViewsWithIds.put(R.id.bottom_guideline, 13);
        sViewsWithIds.put(R.id.live_end_title_tv, 14);
        sViewsWithIds.put(R.id.duration_info_tv, 15);
        sViewsWithIds.put(R.id.end_info_bg_view, 16);
        sViewsWithIds.put(R.id.view_count_tv, 17);
        sViewsWithIds.put(R.id.online_most_tv, 18);
        sViewsWithIds.put(R.id.add_fans_tv, 19);
        sViewsWithIds.put(R.id.comment_times_tv, 20);
        sViewsWithIds.put(R.id.favorite_times_tv, 21);
        sViewsWithIds.put(R.id.shared_times_tv, 22);
        sViewsWithIds.put(R.id.recommend_tv, 23);
        sViewsWithIds.put(R.id.close_btn, 24);
    }
    /**
     * Slot 0 is the layout root; it is kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 has no id, so it is private here; it receives the formatted total watch count.
     */
    @NonNull
    private final com.tencent.qshareanchor.widget.DinTypeTextView mboundView1;

    /**
     * The array size 25 must be one more than the highest slot used, which is 24 for close_btn.
     */
    public LiveEndActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent view, @NonNull View root) {
        this(view, root, mapBindings(view, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the superclass parameter order. For example, slot 3 becomes
     * addFansNumberTv and slot 11 becomes liveEndLoadingView. The local field count 2 matches the
     * registration ids 0 and 1 used for the two LiveData.
     */
    private LiveEndActivityBindingImpl(androidx.databinding.DataBindingComponent view, View root, Object[] bindings) {
        super(view, root, 2
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.Button) bindings[24]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            );
        // Only views taken from binding-expression slots are cleared here; views found through
        // sViewsWithIds are left as they are.
        this.addFansNumberTv.setTag(null);
        this.commentTimesNumberTv.setTag(null);
        this.favoriteTimesNumberTv.setTag(null);
        this.liveEndLoadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tencent.qshareanchor.widget.DinTypeTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.onlineMostNumberTv.setTag(null);
        this.recommendNumberTv.setTag(null);
        this.replayGeneratedTv.setTag(null);
        this.replayGeneratingTv.setTag(null);
        this.sharedTimesNumberTv.setTag(null);
        this.viewReplayTv.setTag(null);
        // Stores this binding on the root, so a later bind on the same view finds this instance.
        setRootTag(root);
        // Without this call, nothing would be bound until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x10 appears in every mask tested in
                // executeBindings (0x1b, 0x19, 0x1a, 0x14, 0x18), so a full invalidation refreshes
                // every group.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is set, including the all-ones initial value before the
        // constructor's invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than 9 and 17 return false, so a caller can tell that a variable does not belong
     * to this layout. A value of the wrong class makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // Id 9 is the id that setRefreshPresenter notifies.
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            // Id 17 is the id that setViewModel notifies.
            setViewModel((com.tencent.qshareanchor.liveend.LiveEndViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        // Bit 0x4 appears only in mask 0x14, so a new presenter only rebinds the loading view's
        // error listener.
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.tencent.qshareanchor.liveend.LiveEndViewModel ViewModel) {
        // Bit 0x8 appears in masks 0x1b, 0x19, 0x1a and 0x18 but not 0x14. A new view model
        // therefore re-reads and re-registers both LiveData, rewrites the text and visibility, and
        // rebinds the loading view refresh.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateLiveDataRegistration: 0 for the live-end
        // entity and 1 for the generating state. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveEndLiveData((androidx.lifecycle.MutableLiveData<com.tencent.qshareanchor.liveend.LiveEndEntity>) object, fieldId);
            case 1 :
                return onChangeViewModelGeneratingStateLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveEndLiveData(androidx.lifecycle.MutableLiveData<com.tencent.qshareanchor.liveend.LiveEndEntity> ViewModelLiveEndLiveData, int fieldId) {
        // A fieldId of 0 means the observed value changed as a whole; any other id is ignored and
        // does not mark anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested only through masks 0x1b and 0x19, so an entity change
                    // rewrites the seven count texts and nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGeneratingStateLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGeneratingStateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is tested through masks 0x1b and 0x1a, so a state change only
                    // recomputes the three replay views' visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what get bound when the view model, a LiveData or its value is null.
        // Counts stay 0 and are still formatted, and both visibilities stay 0, which is
        // View.VISIBLE.
        int viewModelGeneratingStateVisibilityInt0 = 0;
        int viewModelGeneratingStateVisibility1Int1 = 0;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        long ViewModelLiveEndQshareNum2 = 0;
        java.lang.String viewModelLiveEndQshareNumStringWithW3 = null;
        java.lang.String viewModelLiveEndTotalWatchCountStringWithW4 = null;
        com.tencent.qshareanchor.liveend.LiveEndEntity viewModelLiveEndValue5 = null;
        long ViewModelLiveEndTotalWatchCount6 = 0;
        java.lang.String viewModelLiveEndMaxOnlineNumStringWithW7 = null;
        long ViewModelLiveEndMaxOnlineNum8 = 0;
        java.lang.String viewModelLiveEndShareNumStringWithW9 = null;
        long ViewModelLiveEndShareNum10 = 0;
        java.lang.String viewModelLiveEndNewFansNumStringWithW11 = null;
        long ViewModelLiveEndNewFansNum12 = 0;
        java.lang.String viewModelLiveEndFavourNumStringWithW13 = null;
        long ViewModelLiveEndFavourNum14 = 0;
        java.lang.String viewModelLiveEndCommentNumStringWithW15 = null;
        long ViewModelLiveEndCommentNum16 = 0;
        com.tencent.qshareanchor.liveend.LiveEndViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.tencent.qshareanchor.liveend.LiveEndEntity> viewModelLiveEndLiveData = null;
        java.lang.Integer viewModelGeneratingStateLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGeneratingStateLiveData = null;
        boolean viewModelGeneratingState1 = false;
        boolean viewModelGeneratingState0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGeneratingStateLiveDataGetValue3 = 0;

        if ((dirtyFlags & 0x1bL) != 0) {


            // Entered when the entity, the view model or a full invalidation is dirty.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.liveEndLiveData
                        viewModelLiveEndLiveData = viewModel.getLiveEndLiveData();
                    }
                // Tied to local field 0, so later changes to this LiveData's value come back
                // through onFieldChange. It is re-run on every view model change, so the observed
                // instance follows the current view model.
                updateLiveDataRegistration(0, viewModelLiveEndLiveData);


                    if (viewModelLiveEndLiveData != null) {
                        // read viewModel.liveEndLiveData.getValue()
                        viewModelLiveEndValue5 = viewModelLiveEndLiveData.getValue();
                    }


                    // When the entity is null, all seven counts stay 0. Each count, zero included,
                    // then goes through StringUtil.numbersToStringWithW, and that string is what
                    // the number views show.
                    if (viewModelLiveEndValue5 != null) {
                        // read viewModel.liveEndLiveData.getValue().qshareNum
                        ViewModelLiveEndQshareNum2 = viewModelLiveEndValue5.getQshareNum();
                        // read viewModel.liveEndLiveData.getValue().totalWatchCount
                        ViewModelLiveEndTotalWatchCount6 = viewModelLiveEndValue5.getTotalWatchCount();
                        // read viewModel.liveEndLiveData.getValue().maxOnlineNum
                        ViewModelLiveEndMaxOnlineNum8 = viewModelLiveEndValue5.getMaxOnlineNum();
                        // read viewModel.liveEndLiveData.getValue().shareNum
                        ViewModelLiveEndShareNum10 = viewModelLiveEndValue5.getShareNum();
                        // read viewModel.liveEndLiveData.getValue().newFansNum
                        ViewModelLiveEndNewFansNum12 = viewModelLiveEndValue5.getNewFansNum();
                        // read viewModel.liveEndLiveData.getValue().favourNum
                        ViewModelLiveEndFavourNum14 = viewModelLiveEndValue5.getFavourNum();
                        // read viewModel.liveEndLiveData.getValue().commentNum
                        ViewModelLiveEndCommentNum16 = viewModelLiveEndValue5.getCommentNum();
                    }

                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().qshareNum)
                viewModelLiveEndQshareNumStringWithW3 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndQshareNum2);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().totalWatchCount)
                viewModelLiveEndTotalWatchCountStringWithW4 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndTotalWatchCount6);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().maxOnlineNum)
                viewModelLiveEndMaxOnlineNumStringWithW7 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndMaxOnlineNum8);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().shareNum)
                viewModelLiveEndShareNumStringWithW9 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndShareNum10);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().newFansNum)
                viewModelLiveEndNewFansNumStringWithW11 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndNewFansNum12);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().favourNum)
                viewModelLiveEndFavourNumStringWithW13 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndFavourNum14);
                // read StringUtil.numbersToStringWithW(viewModel.liveEndLiveData.getValue().commentNum)
                viewModelLiveEndCommentNumStringWithW15 = com.tencent.qshareanchor.utils.StringUtil.numbersToStringWithW(ViewModelLiveEndCommentNum16);
            }
            // Entered when the generating state, the view model or a full invalidation is dirty.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.generatingStateLiveData
                        viewModelGeneratingStateLiveData = viewModel.getGeneratingStateLiveData();
                    }
                // Tied to local field 1, so changes to this LiveData's value come back through
                // onFieldChange.
                updateLiveDataRegistration(1, viewModelGeneratingStateLiveData);


                    if (viewModelGeneratingStateLiveData != null) {
                        // read viewModel.generatingStateLiveData.getValue()
                        viewModelGeneratingStateLiveDataGetValue = viewModelGeneratingStateLiveData.getValue();
                    }

                // safeUnbox turns a null Integer into 0, so an unset state counts as state 0. For
                // example, null gives 0, which shows replayGeneratingTv and hides the other two. A
                // value of 1 shows replayGeneratedTv and viewReplayTv. A value of 2 hides all
                // three.
                androidxDatabindingViewDataBindingSafeUnboxViewModelGeneratingStateLiveDataGetValue3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGeneratingStateLiveDataGetValue);


                    // read viewModel.generatingStateLiveData.getValue() == 0
                    viewModelGeneratingState0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelGeneratingStateLiveDataGetValue3) == (0);
                    // read viewModel.generatingStateLiveData.getValue() == 1
                    viewModelGeneratingState1 = (androidxDatabindingViewDataBindingSafeUnboxViewModelGeneratingStateLiveDataGetValue3) == (1);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelGeneratingState0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelGeneratingState1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.generatingStateLiveData.getValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelGeneratingStateVisibilityInt0 = ((viewModelGeneratingState0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read viewModel.generatingStateLiveData.getValue() == 1 ? View.VISIBLE : View.GONE
                    viewModelGeneratingStateVisibility1Int1 = ((viewModelGeneratingState1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Writes all seven counts together, even if only the view model reference changed.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addFansNumberTv, viewModelLiveEndNewFansNumStringWithW11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentTimesNumberTv, viewModelLiveEndCommentNumStringWithW15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.favoriteTimesNumberTv, viewModelLiveEndFavourNumStringWithW13);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelLiveEndTotalWatchCountStringWithW4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.onlineMostNumberTv, viewModelLiveEndMaxOnlineNumStringWithW7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendNumberTv, viewModelLiveEndQshareNumStringWithW3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sharedTimesNumberTv, viewModelLiveEndShareNumStringWithW9);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Passes the current presenter, which may be null, to the loading view's error
            // listener binding.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.liveEndLoadingView, refreshPresenter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Receives the view model itself, not one of its LiveData, so it is rebound only when
            // the view model reference changes or on full invalidation.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.liveEndLoadingView, viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // replayGeneratedTv and viewReplayTv share the state-1 visibility; replayGeneratingTv
            // uses the state-0 visibility.
            this.replayGeneratedTv.setVisibility(viewModelGeneratingStateVisibility1Int1);
            this.replayGeneratingTv.setVisibility(viewModelGeneratingStateVisibilityInt0);
            this.viewReplayTv.setVisibility(viewModelGeneratingStateVisibility1Int1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveEndLiveData
        flag 1 (0x2L): viewModel.generatingStateLiveData
        flag 2 (0x4L): refreshPresenter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.generatingStateLiveData.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.generatingStateLiveData.getValue() == 1 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.generatingStateLiveData.getValue() == 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.generatingStateLiveData.getValue() == 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
