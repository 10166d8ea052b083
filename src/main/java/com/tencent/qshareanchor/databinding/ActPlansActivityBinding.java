/*
 * Abstract binding for the act_plans_activity layout. It holds typed references to the filter bar,
 * the pull-to-refresh list and the title bar, plus four bindable variables: adapter, refresh
 * presenter, view model and load-more presenter. All of the static inflate and bind factories go
 * through ViewDataBinding, which returns the concrete ActPlansActivityBindingImpl for this layout.
 * That class implements the abstract setters, so each assignment marks the binding dirty and
 * schedules a rebind. The getters return whatever the last setter stored, and null before any
 * setter has run.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.record.viewmodel.ActPlansViewModel;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.TitleBar;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public abstract class ActPlansActivityBinding extends ViewDataBinding {
    public final LinearLayout prizeFilterDateLl;
    public final TextView prizeFilterDateTv;
    public final LinearLayout prizeFilterTypeLl;
    public final TextView prizeFilterTypeTv;
    public final ConstraintLayout prizePlanFilterCl;
    public final PullToRefreshRecyclerView prizePlanRv;
    public final TitleBar prizePlanTb;
    /**
     * Bindable variables; each stays null until its setter runs, and executeBindings reads all
     * four together on every pass.
     */
    protected BindViewAdapter mAdapter;
    protected RefreshPresenter mRefreshPresenter;
    protected ActPlansViewModel mViewModel;
    protected LoadMorePresenter mLoadmorePresenter;

    public abstract void setAdapter(BindViewAdapter bindViewAdapter);

    public abstract void setLoadmorePresenter(LoadMorePresenter loadMorePresenter);

    public abstract void setRefreshPresenter(RefreshPresenter refreshPresenter);

    public abstract void setViewModel(ActPlansViewModel actPlansViewModel);

    /**
     * localFieldCount is the number of observable fields the binding watches; the subclass passes
     * 0 because it observes none.
     */
    protected ActPlansActivityBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout prizeFilterDateLl, TextView prizeFilterDateTv, LinearLayout prizeFilterTypeLl, TextView prizeFilterTypeTv, ConstraintLayout prizePlanFilterCl, PullToRefreshRecyclerView prizePlanRv, TitleBar prizePlanTb) {
        super(bindingComponent, view, localFieldCount);
        this.prizeFilterDateLl = prizeFilterDateLl;
        this.prizeFilterDateTv = prizeFilterDateTv;
        this.prizeFilterTypeLl = prizeFilterTypeLl;
        this.prizeFilterTypeTv = prizeFilterTypeTv;
        this.prizePlanFilterCl = prizePlanFilterCl;
        this.prizePlanRv = prizePlanRv;
        this.prizePlanTb = prizePlanTb;
    }

    public ActPlansViewModel getViewModel() {
        return this.mViewModel;
    }

    public RefreshPresenter getRefreshPresenter() {
        return this.mRefreshPresenter;
    }

    public LoadMorePresenter getLoadmorePresenter() {
        return this.mLoadmorePresenter;
    }

    public BindViewAdapter getAdapter() {
        return this.mAdapter;
    }

    public static ActPlansActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Uses the default DataBindingComponent; with attachToParent true, the inflated root is
        // added to viewGroup.
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // inflateInternal chooses the binding class by layout id, so this cast holds only because
        // the id is act_plans_activity.
        return (ActPlansActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_plans_activity, viewGroup, attachToParent, bindingComponent);
    }

    public static ActPlansActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansActivityBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and false, the root's layout_ attributes are not resolved against any
        // parent, as in LayoutInflater.inflate.
        return (ActPlansActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.act_plans_activity, null, false, bindingComponent);
    }

    public static ActPlansActivityBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActPlansActivityBinding bind(View view, Object bindingComponent) {
        // Binds a view that is already inflated; the cast holds only if the view came from
        // act_plans_activity.
        return (ActPlansActivityBinding) bind(bindingComponent, view, R.layout.act_plans_activity);
    }
}
