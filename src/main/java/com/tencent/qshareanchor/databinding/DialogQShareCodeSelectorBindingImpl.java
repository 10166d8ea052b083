/*
 * Implements the code selector dialog binding. The constructor pulls the root, list, loading view,
 * close image and guideline out of a five-slot array and queues a first pass. Each of the four
 * setters stores its value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and runs only the binding adapters whose inputs
 * changed. Those adapters wire the refresh presenter as the loading view's error listener, pass
 * the model to both the loading view and the list, and give the adapter and both presenters to the
 * list.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class DialogQShareCodeSelectorBindingImpl extends DialogQShareCodeSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the close image (slot 3) and the guideline (slot 4) are found by id. Slots 0 to 2,
        // the root, the list and the loading view, are absent from this map, and their tags are
        // cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sta_selector_q_close, 3);
        sViewsWithIds.put(R.id.sta_dialog_line1, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogQShareCodeSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates five slots, 0 to 4, matching the highest index cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogQShareCodeSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed local field count is zero, matching onFieldChange returning false; only the
        // setters trigger rebinds.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[2]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags on the three tagged views, and setRootTag then records this
        // binding on the root before the first invalidate.
        this.mboundView0.setTag(null);
        this.staLoadingView.setTag(null);
        this.staQCodeList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the invalidate-all flag. Every mask in executeBindings includes it
                // (0x14, 0x11 and 0x1e), so the first pass runs all three groups of bindings.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 15, 5, 9 and 4 match the ids each setter notifies. An unknown id leaves every field
        // alone and returns false.
        boolean variableSet = true;
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.statistical.viewmodel.QCodeListViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (4 == variableId) {
            setLoadmorePresenter((com.tencent.qshareanchor.utils.binding.LoadMorePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value before setting its own bit (vm 0x1, adapter 0x2, refresh
     * presenter 0x4, load-more presenter 0x8), so executeBindings sees the new value whenever it
     * sees the bit.
     */
    public void setVm(@Nullable com.tencent.qshareanchor.statistical.viewmodel.QCodeListViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLoadmorePresenter(@Nullable com.tencent.qshareanchor.utils.binding.LoadMorePresenter Loadmore_presenter) {
        this.mLoadmorePresenter = Loadmore_presenter;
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
        // Flags are taken and reset under the lock, so a setter called mid-pass sets a new bit and
        // requests another pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every group below uses the same values within
        // this pass.
        com.tencent.qshareanchor.statistical.viewmodel.QCodeListViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // Mask 0x14 means refresh presenter or invalidate: only a new refresh presenter
        // re-registers the loading view's error listener.
        if ((dirtyFlags & 0x14L) != 0) {
                com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.staLoadingView, refreshPresenter);
        }
        // Mask 0x11 means vm or invalidate, and the same model is passed to both the loading view
        // and the list.
        if ((dirtyFlags & 0x11L) != 0) {
                com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
                com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.staQCodeList, vm);
        }
        // Mask 0x1e covers the adapter, both presenters and invalidate, but not vm, because these
        // three are passed together. For example, setAdapter alone gives flags 0x2, which fails
        // the 0x14 and 0x11 tests and passes 0x1e, so only this call runs.
        if ((dirtyFlags & 0x1eL) != 0) {
                com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.staQCodeList, adapter, refreshPresenter, loadmorePresenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): adapter
        flag 2 (0x4L): refreshPresenter
        flag 3 (0x8L): loadmorePresenter
        flag 4 (0x10L): null
    flag mapping end*/
}
