/*
 * Concrete binding for the title layout. It finds the root ConstraintLayout and six id-bearing
 * views and passes the six to the abstract base in that class's constructor order. No values are
 * bound, so executeBindings only takes and clears the dirty flags. invalidateAll sets bit 0x1 and
 * requests a rebind, and hasPendingBindings stays true until that bit is cleared.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class CreateLiveTitleActivityBindingImpl extends CreateLiveTitleActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id gets a slot in the bindings array, with slot 0 reserved for the root. The
     * constructor then passes slot 2 as back, 3 as btnFinish, 5 as etCreateLiveName, 1 as
     * titleBar, 4 as tvFinish and 6 as tvNameCount.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.btn_finish, 3);
        sViewsWithIds.put(R.id.tv_finish, 4);
        sViewsWithIds.put(R.id.et_create_live_name, 5);
        sViewsWithIds.put(R.id.tv_name_count, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Every bit is set until invalidateAll in the constructor sets the value to 1.
     */
    private long mDirtyFlags = -1;

    public CreateLiveTitleActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        // Seven slots: the root and the six ids from the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CreateLiveTitleActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0,
            (FrameLayout) bindings[2],
            (FrameLayout) bindings[3],
            (EditText) bindings[5],
            (RelativeLayout) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes the read-and-clear one step; the snapshot itself is unused since no
            // view is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
