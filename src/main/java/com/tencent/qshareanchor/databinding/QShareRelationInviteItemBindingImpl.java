/*
 * Binds one CodeInfo item to a list row by writing two formatted strings, built from the item's
 * code and enable count through string resources, into two text views. setItem, or setVariable
 * with id 2, stores the item, ORs bit 0x1 into the dirty mask and requests a rebind. invalidateAll
 * sets bit 0x2 instead. executeBindings takes and clears the mask under the object's lock and
 * reformats both strings when either bit is set, so the mask is the only state shared between the
 * setters and the binding pass.
 */
package com.tencent.qshareanchor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qshareanchor.R;

public class QShareRelationInviteItemBindingImpl extends QShareRelationInviteItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id through this map rather than by layout
        // tag; the id maps to slot 3 in the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        // id of the button held in bindings[3]
        sViewsWithIds.put(2131362232, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QShareRelationInviteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 4 slots: 0 is the root LinearLayout and 1 to 3 are the views handed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QShareRelationInviteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags were only needed by mapBindings to locate the views; clearing them leaves the
        // view tags free once mapping is done.
        this.codeEnableNumberTv.setTag(null);
        this.inviteCodeTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag links this binding to the root view so a later lookup on that view returns
        // this binding.
        setRootTag(root);
        // This schedules the first pass, so both text views get formatted text even if no item is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because bit 0x2 alone already falls inside the
                // 0x3 mask that executeBindings checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id 2 is the same one setItem passes to notifyPropertyChanged; any other id returns
        // false, and a non-CodeInfo value throws ClassCastException on the cast.
        if (2 == variableId) {
            setItem((com.tencent.qshareanchor.bindlist.relationinvite.CodeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.tencent.qshareanchor.bindlist.relationinvite.CodeInfo Item) {
        // Only the flag update is synchronized; the field itself is written outside the lock.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so change events never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangStringInt0 = 0;
        java.lang.String javaLangStringInviteCodeTvAndroidStringRelationInviteCodeItemItemCode = null;
        com.tencent.qshareanchor.bindlist.relationinvite.CodeInfo item = mItem;
        java.lang.String codeEnableNumberTvAndroidStringRelationInviteEnableNumberItemItemEnableNumJavaLangStringInt0 = null;
        int itemEnableNum = 0;

        // The mask 0x3 is item (0x1) plus invalidateAll (0x2); after only setItem, dirtyFlags is
        // 0x1, and 0x1 & 0x3 is nonzero, so both strings are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the count stays 0 and the code stays null, and both are still
                // passed to the format calls below.
                if (item != null) {
                    // read item.enableNum
                    itemEnableNum = item.getEnableNum();
                    // read item.code
                    javaLangStringInviteCodeTvAndroidStringRelationInviteCodeItemItemCode = item.getCode();
                }
                // read Integer.valueOf(item.enableNum)
                javaLangStringInt0 = (java.lang.Integer.valueOf(itemEnableNum));


                // read codeEnableNumberTv.getResources().getString(R.string.relation_invite_enable_number, Integer.valueOf(item.enableNum))
                codeEnableNumberTvAndroidStringRelationInviteEnableNumberItemItemEnableNumJavaLangStringInt0 = codeEnableNumberTv.getResources().getString(R.string.relation_invite_enable_number, javaLangStringInt0);
                // read inviteCodeTv.getResources().getString(R.string.relation_invite_code, item.code)
                javaLangStringInviteCodeTvAndroidStringRelationInviteCodeItemItemCode = inviteCodeTv.getResources().getString(R.string.relation_invite_code, javaLangStringInviteCodeTvAndroidStringRelationInviteCodeItemItemCode);
        }
        // Same mask as above, so the views are only written after the strings were just computed
        // in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEnableNumberTv, codeEnableNumberTvAndroidStringRelationInviteEnableNumberItemItemEnableNumJavaLangStringInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeTv, javaLangStringInviteCodeTvAndroidStringRelationInviteCodeItemItemCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
