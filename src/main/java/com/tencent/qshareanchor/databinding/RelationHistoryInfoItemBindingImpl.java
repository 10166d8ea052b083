/*
 * Maps the root and the three child views of the history entry row into fields. The row has no
 * variables, so executeBindings only clears the pending flags and the row content is set by
 * callers through the view fields.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public class RelationHistoryInfoItemBindingImpl extends RelationHistoryInfoItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Only bit 1, the full-rebind bit, is ever set, and only by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RelationHistoryInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three children at 1 to 3, found through the id table built
        // in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RelationHistoryInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (TextView)bindings[2],
                (TextView)bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // The root's tag is reset after mapping, and setRootTag then links the binding to it.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * No variable is stored for any id; every call reports true and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variable_1 = true;
        return variable_1;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound, so the pass only resets the flags, and hasPendingBindings returns false
     * afterwards.
     */
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to the binding slot where that view is stored, matching the
        // casts in the private constructor.
        sViewsWithIds.put(2131361959, 1);
        sViewsWithIds.put(2131363152, 2);
        sViewsWithIds.put(2131363196, 3);
    }
}
