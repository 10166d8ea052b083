/*
 * Implements the goods introduction page binding: the constructor maps the root LinearLayout, the
 * PullToRefreshRecyclerView and the title bar, then requests a first rebind. setAdapter marks flag
 * 0x1. executeBindings passes the adapter to bindPullToRefreshRecyclerViewAdapter whenever the
 * adapter changed or a full invalidation is pending, always with null refresh and load-more
 * presenters.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class GoodsIntroductionListActivityBindingImpl extends GoodsIntroductionListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is looked up by id, into slot 2; slot 0 is the root and slot 1 the
        // list, both found through binding tags.
        sViewsWithIds.put(R.id.goods_introduce_list_title, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final PullToRefreshRecyclerView mboundView1;

    public GoodsIntroductionListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: root, list and title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsIntroductionListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.qshareanchor.widget.TitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Makes the first pass bind the adapter even if setAdapter was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the constant flag; it falls inside the 0x3 mask, so the first pass runs
                // the adapter binding, with a null adapter if none was set.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5 is known here; other ids return false.
        if (5 == variableId) {
            setAdapter((com.tencent.qshareanchor.widget.adapter.BindViewAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.tencent.qshareanchor.widget.adapter.BindViewAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // 0x1 is the adapter bit of the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a later setAdapter sets its bit again for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.widget.adapter.BindViewAdapter adapter = mAdapter;
        if ((dirtyFlags & 0x3L) != 0) {

            // The two null arguments mean no refresh presenter and no load-more presenter are
            // given to the list.
            com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindPullToRefreshRecyclerViewAdapter(this.mboundView1, adapter, (com.tencent.qshareanchor.utils.binding.RefreshPresenter) null, (com.tencent.qshareanchor.utils.binding.LoadMorePresenter) null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All bits set at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
