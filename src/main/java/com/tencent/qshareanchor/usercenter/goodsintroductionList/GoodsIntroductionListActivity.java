package com.tencent.qshareanchor.usercenter.goodsintroductionList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.g;
import androidx.lifecycle.ai;
import androidx.lifecycle.ak;

import c.e_2;
import c.f.b.k;
import c.f.b.l;
import c.f_2;

import com.tencent.qshareanchor.base.BaseActivity;
import com.tencent.qshareanchor.databinding.GoodsIntroductionListActivityBinding;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;

/**
 * Lists introduction videos, each row with an on or off shelf button. Opened through
 * Companion.startActivity.
 */
public final class GoodsIntroductionListActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    private final e_2 viewModelLazy;

    public GoodsIntroductionListActivity() {
        // Lazily obtains the view model from this activity's ViewModelStore.
        final class ViewModelInitializer extends l<GoodsIntroductionListViewModel>
                implements c.f.a.a_2<GoodsIntroductionListViewModel> {
            @Override
            public final GoodsIntroductionListViewModel invoke() {
                return new ai((ak) GoodsIntroductionListActivity.this).a(GoodsIntroductionListViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        // The view model is created on first use, not here, because an activity cannot supply its
        // ViewModelStore until it is attached, which happens after construction.
        viewModelLazy = f_2.a(new ViewModelInitializer());
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The argument is ignored; this only delegates to the private constructor.
         */
        public Companion(c.f.b.g marker) {
            this();
        }

        /**
         * No intent flags are added, so the context is expected to be an Activity.
         */
        public final void startActivity(Context context) {
            k.b(context, "context");
            context.startActivity(new Intent(context, GoodsIntroductionListActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GoodsIntroductionListActivityBinding goodsIntroductionListActivityBinding = (GoodsIntroductionListActivityBinding) g.a((Activity) this, com.tencent.qshareanchor.R.layout.goods_introduction_list_activity);
        initView();
        k.a((Object) goodsIntroductionListActivityBinding, "binding");
        // The adapter reads items from getVideoList(), and the bind callback indexes the same list
        // by position, so the two must stay in step.
        goodsIntroductionListActivityBinding.setAdapter(new BindViewAdapter(this, com.tencent.qshareanchor.R.layout.goods_introduction_list_item, getViewModel().getVideoList(), new GoodsIntroductionListActivity$onCreate$1(this)));
    }

    private final void initView() {
        getViewModel().refreshData();
    }

    /**
     * Package-visible so the bind callbacks can reach the view model. The first call creates it.
     */
    final GoodsIntroductionListViewModel getViewModel() {
        return (GoodsIntroductionListViewModel) this.viewModelLazy.a();
    }
}
