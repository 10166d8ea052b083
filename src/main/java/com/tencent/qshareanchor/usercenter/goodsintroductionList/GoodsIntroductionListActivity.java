/*
 * Screen that lists goods introduction videos. The activity builds its view model lazily from its
 * own ViewModelStore. onCreate inflates the data-binding layout and asks the view model to refresh
 * its data. It then hands the binding an adapter over the view model's video list.
 * VideoAdapterInitializer configures that adapter, and the per-row shelf button comes from
 * ShelfButtonBinder.
 */
package com.tencent.qshareanchor.usercenter.goodsintroductionList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.databinding.GoodsIntroductionListActivityBinding;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

public final class GoodsIntroductionListActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds the view model once first read through getViewModel; after that, every read returns
     * the same instance.
     */
    private final Lazy viewModelLazy;

    public GoodsIntroductionListActivity() {
        // Lazily obtains the view model from this activity's ViewModelStore.
        final class ViewModelInitializer extends Lambda<GoodsIntroductionListViewModel>
                implements kotlin.jvm.functions.Function0<GoodsIntroductionListViewModel> {
            @Override
            public final GoodsIntroductionListViewModel invoke() {
                return new ViewModelProvider((ViewModelStoreOwner) GoodsIntroductionListActivity.this).get(GoodsIntroductionListViewModel.class);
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

        /**
         * Entry point other screens use to open this list; it needs only a context and passes no
         * extras.
         */
        public final void startActivity(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            context.startActivity(new Intent(context, GoodsIntroductionListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoodsIntroductionListActivityBinding goodsIntroductionListActivityBinding = (GoodsIntroductionListActivityBinding) DataBindingUtil.setContentView((Activity) this, com.tencent.qshareanchor.R.layout.goods_introduction_list_activity);
        // The refresh is requested before the adapter is built, and both steps read the same list
        // from the same lazily created view model.
        initView();
        Intrinsics.checkNotNullExpressionValue(goodsIntroductionListActivityBinding, "binding");
        // The adapter keeps the view model's list object itself, and the initializer lambda
        // attaches the row binder that styles each shelf button.
        goodsIntroductionListActivityBinding.setAdapter(new BindViewAdapter(this, com.tencent.qshareanchor.R.layout.goods_introduction_list_item, getViewModel().getVideoList(), new VideoAdapterInitializer(this)));
    }

    private final void initView() {
        getViewModel().refreshData();
    }

    /**
     * Package-visible so the row binder can reach the list through the activity; the first call
     * creates the view model.
     */
    final GoodsIntroductionListViewModel getViewModel() {
        return (GoodsIntroductionListViewModel) this.viewModelLazy.getValue();
    }
}
