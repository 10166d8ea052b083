/*
 * Shows a live history list. onCreate binds the layout to a lazily created LiveHistoryViewModel,
 * gives it the anchor id from the launching intent, and attaches a BindViewAdapter whose rows
 * ItemViewBinder fills from the view model's obserList. Refresh and load-more requests come back
 * through this activity as presenter and are forwarded to the view model. Taps on row children are
 * routed by view id to delete, statistics or playback. The anchorId field holds the logged-in
 * anchor id and decides both the assistant label in each row and whether deletion is allowed.
 */
package com.tencent.qshareanchor.history;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.databinding.LiveHistoryActivityBinding;
import com.tencent.qshareanchor.history.viewmodel.LiveHistoryViewModel;
import com.tencent.qshareanchor.liveend.LiveEndReplayActivity;
import com.tencent.qshareanchor.login.data.LoginManager;
import com.tencent.qshareanchor.model.LiveEntity;
import com.tencent.qshareanchor.statistical.LiveSingleDataStatisticalActivity;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LiveLeaveDialog;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public final class LiveHistoryActivity extends BaseActivity implements ItemChildClickPresenter<LiveEntity>, LoadMorePresenter, RefreshPresenter {
    public static final Companion Companion = new Companion(null);
    private static String PARAMS_ANCHOR_ID = "params_anchor_id";
    /**
     * Lazy holder for the view model: it is built in the constructor and resolved on the first
     * getViewmodel call.
     */
    private final Lazy viewmodelDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final String getPARAMS_ANCHOR_ID() {
            return LiveHistoryActivity.PARAMS_ANCHOR_ID;
        }

        /**
         * Puts the anchor id as a long extra under PARAMS_ANCHOR_ID, which onCreate reads back
         * with a default of 0.
         */
        public final void startActivity(Context context, long j) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, LiveHistoryActivity.class);
            intent.putExtra(getPARAMS_ANCHOR_ID(), j);
            context.startActivity(intent);
        }
    }

    /**
     * Kotlin callers (home) start it as LiveHistoryActivity.startActivity(context, anchorId).
     */
    public static void startActivity(Context context, long anchorId) {
        Companion.startActivity(context, anchorId);
    }

    /**
     * Read once at construction from the login data, so that id must be numeric by then or
     * parseLong throws. This is the logged-in anchor, kept apart from the intent's anchor id that
     * goes to the view model.
     */
    private final long anchorId = Long.parseLong(LoginManager.INSTANCE.getLoginData().getAnchorId());
    public final long getAnchorId() {
        return this.anchorId;
    }

    final LiveHistoryViewModel getViewmodel() {
        return (LiveHistoryViewModel) this.viewmodelDelegate.getValue();
    }

    // Creates the view model on first access
    private final class ViewmodelInitializer extends Lambda<LiveHistoryViewModel> implements kotlin.jvm.functions.Function0<LiveHistoryViewModel> {
        ViewmodelInitializer() {
            super(0);
        }

        @Override
        public final LiveHistoryViewModel invoke() {
            // A ViewModelProvider scoped to this activity returns the same LiveHistoryViewModel
            // instance for as long as the activity's view model store lives.
            return new ViewModelProvider((ViewModelStoreOwner) LiveHistoryActivity.this).get(LiveHistoryViewModel.class);
        }
    }

    public LiveHistoryActivity() {
        final ViewmodelInitializer viewmodelInitializer = new ViewmodelInitializer();
        this.viewmodelDelegate = LazyKt.lazy((kotlin.jvm.functions.Function0) viewmodelInitializer);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.live_history_activity);
        // DataBindingUtil inflates the layout and returns its binding, which is cast below to
        // LiveHistoryActivityBinding.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.live_history_activity);
        // When the launching intent carries no anchor id extra, the view model receives 0.
        getViewmodel().setAnchorId(getIntent().getLongExtra(PARAMS_ANCHOR_ID, 0));
        LiveHistoryActivityBinding liveHistoryActivityBinding = (LiveHistoryActivityBinding) contentView;
        Intrinsics.checkNotNullExpressionValue(liveHistoryActivityBinding, "binding");
        liveHistoryActivityBinding.setVm(getViewmodel());
        liveHistoryActivityBinding.setRefreshPresenter(this);
        liveHistoryActivityBinding.setLoadmorePresenter(this);
        // The adapter shares the view model's obserList, so rows bound by ItemViewBinder index the
        // same list that loadData and nextPage fill.
        BindViewAdapter bindViewAdapter = new BindViewAdapter(this, R.layout.live_history_list_item, getViewmodel().getObserList(), new AdapterBindingInitializer(this));
        bindViewAdapter.setOnItemChildClickPresenter(this);
        liveHistoryActivityBinding.setAdapter(bindViewAdapter);
        // Starts the first load after the adapter is attached; the flag goes to the view model
        // unchanged.
        loadData(false);
    }

    public void loadData(boolean z) {
        getViewmodel().loadData(z);
    }

    public void onLoadMore() {
        getViewmodel().nextPage();
    }

    public void onItemChildClick(View view, int i, LiveEntity liveEntity) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(liveEntity, "item");
        int id = view.getId();
        if (id == R.id.live_history_item_delete_tv) {
            Long subAnchorId = liveEntity.getSubAnchorId();
            long j = this.anchorId;
            // Deletion is refused only when the row's sub-anchor id equals the logged-in anchor
            // id, which is the same case that shows the assistant label; a null sub-anchor id
            // allows deletion.
            if (subAnchorId == null || subAnchorId.longValue() != j) {
                new LiveLeaveDialog.Builder(this).setMessage((int) R.string.live_history_delete_tips).setButton1(R.string.live_history_delete_cancel, (LiveLeaveDialog.OnClickListener) DismissClickListener.INSTANCE).setButton2(R.string.live_history_delete_confirm, (LiveLeaveDialog.OnClickListener) new LiveLeaveDialog.OnClickListener() {
                    @Override
                    public final void onClick(Dialog dialog) {
                        dialog.dismiss();
                        // The dialog is dismissed before the view model is asked to delete the
                        // item, and updating the list is left to the view model.
                        LiveHistoryActivity.this.getViewmodel().delete(liveEntity);
                    }
                }).setButton2TextColor(getResources().getColor(R.color.color_FF584C)).setCancelable(true).setCanceledOnTouchOutside(true).create().show();
            } else {
                TipsToast obj = TipsToast.INSTANCE;
                String string = getString(R.string.live_history_delete_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.live_history_delete_failed)");
                obj.showWarningTips(string);
            }
        } else if (id == R.id.live_history_item_info) {
            LiveSingleDataStatisticalActivity.Companion companion = LiveSingleDataStatisticalActivity.Companion;
            Context context = this;
            // The statistics screen receives the row's plan, PK activity and anchor ids as
            // strings.
            String valueOf = String.valueOf(liveEntity.getPlanId());
            String valueOf2 = String.valueOf(liveEntity.getPkActivityId());
            String valueOf3 = String.valueOf(liveEntity.getAnchorId());
            companion.startIntent(context, valueOf, valueOf2, valueOf3);
        } else if (id == R.id.live_history_item_playback) {
            // Playback opens the replay screen with null as the second argument and the row's plan
            // id.
            LiveEndReplayActivity.Companion.startActivity(this, null, liveEntity.getPlanId());
        }
    }
}
