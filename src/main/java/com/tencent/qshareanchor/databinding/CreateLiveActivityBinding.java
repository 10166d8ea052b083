/*
 * Declares the typed view handles and bound variables for the create_live_activity layout, plus
 * static factories that inflate that layout or attach to an existing view tree. A concrete
 * subclass passes every view into the protected constructor, which stores each one in a public
 * final field. The subclass also implements setVm and setRefreshPresenter; the getters only read
 * back mVm and mRefreshPresenter. Every public factory supplies
 * DataBindingUtil.getDefaultComponent() and ends in one of the deprecated overloads, which cast
 * the result of the library's inflateInternal or bind to this type.
 */
package com.tencent.qshareanchor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.establish.CreateLiveViewModel;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.SwitchButton;
import com.tencent.qshareanchor.widget.TitleBar;

public abstract class CreateLiveActivityBinding extends ViewDataBinding {
    /**
     * Fields run in the same order as the constructor parameters after _localFieldCount. Several
     * share a type (SwitchButton, FrameLayout, TextView), so a subclass that passes two such views
     * in swapped order still compiles and simply wires the wrong view.
     */
    @NonNull
    public final SwitchButton createLiveAdvanceComment;
    @NonNull
    public final LinearLayout createLiveAdvanceContainer;
    @NonNull
    public final LinearLayout createLiveAdvanceContent;
    @NonNull
    public final SwitchButton createLiveAdvanceReplay;
    @NonNull
    public final SwitchButton createLiveAdvanceShare;
    @NonNull
    public final SwitchButton createLiveAdvanceSwitch;
    @NonNull
    public final FrameLayout createLiveAssistantContent;
    @NonNull
    public final TextView createLiveAssistantPhone;
    @NonNull
    public final FrameLayout createLiveContainer;
    @NonNull
    public final FrameLayout createLiveContentFl;
    /**
     * One of the two AsyncImageView fields, the other being ivFourToThree; both are filled by the
     * constructor like the rest.
     */
    @NonNull
    public final AsyncImageView createLiveCoverOne;
    @NonNull
    public final FrameLayout createLiveCoverOneContent;
    @NonNull
    public final FrameLayout createLiveCoverTwoContent;
    @NonNull
    public final FrameLayout createLiveGoodsAdd;
    @NonNull
    public final FrameLayout createLiveGroupactFl;
    @NonNull
    public final TextView createLiveGroupactTv;
    @NonNull
    public final TextView createLiveMemberCount;
    @NonNull
    public final FrameLayout createLiveNameContent;
    @NonNull
    public final LinearLayout createLivePkRankContentLl;
    @NonNull
    public final TextView createLivePkRankEditTv;
    @NonNull
    public final TextView createLivePkRankInteractiveContentTv;
    @NonNull
    public final TextView createLivePkRankInteractiveTv;
    @NonNull
    public final TextView createLivePkRankNameTv;
    @NonNull
    public final TextView createLivePkRankNewFansContentTv;
    @NonNull
    public final TextView createLivePkRankNewFansTv;
    @NonNull
    public final TextView createLivePkRankPopularContentTv;
    @NonNull
    public final TextView createLivePkRankPopularTv;
    @NonNull
    public final FrameLayout createLivePushQshare;
    /**
     * The only TitleBar field; like every view field here it is final, so it is fixed for the life
     * of the binding.
     */
    @NonNull
    public final TitleBar createLiveTitleBar;
    @NonNull
    public final TextView createLiveTrainMemberCount;
    @NonNull
    public final FrameLayout createLiveTrainPushQshare;
    @NonNull
    public final FrameLayout createPkRankActFl;
    @NonNull
    public final LinearLayout createTrainDescContent;
    @NonNull
    public final TextView createTrainDescTv;
    @NonNull
    public final FrameLayout createTrainShareContent;
    @NonNull
    public final FrameLayout flSetOpenLiveTime;
    @NonNull
    public final AsyncImageView ivFourToThree;
    /**
     * The two AppCompatImageView fields sit next to each other in the constructor's parameter
     * list, so their order there matters just as it does for the other same-typed views.
     */
    @NonNull
    public final AppCompatImageView ivFourToThreeDel;
    @NonNull
    public final AppCompatImageView ivOneToOneDel;
    @NonNull
    public final TextView optionTv;
    @NonNull
    public final TextView setActTv;
    @NonNull
    public final TextView tvAddGoodsNum;
    @NonNull
    public final TextView tvCreateLive;
    /**
     * Bound variables, protected so only subclasses write them; they stay null until a subclass
     * stores a value, so both getters may return null.
     */
    protected CreateLiveViewModel mVm;
    protected RefreshPresenter mRefreshPresenter;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * remaining 43 arguments are the layout's views, assigned one-to-one below.
     */
    protected CreateLiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchButton createLiveAdvanceComment, LinearLayout createLiveAdvanceContainer,
            LinearLayout createLiveAdvanceContent, SwitchButton createLiveAdvanceReplay,
            SwitchButton createLiveAdvanceShare, SwitchButton createLiveAdvanceSwitch,
            FrameLayout createLiveAssistantContent, TextView createLiveAssistantPhone,
            FrameLayout createLiveContainer, FrameLayout createLiveContentFl,
            AsyncImageView createLiveCoverOne, FrameLayout createLiveCoverOneContent,
            FrameLayout createLiveCoverTwoContent, FrameLayout createLiveGoodsAdd,
            FrameLayout createLiveGroupactFl, TextView createLiveGroupactTv,
            TextView createLiveMemberCount, FrameLayout createLiveNameContent,
            LinearLayout createLivePkRankContentLl, TextView createLivePkRankEditTv,
            TextView createLivePkRankInteractiveContentTv, TextView createLivePkRankInteractiveTv,
            TextView createLivePkRankNameTv, TextView createLivePkRankNewFansContentTv,
            TextView createLivePkRankNewFansTv, TextView createLivePkRankPopularContentTv,
            TextView createLivePkRankPopularTv, FrameLayout createLivePushQshare,
            TitleBar createLiveTitleBar, TextView createLiveTrainMemberCount,
            FrameLayout createLiveTrainPushQshare, FrameLayout createPkRankActFl,
            LinearLayout createTrainDescContent, TextView createTrainDescTv,
            FrameLayout createTrainShareContent, FrameLayout flSetOpenLiveTime,
            AsyncImageView ivFourToThree, AppCompatImageView ivFourToThreeDel,
            AppCompatImageView ivOneToOneDel, TextView optionTv, TextView setActTv,
            TextView tvAddGoodsNum, TextView tvCreateLive) {
        // The base class receives the component and root first; the view fields are assigned only
        // after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.createLiveAdvanceComment = createLiveAdvanceComment;
        this.createLiveAdvanceContainer = createLiveAdvanceContainer;
        this.createLiveAdvanceContent = createLiveAdvanceContent;
        this.createLiveAdvanceReplay = createLiveAdvanceReplay;
        this.createLiveAdvanceShare = createLiveAdvanceShare;
        this.createLiveAdvanceSwitch = createLiveAdvanceSwitch;
        this.createLiveAssistantContent = createLiveAssistantContent;
        this.createLiveAssistantPhone = createLiveAssistantPhone;
        this.createLiveContainer = createLiveContainer;
        this.createLiveContentFl = createLiveContentFl;
        this.createLiveCoverOne = createLiveCoverOne;
        this.createLiveCoverOneContent = createLiveCoverOneContent;
        this.createLiveCoverTwoContent = createLiveCoverTwoContent;
        this.createLiveGoodsAdd = createLiveGoodsAdd;
        this.createLiveGroupactFl = createLiveGroupactFl;
        this.createLiveGroupactTv = createLiveGroupactTv;
        this.createLiveMemberCount = createLiveMemberCount;
        this.createLiveNameContent = createLiveNameContent;
        this.createLivePkRankContentLl = createLivePkRankContentLl;
        this.createLivePkRankEditTv = createLivePkRankEditTv;
        this.createLivePkRankInteractiveContentTv = createLivePkRankInteractiveContentTv;
        this.createLivePkRankInteractiveTv = createLivePkRankInteractiveTv;
        this.createLivePkRankNameTv = createLivePkRankNameTv;
        this.createLivePkRankNewFansContentTv = createLivePkRankNewFansContentTv;
        this.createLivePkRankNewFansTv = createLivePkRankNewFansTv;
        this.createLivePkRankPopularContentTv = createLivePkRankPopularContentTv;
        this.createLivePkRankPopularTv = createLivePkRankPopularTv;
        this.createLivePushQshare = createLivePushQshare;
        this.createLiveTitleBar = createLiveTitleBar;
        this.createLiveTrainMemberCount = createLiveTrainMemberCount;
        this.createLiveTrainPushQshare = createLiveTrainPushQshare;
        this.createPkRankActFl = createPkRankActFl;
        this.createTrainDescContent = createTrainDescContent;
        this.createTrainDescTv = createTrainDescTv;
        this.createTrainShareContent = createTrainShareContent;
        this.flSetOpenLiveTime = flSetOpenLiveTime;
        this.ivFourToThree = ivFourToThree;
        this.ivFourToThreeDel = ivFourToThreeDel;
        this.ivOneToOneDel = ivOneToOneDel;
        this.optionTv = optionTv;
        this.setActTv = setActTv;
        this.tvAddGoodsNum = tvAddGoodsNum;
        this.tvCreateLive = tvCreateLive;
    }

    public abstract void setVm(@Nullable CreateLiveViewModel Vm);

    /**
     * Returns the current mVm as is, null until a subclass has stored a model.
     */
    @Nullable
    public CreateLiveViewModel getVm() {
        return mVm;
    }

    /**
     * Abstract like setVm; the concrete subclass decides how mRefreshPresenter is stored and used.
     */
    public abstract void setRefreshPresenter(@Nullable RefreshPresenter RefreshPresenter);

    /**
     * Returns the current mRefreshPresenter, null until a subclass has stored one.
     */
    @Nullable
    public RefreshPresenter getRefreshPresenter() {
        return mRefreshPresenter;
    }

    /**
     * Returns the binding for a newly inflated tree; with attachToRoot true the tree is added
     * under root, as with LayoutInflater.
     */
    @NonNull
    public static CreateLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent(), so all non-deprecated overloads go through the
        // same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the library's result to this type; if the layout resolves to another binding class,
     * the cast throws ClassCastException.
     */
    @NonNull
    @Deprecated
    public static CreateLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CreateLiveActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_activity, root, attachToRoot, component);
    }

    /**
     * For inflation without a parent: it delegates to the two-argument overload, which passes a
     * null root and attachToRoot false.
     */
    @NonNull
    public static CreateLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the returned root is attached nowhere and
        // gets no layout params from a parent.
        return (CreateLiveActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.create_live_activity, null, false, component);
    }

    /**
     * Expects a view whose tree came from create_live_activity; the binding is looked up through
     * that layout id further down.
     */
    public static CreateLiveActivityBinding bind(@NonNull View view) {
        // For a view that is already inflated; the component again comes from DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant taking an explicit component; the public one-argument bind always goes
     * through here.
     */
    @Deprecated
    public static CreateLiveActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind takes the component first, then the view and the layout id, an
        // order that differs from this method's parameters.
        return (CreateLiveActivityBinding)bind(component, view, R.layout.create_live_activity);
    }
}
