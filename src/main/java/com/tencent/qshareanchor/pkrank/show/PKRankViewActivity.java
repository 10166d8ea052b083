/*
 * Shows the prize rules of a PK rank activity as read-only lists. Callers launch it through the
 * static startActivity, which puts an ActDetailEntity into the intent under the key "actDetail".
 * onCreate binds the layout to an activity-scoped view model and observes its rank-detail
 * LiveData, then copies the intent extra into that LiveData. On each emission, every rank category
 * present in the entity fills its own RecyclerView, with one text row per prize range.
 */
package com.tencent.qshareanchor.pkrank.show;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.databinding.PkRankViewActivityBinding;
import com.tencent.qshareanchor.pkrank.edit.ActDetailEntity;
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateRuleEntity;
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList;

import java.util.List;

public final class PKRankViewActivity extends BaseActivity {
    /**
     * Created on the first getViewModel call and kept by the activity's ViewModelStore, so every
     * later call returns the same instance.
     */
    private final Lazy viewModelLazy = LazyKt.lazy((Function0) new Function0<PKRankShowViewModel>() {
        @Override
        public PKRankShowViewModel invoke() {
            return new ViewModelProvider((ViewModelStoreOwner) PKRankViewActivity.this).get(PKRankShowViewModel.class);
        }
    });

    public static final Companion Companion = new Companion(null);

    /**
     * Static entry point that delegates to Companion, so Java callers can launch the screen
     * without naming the companion object.
     */
    public static final void startActivity(Activity activity, ActDetailEntity actDetailEntity) {
        Companion.startActivity(activity, actDetailEntity);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the static field initializer above uses this constructor, passing null, and the
         * marker is ignored.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws if either argument is null before any intent is built.
         */
        public final void startActivity(Activity activity, ActDetailEntity actDetailEntity) {
            Intrinsics.checkNotNullParameter(activity, "act");
            Intrinsics.checkNotNullParameter(actDetailEntity, "actDetail");
            Intent intent = new Intent((Context) activity, PKRankViewActivity.class);
            // This key must match the one read in onCreate, or the screen opens with no data.
            intent.putExtra("actDetail", (Parcelable) actDetailEntity);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates the layout with data binding and makes it the content view, which gives the
        // later findViewById calls views to find.
        PkRankViewActivityBinding pkRankViewActivityBinding = (PkRankViewActivityBinding) DataBindingUtil.setContentView((Activity) this, R.layout.pk_rank_view_activity);
        Intrinsics.checkNotNullExpressionValue(pkRankViewActivityBinding, "binding");
        LifecycleOwner lifecycleOwner = this;
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        pkRankViewActivityBinding.setLifecycleOwner(lifecycleOwner);
        pkRankViewActivityBinding.setViewModel(getViewModel());
        // A category number missing from rankCategory leaves that list untouched. For example, [1,
        // 3] fills only the popularity and interaction lists.
        getViewModel().getRankDetailLiveData().observe(lifecycleOwner, new Observer<ActDetailEntity>() {
            @Override
            public void onChanged(ActDetailEntity entity) {
                // Rank categories: 1 = popularity, 2 = new followers, 3 = interaction
                if (entity.getRankCategory().contains(1)) {
                    RecyclerView popularityRuleView = findViewById(R.id.popularity_rule_rv);
                    setRuleListAdapter(popularityRuleView, entity.getPopularityPrize());
                }
                if (entity.getRankCategory().contains(2)) {
                    RecyclerView newFansRuleView = findViewById(R.id.new_fans_rule_rv);
                    setRuleListAdapter(newFansRuleView, entity.getNewFollowerPrize());
                }
                if (entity.getRankCategory().contains(3)) {
                    RecyclerView interactiveRuleView = findViewById(R.id.interactive_rule_rv);
                    setRuleListAdapter(interactiveRuleView, entity.getInteractionPrize());
                }
            }
        });
        // If the extra is absent, the LiveData is never set and none of the three lists gets an
        // adapter.
        ActDetailEntity actDetailEntity = (ActDetailEntity) getIntent().getParcelableExtra("actDetail");
        if (actDetailEntity != null) {
            getViewModel().getRankDetailLiveData().setValue(actDetailEntity);
        }
    }

    public final PKRankShowViewModel getViewModel() {
        return (PKRankShowViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Builds a new row list and a new adapter on each call, so a repeated emission replaces the
     * rows instead of adding to them. An empty prize list gives an empty RecyclerView.
     */
    private final void setRuleListAdapter(RecyclerView recyclerView, List<PrizeEntity> list) {
        final ObservableAdapterList observableAdapterList = new ObservableAdapterList();
        for (PrizeEntity prizeEntity : list) {
            observableAdapterList.add(new EditPKTemplateRuleEntity(prizeEntity.getMinRanking(), prizeEntity.getMaxRanking(), prizeEntity.getPrizeName()));
        }
        // An orientation of 1 is LinearLayoutManager.VERTICAL, and false keeps the first prize at
        // the top.
        recyclerView.setLayoutManager(new LinearLayoutManager((Context) this, 1, false));
        recyclerView.setAdapter(new BindViewAdapter(this, R.layout.edit_pk_template_item, observableAdapterList, (Function1) new Function1<BindViewAdapterExt, Unit>() {
            @Override
            public Unit invoke(BindViewAdapterExt adapterExt) {
                adapterExt.setOnBindViewHolder((Function2) new Function2<BindingViewHolder<? extends ViewDataBinding>, Integer, Unit>() {
                    @Override
                    public Unit invoke(BindingViewHolder<? extends ViewDataBinding> holder, Integer position) {
                        // Reads by adapter position from the same list handed to the adapter, so
                        // the row and the data stay in the same order.
                        EditPKTemplateRuleEntity entity = (EditPKTemplateRuleEntity) observableAdapterList.get(position);
                        String content;
                        // A rule covering a single rank has no end of range
                        if (entity.getEnd() == entity.getStart()) {
                            // For start 3 and end 3, the format gets two arguments (3 and the
                            // prize name). For start 1 and end 3, the branch below gets three
                            // arguments (1, 3 and the name).
                            content = String.format(getString(R.string.pk_rank_rule_content_no_end), entity.getStart(), entity.getContent());
                        } else {
                            content = String.format(getString(R.string.pk_rank_rule_content_with_end), entity.getStart(), entity.getEnd(), entity.getContent());
                        }
                        View itemView = holder.itemView;
                        TextView contentView = itemView.findViewById(R.id.rule_content_tv);
                        contentView.setText((CharSequence) content);
                        AppCompatImageView iconView = itemView.findViewById(R.id.rule_content_icon_iv);
                        // This runs on every bind, so a recycled row also has its icon hidden.
                        ViewExtKt.gone((View) iconView);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        }));
    }
}
