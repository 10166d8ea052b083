/*
 * Shows details of a group-buying activity in a dialog pinned to the bottom of the screen, using
 * the shared ActViewModel's groupActLiveData as its input. initData starts a chain: it queries the
 * activity stats and passes GroupActDetailFragmentInitDataLambda as the callback. That callback
 * then queries the latest group list, whose rows fill the adapter over dataObserverable. Stats
 * reach the screen through an observer on statsLiveData that writes the numbers into text views.
 * initView sets up three controls: the rule toggle, the close icon, and the submit button. The
 * submit button hands off to GroupActDetailSubmitClick, which opens a confirmation dialog and can
 * cancel the activity.
 */
package com.tencent.qshareanchor.act.group.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.act.group.model.GroupActEntity;
import com.tencent.qshareanchor.act.group.model.GroupActStatsEntity;
import com.tencent.qshareanchor.act.group.model.GroupEntity;
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel;
import com.tencent.qshareanchor.base.image.AsyncImageView;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.databinding.GroupactDetailFragmentBinding;
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment;
import com.tencent.qshareanchor.utils.CodeUtil;
import com.tencent.qshareanchor.utils.ClickWithTriggerKt;
import com.tencent.qshareanchor.utils.StringUtil;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import java.util.Arrays;

/**
 * Works as a sheet-style dialog. It takes no arguments and reads everything from ActViewModel, so
 * groupActLiveData must be set before it is shown.
 */
public final class GroupActDetailFragment extends BaseDialogFragment {
    public static final Companion Companion = new Companion(null);

    public static final GroupActDetailFragment newInstance() {
        return Companion.newInstance();
    }
    /**
     * Resolved on first access. The adapter initializer reads getViewModel(), so the adapter's
     * creation forces the view model's creation.
     */
    private final Lazy adapter$delegate;
    private final Lazy viewModel$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final GroupActDetailFragment newInstance() {
            return new GroupActDetailFragment();
        }
    }

    public GroupActDetailFragment() {
        // With an attached activity the view model is activity-scoped, which gives this dialog the
        // groupActLiveData set elsewhere in that activity. The fragment-scoped fallback starts
        // empty.
        final class ViewModelInitializer extends Lambda<ActViewModel> implements Function0<ActViewModel> {
            @Override

            public final ActViewModel invoke() {
                ActViewModel model;
                if (GroupActDetailFragment.this.getActivity() != null) {
                    FragmentActivity activity = GroupActDetailFragment.this.getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }

                    model = (ActViewModel) new ViewModelProvider((ViewModelStoreOwner) activity).get(ActViewModel.class);
                } else {

                    model = (ActViewModel) new ViewModelProvider((ViewModelStoreOwner) GroupActDetailFragment.this).get(ActViewModel.class);
                }
                return model;
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        this.viewModel$delegate = LazyKt.lazy(new ViewModelInitializer());
        // Throws NullPointerException if the fragment has no context; its first call is in
        // onCreateView. Group rows come from the view model's dataObserverable, which is the same
        // list LatestGroupListCallback checks for emptiness.
        final class AdapterInitializer extends Lambda<BindViewAdapter<GroupEntity>> implements Function0<BindViewAdapter<GroupEntity>> {
            @Override

            public final BindViewAdapter<GroupEntity> invoke() {
                Context context = GroupActDetailFragment.this.getContext();
                if (context == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                ObservableAdapterList dataObserverable = GroupActDetailFragment.this.getViewModel().getDataObserverable();
                return new BindViewAdapter(context, R.layout.groupact_detail_group_item, dataObserverable, null, 8, null);
            }

            AdapterInitializer() {
                super(0);
            }
        }
        this.adapter$delegate = LazyKt.lazy(new AdapterInitializer());
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Not attached to the container, because the dialog fragment hosts the returned root.
        GroupactDetailFragmentBinding binding = (GroupactDetailFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.groupact_detail_fragment, container, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        // A lifecycle owner is needed so LiveData-bound expressions in the layout refresh.
        binding.setLifecycleOwner(this);
        binding.setAdapter(getAdapter());
        binding.setVm(getViewModel());
        return binding.getRoot();
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        initData();
        initView();
    }

    /**
     * Sizing happens once the dialog window exists. This throws if getDialog() is null.
     */
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog!!");
        Window window = dialog.getWindow();
        if (window != null) {
            // Full width, wrapped height, anchored to the bottom of the screen
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * groupActLiveData is read once. If it is empty, neither the stats query nor the chained
     * group-list query runs, but the stats observer below is still registered.
     */
    private final void initData() {
        GroupActEntity groupActEntity = (GroupActEntity) getViewModel().getGroupActLiveData().getValue();

        if (groupActEntity != null) {
            // The callback runs the group-list query after the stats call completes, so both loads
            // happen in that order from a single entry point.
            getViewModel().queryGroupActivityStats(groupActEntity.getActivityId(),
                    new GroupActDetailFragmentInitDataLambda(groupActEntity, this));
        }
        LiveData statsLiveData = getViewModel().getStatsLiveData();
        // Observing with the view lifecycle, not the fragment, removes the observer when the view
        // is destroyed. It is only valid after onCreateView, which is why initData runs from
        // onViewCreated.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkExpressionValueIsNotNull(viewLifecycleOwner, "viewLifecycleOwner");
        statsLiveData.observe(viewLifecycleOwner, new Observer<GroupActStatsEntity>() {
            public final void onChanged(GroupActStatsEntity groupActStatsEntity) {
                // A null emission is ignored, leaving the previous numbers on screen.
                if (groupActStatsEntity != null) {
                    View fragmentView = GroupActDetailFragment.this.getView();
                    TextView textView = fragmentView.findViewById(R.id.groupact_detail_amount_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "groupact_detail_amount_tv");
                    // The count of successful groups is shown as a plain integer, for example 12
                    // becomes "12".
                    textView.setText(String.valueOf(groupActStatsEntity.getSuccessGroupNum()));
                    textView = GroupActDetailFragment.this.getView().findViewById(R.id.groupact_detail_amount_detail_tv);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "groupact_detail_amount_detail_tv");
                    StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                    // The order must match the placeholders in groupact_detail_amount_detail:
                    // participating users, then leader prize stock, then member prize stock.
                    Object[] objArr = new Object[]{groupActStatsEntity.getParticipationUserNum(), groupActStatsEntity.getLeaderPrizeStock(), groupActStatsEntity.getMemberPrizeStock()};
                    String format = String.format(CodeUtil.getStringFromResource(R.string.groupact_detail_amount_detail), Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                    textView.setText(format);
                }
            }
        });
    }

    private final void initView() {
        // Toggles the visibility of the rule description
        final class RuleToggleClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((TextView) o);
                return Unit.INSTANCE;
            }

            /**
             * The rule view is looked up again on every tap, and its current visibility decides
             * the action: a visible view is hidden, and a hidden one is shown.
             */
            public final void invoke(TextView clickedView) {
                TextView ruleView = GroupActDetailFragment.this.getView().findViewById(R.id.groupact_detail_rule_tv);
                Intrinsics.checkExpressionValueIsNotNull(ruleView, "groupact_detail_rule_tv");
                if (ViewExtKt.isVisible(ruleView)) {
                    TextView hiddenView = GroupActDetailFragment.this.getView().findViewById(R.id.groupact_detail_rule_tv);
                    Intrinsics.checkExpressionValueIsNotNull(hiddenView, "groupact_detail_rule_tv");
                    ViewExtKt.gone(hiddenView);
                } else {
                    TextView shownView = GroupActDetailFragment.this.getView().findViewById(R.id.groupact_detail_rule_tv);
                    Intrinsics.checkExpressionValueIsNotNull(shownView, "groupact_detail_rule_tv");
                    ViewExtKt.visible(shownView);
                }
            }

            RuleToggleClickListener() {
                super(1);
            }
        }
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke((AsyncImageView) o);
                return Unit.INSTANCE;
            }

            /**
             * Closes the dialog without asking for confirmation.
             */
            public final void invoke(AsyncImageView imageView) {
                GroupActDetailFragment.this.dismiss();
            }

            CloseClickListener() {
                super(1);
            }
        }
        View view = getView();
        // Tapping the left label toggles the rule text, and the close icon uses a plain click.
        ViewExtKt.click((TextView) view.findViewById(R.id.groupact_detail_left_tv), new RuleToggleClickListener());
        ViewExtKt.click((AsyncImageView) getView().findViewById(R.id.groupact_detail_close_iv), new CloseClickListener());
        // Stopping the activity goes through clickWithTrigger and GroupActDetailSubmitClick, which
        // asks for confirmation before anything is cancelled.
        ClickWithTriggerKt.clickWithTrigger((TextView) getView().findViewById(R.id.groupact_detail_submit_tv), new GroupActDetailSubmitClick(this));
        TextView textView = getView().findViewById(R.id.groupact_detail_rule_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "groupact_detail_rule_tv");
        CharSequence stringFromResource = CodeUtil.getStringFromResource(R.string.groupact_detail_rule_detail);
        FragmentActivity activity = getActivity();
        // The rule string is styled by StringUtil.setSpannableSizeColor with the black color
        // resource, using the hosting activity as context.
        textView.setText(StringUtil.setSpannableSizeColor((Context) activity, stringFromResource, 16, 0, 6, R.color.black));
    }

    private final BindViewAdapter<GroupEntity> getAdapter() {
        return (BindViewAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Package-private instead of private so the helper classes in this package (the init-data
     * callback, submit click and leave listener) can reach the same shared view model.
     */
    final ActViewModel getViewModel() {
        return (ActViewModel) this.viewModel$delegate.getValue();
    }
}
