/*
 * Concrete binding for the rule page: it maps the inflated layout into view references and keeps a
 * dirty-flag word, but binds no expressions, so setting the view model only stores it. The public
 * constructor finds the eight id'd views through sViewsWithIds and passes them to the base
 * constructor by array index. It then tags the root and schedules one rebind. executeBindings then
 * only clears the pending flags.
 */
package com.tencent.qshareanchor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.show.PKRankShowViewModel;
import com.tencent.qshareanchor.widget.TitleBar;

public class PkRankRuleFragmentBindingImpl extends PkRankRuleFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, with slot 0 as the
        // root; each index here must match the cast position in the private constructor, e.g.
        // act_desc_tv at 8 becomes actDescTv from bindings[8].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pk_rank_rule_title, 1);
        sViewsWithIds.put(R.id.popularity_prize_tips_tv, 2);
        sViewsWithIds.put(R.id.popularity_prize_tv, 3);
        sViewsWithIds.put(R.id.new_fans_prize_tips_tv, 4);
        sViewsWithIds.put(R.id.new_fans_prize_tv, 5);
        sViewsWithIds.put(R.id.interactive_prize_tips_tv, 6);
        sViewsWithIds.put(R.id.interactive_prize_tv, 7);
        sViewsWithIds.put(R.id.act_desc_tv, 8);
    }
    // bit set of bindings waiting to be rebound
    private long mDirtyFlags = -1L;

    public PkRankRuleFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PkRankRuleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no LiveData or observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.contentCl.setTag(null);
        // Stores this binding on the root view so a later lookup of that root finds this instance
        // instead of mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced with the single
                // full-refresh bit; hasPendingBindings stays true until executeBindings zeroes the
                // word.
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
        // 17 is the id routed to setViewModel; any other id returns false, telling the caller this
        // layout has no such variable.
        if (17 == variableId) {
            setViewModel((PKRankShowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PKRankShowViewModel ViewModel) {
        // Only stores the model: with no bound expressions, there is nothing to mark dirty or
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
