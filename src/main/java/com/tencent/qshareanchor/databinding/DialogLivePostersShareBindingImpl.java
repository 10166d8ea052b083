/*
 * Implements the live poster share dialog binding. The constructor locates the root layout and
 * twenty child views in a 21-slot array, hands the views to the parent class and schedules a first
 * binding pass. Setting the view model sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the lock. When the model changed or
 * everything was invalidated, it pushes the model into the loading view; no other view receives a
 * bound value.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;

public class DialogLivePostersShareBindingImpl extends DialogLivePostersShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array for views that are found by id.
        // Slots 0 and 1, the root layout and the loading view, are absent from this map, and their
        // tags are cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_share_delete, 2);
        sViewsWithIds.put(R.id.share_posters, 3);
        sViewsWithIds.put(R.id.share_bottom_bg, 4);
        sViewsWithIds.put(R.id.share_top_bg, 5);
        sViewsWithIds.put(R.id.share_image_header, 6);
        sViewsWithIds.put(R.id.share_posters_title, 7);
        sViewsWithIds.put(R.id.share_posters_start_time_view, 8);
        sViewsWithIds.put(R.id.share_code_header, 9);
        sViewsWithIds.put(R.id.share_user_name, 10);
        sViewsWithIds.put(R.id.share_line, 11);
        sViewsWithIds.put(R.id.share_long_identify, 12);
        sViewsWithIds.put(R.id.share_wonderful_des, 13);
        sViewsWithIds.put(R.id.share_qr_code_img, 14);
        sViewsWithIds.put(R.id.share_title, 15);
        sViewsWithIds.put(R.id.share_bottom_delete_bt, 16);
        sViewsWithIds.put(R.id.parent, 17);
        sViewsWithIds.put(R.id.share_people, 18);
        sViewsWithIds.put(R.id.share_friends_circle, 19);
        sViewsWithIds.put(R.id.share_save_posters, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogLivePostersShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 21 slots, numbered 0 to 20, matching the
        // highest index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogLivePostersShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed local field count is 0, which agrees with onFieldChange always returning
        // false: nothing inside the model triggers a rebind by itself, only setVm does.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.tencent.qshareanchor.base.image.AsyncImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.tencent.qshareanchor.widget.LoadingView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the root and the loading view for binding. setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.staLoadingView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass binds the loading view even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones initial value. Bit 0x2 is
                // the invalidate-all flag, and the 0x3 mask in executeBindings catches it just as
                // it catches the vm bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by a binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the vm variable, the same id that setVm notifies. Any other id leaves the
        // binding untouched and returns false, so callers can tell the variable was not taken.
        if (15 == variableId) {
            setVm((com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x1, so a pass that sees the flag also sees the new
     * model. It then notifies listeners of property 15 and requests a rebind; that rebind runs
     * executeBindings later, not immediately.
     */
    public void setVm(@Nullable com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset inside the lock, so a setVm call made during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tencent.qshareanchor.manager.share.viewmodel.ShareLiveViewModel vm = mVm;

        // Mask 0x3 combines the vm bit and the invalidate bit. For example, after construction
        // plus one setVm the flags are 0x2 | 0x1 = 0x3, so the model is pushed once, and a later
        // pass with flags 0 skips this call.
        if ((dirtyFlags & 0x3L) != 0) {
                com.tencent.qshareanchor.utils.binding.CommonBindsKt.bindLoadingViewRefresh(this.staLoadingView, vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
