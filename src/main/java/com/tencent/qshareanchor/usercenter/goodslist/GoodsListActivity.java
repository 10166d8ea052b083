/*
 * Two-column, pull-to-refresh grid of goods with paging. onCreate inflates the data-binding layout
 * and wires the view model and this activity as the load-more and refresh presenters. It then
 * builds the adapter over the view model's goods list and sets up the grid. It also registers a
 * retry on the empty-state view and loads the first page. Scrolling to the end calls onLoadMore,
 * which moves to the next page, while refresh and empty-state taps go through loadData, and all of
 * them act on one lazily created view model.
 */
package com.tencent.qshareanchor.usercenter.goodslist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.Unit;

import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.databinding.GoodsListActivityBinding;
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter;
import com.tencent.qshareanchor.utils.binding.RefreshPresenter;
import com.tencent.qshareanchor.widget.LoadingView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public final class GoodsListActivity extends BaseActivity implements LoadMorePresenter, RefreshPresenter {
    /**
     * Kotlin-style companion instance; the marker constructor exists only to reach the private
     * one.
     */
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, which reach the companion's members on the class. */
    public static void startActivity(Context context) {
        Companion.startActivity(context);
    }
    /**
     * Holds the view model once first read through getViewModel.
     */
    private final Lazy viewModelLazy;

    public GoodsListActivity() {
        // Lazily obtains the view model from this activity's ViewModelStore.
        final class ViewModelInitializer extends Lambda<GoodsListViewModel> implements kotlin.jvm.functions.Function0<GoodsListViewModel> {
            @Override
            public final GoodsListViewModel invoke() {
                return new ViewModelProvider((ViewModelStoreOwner) GoodsListActivity.this).get(GoodsListViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, GoodsListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoodsListActivityBinding goodsListActivityBinding = (GoodsListActivityBinding) DataBindingUtil.setContentView((Activity) this, com.tencent.qshareanchor.R.layout.goods_list_activity);
        Intrinsics.checkNotNullExpressionValue(goodsListActivityBinding, "binding");
        // The lifecycle owner lets the layout's bound view-model data update the views while this
        // activity is active.
        goodsListActivityBinding.setLifecycleOwner(this);
        goodsListActivityBinding.setViewModel(getViewModel());
        // This activity serves as both presenters, so paging and refresh from the layout end up in
        // onLoadMore and loadData.
        goodsListActivityBinding.setLoadmorePresenter(this);
        goodsListActivityBinding.setRefreshPresenter(this);
        // The adapter keeps the view model's goods list, and GoodsListAdapterInitializer attaches
        // the price binder for each row.
        goodsListActivityBinding.setAdapter(new BindViewAdapter(this, com.tencent.qshareanchor.R.layout.goods_list_item, getViewModel().getGoodsList(), new GoodsListAdapterInitializer(this)));
        PullToRefreshRecyclerView pullToRefreshRecyclerView = goodsListActivityBinding.goodsListRv;
        Intrinsics.checkNotNullExpressionValue(pullToRefreshRecyclerView, "binding.goodsListRv");
        // The divider is added to the inner RecyclerView, not to the pull-to-refresh wrapper.
        pullToRefreshRecyclerView.getRefreshableView().addItemDecoration(new GridDividerItemDecoration());
        // Two spans per row; together with the lookup below, where each item takes one span, each
        // row holds two goods.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        PullToRefreshRecyclerView pullToRefreshRecyclerView2 = goodsListActivityBinding.goodsListRv;
        Intrinsics.checkNotNullExpressionValue(pullToRefreshRecyclerView2, "binding.goodsListRv");
        pullToRefreshRecyclerView2.getRefreshableView().setGridLayoutManager(gridLayoutManager, new SingleSpanSizeLookup());
        goodsListActivityBinding.goodsListRv.updatePullBgColor(getResources().getColor(com.tencent.qshareanchor.R.color.color_f0f2f4));
        // Reloads the first page when the empty-state view is tapped.
        final class NoDataRefreshCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                reload();
                return Unit.INSTANCE;
            }

            public final void reload() {
                GoodsListActivity.this.loadData(false);
            }

            NoDataRefreshCallback() {
                super(0);
            }
        }
        ((LoadingView) findViewById(com.tencent.qshareanchor.R.id.goods_list_loading_view)).registerNoDataRefresh(new NoDataRefreshCallback());
        // First load of the page, with the same false flag the empty-state retry uses.
        loadData(false);
    }

    @Override // com.tencent.qshareanchor.utils.binding.LoadMorePresenter
    public void onLoadMore() {
        // Paging is left to the view model; this activity keeps no page counter.
        getViewModel().nextPageData();
    }

    @Override // com.tencent.qshareanchor.utils.binding.RefreshPresenter
    public void loadData(boolean z) {
        // The flag goes to the view model unchanged; both calls in this file pass false.
        getViewModel().loadData(z);
    }

    final GoodsListViewModel getViewModel() {
        // Package-visible so the row binder can read the goods list; the first call creates the
        // view model.
        return (GoodsListViewModel) this.viewModelLazy.getValue();
    }
}
