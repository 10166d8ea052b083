/*
 * Binds the coupon search screen's views to a LiveCouponViewModel and two presenters. Each setter
 * stores a value, sets its dirty bit under the object lock and requests a rebind. executeBindings
 * later reads and clears the bits in one step and pushes the current values into the
 * pull-to-refresh list and the loading view through CommonBindsKt helpers. The constructor maps
 * the inflated view tree into a slot array, casts the slots into the base class's view fields and
 * then marks everything dirty, so the first pass binds all views. setVariable is the generic entry
 * point that routes by numeric id to the typed setters.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class LiveCouponSearchFragmentBindingImpl extends LiveCouponSearchFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: content_ll goes to slot 3 and three more ids
     * fill slots 4, 5 and 6. Slots 0 to 2 are the root and the two views found by tag, which is
     * why mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_ll, 3);
        sViewsWithIds.put(2131362395, 4);
        sViewsWithIds.put(2131362393, 5);
        sViewsWithIds.put(2131362396, 6);
    }
    private final FrameLayout rootFrame;
    private final LoadingView loadingView;

    public LiveCouponSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LiveCouponSearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must match the id table: 3 is the content LinearLayout, 5 the EditText,
        // 1 the recycler view, 4 the TitleBar and 6 the TextView. A wrong slot fails with
        // ClassCastException, and the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (EditText) bindings[5]
            , (PullToRefreshRecyclerView) bindings[1]
            , (TitleBar) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the tag by which mapBindings found this view; rootFrame and loadingView get the
        // same treatment below.
        this.liveCouponSearchRv.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        setRootTag(root);
        // Invalidating at the end of construction schedules the first executeBindings, so the
        // views get their initial values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x10 is the invalidate-all bit that every mask
                // in executeBindings includes, so it alone forces every binding step to run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5, 9, 17 and 4 route to the adapter, refresh presenter, view model and load-more
        // presenter. Any other id returns false so the caller knows the variable is not part of
        // this layout, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setAdapter((BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.live.coupon.LiveCouponViewModel) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((com.tencent.qshareanchor.utils.binding.LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setRefreshPresenter(com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        // The bit is set under the same lock executeBindings uses to read and clear the flags, so
        // a change made while bindings run is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs listeners on this binding. requestRebind schedules
        // executeBindings instead of running it now, so several setter calls before the next frame
        // give a single pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(com.tencent.qshareanchor.live.coupon.LiveCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setLoadmorePresenter(com.tencent.qshareanchor.utils.binding.LoadMorePresenter Loadmore) {
        this.mLoadmorePresenter = Loadmore;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; the fields are then read into locals, so
        // each step below works from one snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.live.coupon.LiveCouponViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;
        // 0x14 is viewModel (0x4) plus invalidate-all (0x10). For example, after only setViewModel
        // the flags are 0x4, 0x4 & 0x14 = 0x4, so the list and the loading view receive the new
        // view model.
        if ((dirtyFlags & 0x14L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.liveCouponSearchRv, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loadingView, viewModel);
        }
        // 0x1a combines refreshPresenter 0x2, loadmorePresenter 0x8 and invalidate-all 0x10, so a
        // change to either presenter re-applies both to the list. The recycler adapter argument is
        // passed as null.
        if ((dirtyFlags & 0x1aL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.liveCouponSearchRv, (com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter)null, refreshPresenter, loadmorePresenter);
        }
        // 0x12 covers refreshPresenter and invalidate-all: a view-model-only change (0x4) skips
        // this step and leaves the loading view's error listener as it was.
        if ((dirtyFlags & 0x12L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.loadingView, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): refreshPresenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): loadmorePresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
