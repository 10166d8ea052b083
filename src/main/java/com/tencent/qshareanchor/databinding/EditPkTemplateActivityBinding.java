/*
 * Declares the binding for the PK template editing layout, holding a fixed reference to each view
 * in it and the EditPKTemplateViewModel the layout is bound to. The static inflate and bind
 * methods obtain instances by handing R.layout.edit_pk_template_activity to ViewDataBinding. A
 * concrete subclass supplies the view references through the constructor and implements
 * setViewModel. That subclass is what keeps the views in step with the view model.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateViewModel;
import com.tencent.qshareanchor.widget.SwitchButton;
import com.tencent.qshareanchor.widget.TitleBar;

/**
 * Holds the view references and factory methods; setViewModel is left to a subclass, which also
 * decides how view model changes reach the views.
 */
public abstract class EditPkTemplateActivityBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once by the constructor to whatever the subclass passes in
     * that parameter position.
     */
    @NonNull
    public final TextView actDes;

    @NonNull
    public final RelativeLayout actDesRl;

    @NonNull
    public final TextView actDesTv;

    @NonNull
    public final TextView actName;

    @NonNull
    public final RelativeLayout actNameRl;

    @NonNull
    public final TextView actNameTv;

    @NonNull
    public final TextView addInteractivePrizeRuleTv;

    @NonNull
    public final TextView addNewFansPrizeRuleTv;

    @NonNull
    public final TextView addPopularityPrizeRuleTv;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout interactiveRankLl;

    @NonNull
    public final SwitchButton interactiveRankSwitch;

    @NonNull
    public final RecyclerView interactiveRuleRv;

    @NonNull
    public final LinearLayout newFansRankLl;

    @NonNull
    public final SwitchButton newFansRankSwitch;

    @NonNull
    public final RecyclerView newFansRuleRv;

    @NonNull
    public final TextView optionTv;

    @NonNull
    public final LinearLayout popularityRankLl;

    @NonNull
    public final SwitchButton popularityRankSwitch;

    @NonNull
    public final RecyclerView popularityRuleRv;

    @NonNull
    public final SwitchButton showHourRankSwitch;

    @NonNull
    public final TextView templateSaveTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Written by the subclass's setViewModel; stays null until a view model is set.
     */
    @Bindable
    protected EditPKTemplateViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable values the subclass will
     * register; EditPkTemplateActivityBindingImpl passes 5, one per LiveData it watches.
     */
    protected EditPkTemplateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView actDes, RelativeLayout actDesRl, TextView actDesTv, TextView actName,
        RelativeLayout actNameRl, TextView actNameTv, TextView addInteractivePrizeRuleTv,
        TextView addNewFansPrizeRuleTv, TextView addPopularityPrizeRuleTv,
        FrameLayout fragmentContainer, LinearLayout interactiveRankLl,
        SwitchButton interactiveRankSwitch, RecyclerView interactiveRuleRv,
        LinearLayout newFansRankLl, SwitchButton newFansRankSwitch, RecyclerView newFansRuleRv,
        TextView optionTv, LinearLayout popularityRankLl, SwitchButton popularityRankSwitch,
        RecyclerView popularityRuleRv, SwitchButton showHourRankSwitch, TextView templateSaveTv,
        TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actDes = actDes;
        this.actDesRl = actDesRl;
        this.actDesTv = actDesTv;
        this.actName = actName;
        this.actNameRl = actNameRl;
        this.actNameTv = actNameTv;
        this.addInteractivePrizeRuleTv = addInteractivePrizeRuleTv;
        this.addNewFansPrizeRuleTv = addNewFansPrizeRuleTv;
        this.addPopularityPrizeRuleTv = addPopularityPrizeRuleTv;
        this.fragmentContainer = fragmentContainer;
        this.interactiveRankLl = interactiveRankLl;
        this.interactiveRankSwitch = interactiveRankSwitch;
        this.interactiveRuleRv = interactiveRuleRv;
        this.newFansRankLl = newFansRankLl;
        this.newFansRankSwitch = newFansRankSwitch;
        this.newFansRuleRv = newFansRuleRv;
        this.optionTv = optionTv;
        this.popularityRankLl = popularityRankLl;
        this.popularityRankSwitch = popularityRankSwitch;
        this.popularityRuleRv = popularityRuleRv;
        this.showHourRankSwitch = showHourRankSwitch;
        this.templateSaveTv = templateSaveTv;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable EditPKTemplateViewModel viewModel);

    @Nullable
    public EditPKTemplateViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static EditPkTemplateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This forwards with the component from DataBindingUtil.getDefaultComponent(). The deprecated overload below accepts any
        // component, including null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditPkTemplateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When root is null the layout is inflated without a parent whatever attachToRoot says;
        // otherwise attachToRoot decides whether it is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_pk_template_activity, root, attachToRoot, component);
    }

    @NonNull
    public static EditPkTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditPkTemplateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and false, the caller must add the returned root view to a parent
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_pk_template_activity, null, false, component);
    }

    /**
     * For a view already inflated from edit_pk_template_activity, builds the binding with the
     * default component.
     */
    public static EditPkTemplateActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditPkTemplateActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binding returned for this layout id is of this type.
        return (EditPkTemplateActivityBinding)bind(component, view, R.layout.edit_pk_template_activity);
    }
}
