/*
 * Shows details of one finished live session. Companion.startIntent puts a plan id and a title
 * into the Intent. onCreate inflates the data-binding layout, registers this activity as the
 * refresh presenter, gives the layout the view model and calls loadData. loadData passes the plan
 * id to the view model along with a callback that, once it receives a LiveEndEntity, fills five
 * TextViews with the duration, title, a count, and start and end times. The view model comes from
 * this activity's ViewModelProvider the first time getViewmodel is called.
 */
package com.tencent.qshareanchor.describelive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.databinding.LiveDetailActivityBinding;
import com.tencent.qshareanchor.liveend.LiveEndEntity;
import com.tencent.qshareanchor.utils.TCTimeUtil;
import com.tencent.qshareanchor.utils.TransformUtil;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;

public final class LiveDetailActivity extends BaseActivity implements RefreshPresenter {

    /**
     * These extra keys are written by startIntent and read by loadData, so both sides must use the
     * same constants.
     */
    private static final String PARAMS_PLAN_ID = "params_plan_id";
    private static final String PARAMS_TITLE = "params_title";
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the lazy view model; nothing is created until getViewmodel is first called.
     */
    private final Lazy viewmodel$delegate;

    /**
     * Called from onCreate with false and also reachable through RefreshPresenter; the flag is not
     * used in this body.
     */
    @Override
    public void loadData(boolean z) {
        // Fills in the live details once the view model has loaded them
        final class LiveEndCallback extends Lambda implements Function1 {
            LiveEndCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((LiveEndEntity) o);
                return Unit.INSTANCE;
            }

            public final void invoke(LiveEndEntity it) {
                // A null entity throws here, before any view is changed.
                Intrinsics.checkNotNullParameter(it, "it");
                TextView totalTime = LiveDetailActivity.this.findViewById(R.id.live_detail_total_time);
                // The time difference is divided by 1000 before formatting; for example, start
                // 1,000,000 and end 4,600,000 give 3600.
                totalTime.setText("\u76f4\u64ad: "
                        + TCTimeUtil.formattedTime((it.getEndTime() - it.getStartTime()) / 1000));
                TextView liveTitle = LiveDetailActivity.this.findViewById(R.id.live_detail_live_title);
                // The title comes from the intent extra, not from the entity, so it shows whatever
                // the caller passed to startIntent.
                liveTitle.setText(LiveDetailActivity.this.getIntent().getStringExtra(PARAMS_TITLE));
                TextView qshareNumber = LiveDetailActivity.this.findViewById(R.id.live_detail_qshare_number);
                qshareNumber.setText("\u63a8\u8350\u76f4\u4eab\u53f7 \uff1a" + it.getQshareNum() + "\u4e2a");
                TextView startTime = LiveDetailActivity.this.findViewById(R.id.live_detail_start_time);
                // The string resource is a format pattern, and the converted start time fills its
                // placeholder.
                startTime.setText(String.format(LiveDetailActivity.this.getString(R.string.home_live_start_time),
                        TransformUtil.millsToDateTimeText(it.getStartTime())));
                TextView endTime = LiveDetailActivity.this.findViewById(R.id.live_detail_end_time);
                endTime.setText(String.format(LiveDetailActivity.this.getString(R.string.home_live_end_time),
                        TransformUtil.millsToDateTimeText(it.getEndTime())));
            }
        }
        // If the plan id extra is missing, it defaults to 0 and that value is still sent to the
        // view model.
        this.getViewmodel().loadData(this.getIntent().getLongExtra(PARAMS_PLAN_ID, 0), (Function1) new LiveEndCallback());
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding a = DataBindingUtil.setContentView(this, R.layout.live_detail_activity);
        // Fails at once if setContentView returned null.
        Intrinsics.checkNotNullExpressionValue(a, "DataBindingUtil.setConte…ut.live_detail_activity)");
        LiveDetailActivityBinding liveDetailActivityBinding = (LiveDetailActivityBinding) a;
        // Setting a lifecycle owner lets LiveData used in the layout's expressions update the
        // views while the activity is active.
        liveDetailActivityBinding.setLifecycleOwner(this);
        liveDetailActivityBinding.setRefreshPresenter((RefreshPresenter) this);
        liveDetailActivityBinding.setVm(this.getViewmodel());
        // The initial load runs on every onCreate, including recreation; the saved bundle is not
        // consulted.
        this.loadData(false);
    }

    private final LiveDetailViewModel getViewmodel() {
        Lazy e_2 = this.viewmodel$delegate;
        return (LiveDetailViewModel) e_2.getValue();
    }

    public LiveDetailActivity() {
        // Lazily obtains the view model from this activity's store
        final class ViewModelInitializer extends Lambda<LiveDetailViewModel> implements kotlin.jvm.functions.Function0<LiveDetailViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final LiveDetailViewModel invoke() {
                // A ViewModelProvider tied to this activity returns the same instance across
                // configuration changes, so the lazy only caches the lookup.
                return new ViewModelProvider((ViewModelStoreOwner) LiveDetailActivity.this).get(LiveDetailViewModel.class);
            }
        }
        // The lazy is built in the constructor but evaluated only in getViewmodel, which onCreate
        // calls after the activity is attached.
        this.viewmodel$delegate = LazyKt.lazy((kotlin.jvm.functions.Function0) new ViewModelInitializer());
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only delegates to the private constructor; the static Companion field uses it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * j is the plan id and str is the title; a null context or title throws before any Intent
         * is built.
         */
        public final void startIntent(Context context, long j, String str) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "title");
            Intent intent = new Intent(context, LiveDetailActivity.class);
            intent.putExtra(LiveDetailActivity.PARAMS_PLAN_ID, j);
            intent.putExtra(LiveDetailActivity.PARAMS_TITLE, str);
            context.startActivity(intent);
        }
    }

}
