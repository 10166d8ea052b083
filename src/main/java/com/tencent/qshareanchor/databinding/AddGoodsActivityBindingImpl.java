/*
 * Binds the add-goods screen's views to a view model, an adapter, two presenters and a manager
 * flag. Each setter stores its value, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the lock, then reruns only the binding
 * calls whose mask overlaps them. The manager flag decides both the confirm button's text and
 * whether a load-more presenter reaches the list, while the refresh presenter goes only to the
 * loading view's error listener. Bit 0x20 is the full-refresh bit and is part of every mask, so
 * invalidateAll reruns everything.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import com.tencent.qshareanchor.R;

public class AddGoodsActivityBindingImpl extends AddGoodsActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids that have no binding expression to their slots in the bindings array,
     * slots 4 to 9; slots 0 to 3 are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131361883, 4);
        sViewsWithIds.put(2131361881, 5);
        sViewsWithIds.put(2131362227, 6);
        sViewsWithIds.put(2131363004, 7);
        sViewsWithIds.put(2131361879, 8);
        sViewsWithIds.put(2131361880, 9);
    }
    private final android.widget.LinearLayout mboundView0;
    private final com.tencent.qshareanchor.widget.LoadingView mboundView3;

    public AddGoodsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus nine views, each cast to its widget type by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddGoodsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1]
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[4]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.addGoodsRecycler.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.tencent.qshareanchor.widget.LoadingView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSure.setTag(null);
        // setRootTag records this binding on the root view after the bound views' tags have been
        // cleared.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings applies every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask in executeBindings includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left by a setter or by invalidateAll means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 15, 5, 9, 18 and 4 select the view model, adapter, refresh presenter, manager flag
        // and load-more presenter; any other id returns false, telling the caller this layout has
        // no such variable.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.establish.AddGoodsViewModel) variable);
        }
        else if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else if (9 == variableId) {
            setRefreshPresenter((com.tencent.qshareanchor.utils.binding.RefreshPresenter) variable);
        }
        else if (18 == variableId) {
            setIsManager((java.lang.Boolean) variable);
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
     * Each setter stores its value, sets its own bit (vm 0x1, adapter 0x2, refresh presenter 0x4,
     * manager 0x8, load-more 0x10), notifies the property id and schedules a rebind; the bit write
     * is locked because executeBindings reads and clears the same field.
     */
    public void setVm(com.tencent.qshareanchor.establish.AddGoodsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setAdapter(com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setRefreshPresenter(com.tencent.qshareanchor.utils.binding.RefreshPresenter RefreshPresenter) {
        this.mRefreshPresenter = RefreshPresenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIsManager(java.lang.Boolean IsManager) {
        this.mIsManager = IsManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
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
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.establish.AddGoodsViewModel vm = mVm;
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        com.tencent.qshareanchor.utils.binding.RefreshPresenter refreshPresenter = mRefreshPresenter;
        java.lang.Boolean isManager_ = mIsManager;
        java.lang.String tvSureandroidTextIsManagerR1Resourcesr_delete = null;
        java.lang.String tvSureandroidTextIsManagerR1ResourcesconfirmAndroidStringConfirm = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsManager = false;
        com.tencent.qshareanchor.utils.binding.LoadMorePresenter loadmorePresenter = mLoadmorePresenter;

        // 0x3a covers adapter, manager, load-more and full refresh; 0x28 is manager plus full
        // refresh. safeUnbox turns a null Boolean into false, so an unset manager flag acts as not
        // a manager.
        if ((dirtyFlags & 0x3aL) != 0) {



                    // read androidDatabindingViewDataBinding.safeUnbox(isManager_)
                    androidDatabindingViewDataBindingSafeUnboxIsManager = androidx.databinding.ViewDataBinding.safeUnbox(isManager_);
                if((dirtyFlags & 0x3aL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsManager) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxIsManager) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // Only the string for the taken branch is loaded and the other stays null; setText
                // below picks between them by the same flag. Example: true gives the common_delete
                // text, while false or null gives the confirm text.
                if((dirtyFlags & 0x28L) != 0) {
                    // read androidDatabindingViewDataBinding.safeUnbox(isManager_) ? @string/common_delete : @string/confirm
                    tvSureandroidTextIsManagerR1Resourcesr_delete = ((androidDatabindingViewDataBindingSafeUnboxIsManager) ? (tvSure.getResources().getString(R.string.common_delete)) : (null));
                    // read androidDatabindingViewDataBinding.safeUnbox(isManager_) ? @string/common_delete : @string/confirm
                    tvSureandroidTextIsManagerR1ResourcesconfirmAndroidStringConfirm = ((androidDatabindingViewDataBindingSafeUnboxIsManager) ? (null) : (tvSure.getResources().getString(R.string.confirm)));
                }
        }
        // With isManager true, the load-more presenter is replaced by null, so the list gets no
        // load-more handler for a manager.
        if ((dirtyFlags & 0x3aL) != 0) {
            // read androidDatabindingViewDataBinding.safeUnbox(isManager_) ? null : loadmorePresenter
            loadmorePresenter = (androidDatabindingViewDataBindingSafeUnboxIsManager) ? (null) : (loadmorePresenter);
        }
        // A new view model is pushed to both the list and the loading view.
        if ((dirtyFlags & 0x21L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRecyclerViewRefresh(this.addGoodsRecycler, vm);
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.mboundView3, vm);
        }
        // The refresh argument passed here is always null; refreshPresenter is used only for the
        // error listener below.
        if ((dirtyFlags & 0x3aL) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.addGoodsRecycler, adapter, (com.tencent.qshareanchor.utils.binding.RefreshPresenter) null, loadmorePresenter);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindOnErrorListener(this.mboundView3, refreshPresenter);
        }
        // Example: setIsManager(true) sets 0x8, which overlaps 0x3a and 0x28 but not 0x21 or 0x24,
        // so only the adapter binding and this text are redone.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSure, androidDatabindingViewDataBindingSafeUnboxIsManager ? tvSureandroidTextIsManagerR1Resourcesr_delete : tvSureandroidTextIsManagerR1ResourcesconfirmAndroidStringConfirm);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
