/*
 * Binds the coupon select screen: the view model and the refresh and load-more presenters reach
 * the pull-to-refresh list and the loading view through CommonBindsKt helpers. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings swaps the flags out and runs only the steps whose mask overlaps them. The
 * constructor marks everything dirty, so the first pass after construction binds every view.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class LiveCouponSelectFragmentBindingImpl extends LiveCouponSelectFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two ids are mapped, to slots 3 and 4. Slot 0 is the root and slots 1 and 2 are found by
     * tag, so mapBindings needs 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_ll, 3);
        sViewsWithIds.put(R.id.live_coupon_select_title, 4);
    }
    private final FrameLayout rootFrame;
    private final LoadingView loadingView;

    public LiveCouponSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiveCouponSelectFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (PullToRefreshRecyclerView) bindings[1]
            , (TitleBar) bindings[4]
            );
        // Clears the tag that located this view during mapping; the root frame and loading view
        // are cleared the same way.
        this.liveCouponSelectRv.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.loadingView = (LoadingView) bindings[2];
        this.loadingView.setTag(null);
        setRootTag(root);
        // Without this call nothing would be bound until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is this class's invalidate-all bit. The bit values differ from the search
                // screen's binding because there is no adapter variable here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // There is no adapter id here: id 5 falls into the else branch and returns false.
        if (9 == variableId) {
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

    public void setRefreshPresenter(com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        // Set under the lock shared with executeBindings, so a change during a binding pass
        // survives into the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the change, then only schedules the pass; repeated setter calls
        // before it runs are merged into one.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(com.tencent.qshareanchor.live.coupon.LiveCouponViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setLoadmorePresenter(com.tencent.qshareanchor.utils.binding.LoadMorePresenter Loadmore) {
        this.mLoadmorePresenter = Loadmore;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // The swap and clear happen together so no bit set by a concurrent setter is lost; the
            // locals below fix the values for this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.live.coupon.LiveCouponViewModel viewModel = mViewModel;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;
        // 0xa is viewModel 0x2 plus invalidate-all 0x8, so setting only a presenter (0x1 or 0x4)
        // skips the view-model bindings.
        if ((dirtyFlags & 0xaL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.liveCouponSelectRv, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.loadingView, viewModel);
        }
        // 0xd is refreshPresenter 0x1, loadmorePresenter 0x4 and invalidate-all 0x8. After
        // setLoadmorePresenter the flags are 0x4, and 0x4 & 0xd is nonzero, so both presenters are
        // re-applied together with a null adapter.
        if ((dirtyFlags & 0xdL) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.liveCouponSelectRv, (com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter)null, refreshPresenter, loadmorePresenter);
        }
        // 0x9 is refreshPresenter 0x1 plus invalidate-all 0x8; the loading view's error listener
        // follows the refresh presenter only.
        if ((dirtyFlags & 0x9L) != 0) {
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.loadingView, refreshPresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refreshPresenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): loadmorePresenter
        flag 3 (0x8L): null
    flag mapping end*/
}
