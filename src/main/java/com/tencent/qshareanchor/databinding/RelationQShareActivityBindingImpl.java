/*
 * Drives the relation activity layout: four setters store the adapter, both presenters and the
 * view model, and each ORs its own dirty bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then reruns only the view updates
 * whose masks overlap them. The view model's list type sets the push row's visibility, the view
 * model and refresh presenter feed the loading view, and the adapter with both presenters
 * configures the pull-to-refresh list. The qShareListType LiveData is registered as local field 0,
 * so its changes arrive through onFieldChange and set bit 0x1 for the next pass.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class RelationQShareActivityBindingImpl extends RelationQShareActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 10 are found by view id; the constructor clears tags only on the root and on
        // slots 1 to 3, the views that executeBindings writes to.
        sViewsWithIds.put(R.id.relation_q_share_title, 4);
        sViewsWithIds.put(R.id.relation_q_share_all_cl, 5);
        sViewsWithIds.put(R.id.relation_q_share_all_tv, 6);
        sViewsWithIds.put(R.id.relation_q_share_down_ic_iv, 7);
        sViewsWithIds.put(R.id.relation_q_share_push_switch, 8);
        sViewsWithIds.put(R.id.goto_invite_fl, 9);
        sViewsWithIds.put(R.id.goto_invite_tv, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.tencent.qshareanchor.widget.LoadingView mboundView3;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RelationQShareActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indexes 0 to 10, matching the id table and the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RelationQShareActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which executeBindings later uses for
        // qShareListType.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.tencent.qshareanchor.widget.SwitchButton) bindings[8]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[2]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.tencent.qshareanchor.widget.LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        this.relationQSharePushCl.setTag(null);
        this.relationQShareRv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit and appears in every mask in executeBindings, so the
                // pass after this call refreshes all bindings.
                mDirtyFlags = 0x20L;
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
        // Each id matches the one its setter sends to notifyPropertyChanged; any other id leaves
        // state untouched and returns false.
        if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (17 == variableId) {
            setViewModel((com.tencent.qshareanchor.bindlist.relationlist.RelationQShareViewModel) variable);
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
     * Bit 0x2 appears only in the 0x36 mask, so a new adapter reruns just the list adapter
     * binding.
     */
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Bit 0x4 falls in both the 0x24 and 0x36 masks, so a new refresh presenter reaches the
     * loading view's error listener and the list adapter binding.
     */
    public void setRefreshPresenter(@Nullable com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x8 falls in the 0x29 and 0x28 masks: a new view model re-reads qShareListType, moves
     * the LiveData registration to it, and rebinds the loading view and the list refresh.
     */
    public void setViewModel(@Nullable com.tencent.qshareanchor.bindlist.relationlist.RelationQShareViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Bit 0x10 appears only in the 0x36 mask.
     */
    public void setLoadmorePresenter(@Nullable com.tencent.qshareanchor.utils.binding.LoadMorePresenter Loadmorepresenter) {
        this.mLoadmorePresenter = Loadmorepresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQShareListType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which is what lets the base class schedule a
     * rebind; any other field id is ignored.
     */
    private boolean onChangeViewModelQShareListType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelQShareListType, int fieldId) {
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
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.bindlist.relationlist.RelationQShareViewModel viewModel = mViewModel;
        int viewModelQShareListTypeViewVISIBLERel = 0;
        boolean viewModelQShareListTypeInt0 = false;
        java.lang.Integer viewModelQShareListType = null;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorepresenter = mLoadmorePresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelQShareListType1 = null;

        // Runs when the list type changed, the view model changed, or everything was invalidated
        // (bits 0x1, 0x8 and 0x20).
        if ((dirtyFlags & 0x29) != 0) {



                if (viewModel != null) {
                    // read viewModel.qShareListType
                    viewModelQShareListType1 = viewModel.getQShareListType();
                }
                // Called even when the view model is null, so that a null LiveData drops any
                // earlier registration in slot 0.
                updateLiveDataRegistration(0, viewModelQShareListType1);


                if (viewModelQShareListType1 != null) {
                    // read viewModel.qShareListType.getValue()
                    viewModelQShareListType = viewModelQShareListType1.getValue();
                }


                // read ViewModel.qShareListType.getValue() == 0
                viewModelQShareListTypeInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelQShareListType)) == (0);
            if((dirtyFlags & 0x29) != 0) {
                if(viewModelQShareListTypeInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read ViewModel.qShareListType.getValue() == 0 ? View.VISIBLE : View.GONE
                viewModelQShareListTypeViewVISIBLERel = (viewModelQShareListTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The loading view's error listener depends only on the refresh presenter and the
        // catch-all bit.
        if ((dirtyFlags & 0x24) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView3, refreshPresenter);
        }
        // Both refresh bindings take the view model itself, so they rerun only for bit 0x8 or
        // 0x20.
        if ((dirtyFlags & 0x28) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView3, viewModel);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.relationQShareRv, viewModel);
        }
        if ((dirtyFlags & 0x29) != 0) {

            // safeUnbox turns a null Integer into 0. So a value of 0, a null value or a null view
            // model gives VISIBLE, and a value of 1 gives GONE.
            this.relationQSharePushCl.setVisibility(viewModelQShareListTypeViewVISIBLERel);
        }
        // Reruns when the adapter, either presenter or the catch-all bit changed; the three values
        // are always passed together.
        if ((dirtyFlags & 0x36) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.relationQShareRv, adapter, refreshPresenter, loadmorepresenter);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.qShareListType
//   flag 1 (0x2L): adapter
//   flag 2 (0x4L): refreshPresenter
//   flag 3 (0x8L): viewModel
//   flag 4 (0x10L): loadmorepresenter
//   flag 5 (0x20L): null
//   flag 6 (0x40L): viewModel.qShareListType.getValue() == 0 ? View.VISIBLE : View.GONE
//   flag 7 (0x80L): viewModel.qShareListType.getValue() == 0 ? View.VISIBLE : View.GONE
// flag mapping end
