/*
 * Binds prize_result_fragment's views to its five variables, redrawing only what changed. The
 * constructor maps five views (four by tag, the close view by id), clears their tags and calls
 * invalidateAll, which sets bit 0x20 and requests a rebind. Each setter stores its value, sets its
 * own bit, notifies the property id and requests a rebind. executeBindings takes and clears the
 * bits under the lock, then runs each group of view updates whose mask meets a set bit. Bit 0x20
 * is in every mask, so a full rebind runs them all.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import com.tencent.qshareanchor.R;

public class PrizeResultFragmentBindingImpl extends PrizeResultFragmentBinding {

    /**
     * No included layouts, so mapBindings resolves only tagged views and the one id listed in
     * sViewsWithIds.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The view that has an id but no expression goes into slot 4. Slots 0 to 3 come from tagged
     * views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prize_result_close_iv, 4);
    }
    /**
     * The root layout from slot 0, kept here because the base binding has no field for it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrizeResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 3, 4, 1 and 2 to the base constructor in its parameter order, with 0 observed
     * fields.
     */
    private PrizeResultFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[3]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapping used; the close view was found by id, so its tag is left
        // alone.
        this.mboundView0.setTag(null);
        this.prizeLoadingView.setTag(null);
        this.prizeResultPrizeTv.setTag(null);
        this.prizeUserList.setTag(null);
        // Links the root view back to this binding, so a later lookup on that view finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind; the views stay unbound until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone matches every mask in executeBindings (0x22,
                // 0x28, 0x21, 0x3c), so all groups run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any setter or invalidateAll, until the next
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this layout does not declare; a known id with a value of the
        // wrong type fails the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel) variable);
        }
        else if (8 == variableId) {
            setPrize((com.tencent.qshareanchor.act.command.model.CmdActEntity) variable);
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
     * Bits per setter: vm 0x1, prize 0x2, adapter 0x4, refreshPresenter 0x8, loadmorePresenter
     * 0x10. The value reaches the views only on the next executeBindings.
     */
    public void setVm(com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setPrize(com.tencent.qshareanchor.act.command.model.CmdActEntity Prize) {
        this.mPrize = Prize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAdapter(com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLoadmorePresenter(com.tencent.qshareanchor.utils.binding.LoadMorePresenter LoadmorePresenter) {
        this.mLoadmorePresenter = LoadmorePresenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 in the constructor), so a field change never dirties
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter called while this bind runs sets its bit afresh for the next pass instead of
        // having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.prize.viewmodel.PrizeStartViewModel vm = mVm;
        com.tencent.qshareanchor.act.command.model.CmdActEntity prize = mPrize;
        java.lang.String prizeResultPrizeTvAndroidStringPrizeResultPrizeXPrizeGetPrize = null;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // Prize or full rebind. With a null prize the format argument stays null and
        // prize_result_prize_x is still formatted and set.
        if ((dirtyFlags & 0x22L) != 0) {
                if(prize != null) {
                    // read prize.getPrize()
                    prizeResultPrizeTvAndroidStringPrizeResultPrizeXPrizeGetPrize = prize.getPrize();
                }


                // read @string/prize_result_prize_x
                prizeResultPrizeTvAndroidStringPrizeResultPrizeXPrizeGetPrize = prizeResultPrizeTv.getResources().getString(R.string.prize_result_prize_x, prizeResultPrizeTvAndroidStringPrizeResultPrizeXPrizeGetPrize);
        }
        // The error listener depends only on refreshPresenter (0x8) or a full rebind.
        if ((dirtyFlags & 0x28L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.prizeLoadingView, refreshPresenter);
        }
        // Both views follow vm and are rebound only when vm (0x1) changes or on a full rebind.
        if ((dirtyFlags & 0x21L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.prizeLoadingView, vm);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.prizeUserList, vm);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prizeResultPrizeTv, prizeResultPrizeTvAndroidStringPrizeResultPrizeXPrizeGetPrize);
        }
        // 0x3c is adapter, refreshPresenter, loadmorePresenter and full rebind, so a change to any
        // one of the three passes all three current values again.
        if ((dirtyFlags & 0x3cL) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.prizeUserList, adapter, refreshPresenter, loadmorePresenter);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
