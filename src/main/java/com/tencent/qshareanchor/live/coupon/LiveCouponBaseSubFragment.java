/*
 * Base fragment for the coupon sub-pages that stack inside a parent's child fragment manager, in
 * the sub_fragment_container view. The Companion maps each LiveCouponPage to its concrete
 * subclass, changeToOtherFragment stacks a new page on top, and removeSelf takes the current page
 * off again. The view model is resolved once and shared with the parent when there is one, so
 * sibling pages see the same coupon list and selection. setCouponRecyclerView binds rows through
 * bindCouponItem and showCoupon. Tapping a row that has stock stores it as the selected coupon and
 * then removes this page.
 */
package com.tencent.qshareanchor.live.coupon;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.BaseFragment;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.utils.DisplayUtil;
import com.tencent.qshareanchor.utils.StringUtil;
import com.tencent.qshareanchor.utils.TipsToast;
import com.tencent.qshareanchor.utils.TransformUtil;
import com.tencent.qshareanchor.utils.ext.BaseViewModelExtKt;
import com.tencent.qshareanchor.widget.DinTypeTextView;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter;
import com.tencent.qshareanchor.widget.adapter.BindViewAdapterExt;
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder;
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView;

public class LiveCouponBaseSubFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Static shortcut to Companion.newInstance, so callers get the subclass that matches pageType
     * without going through the Companion field.
     */
    public static final LiveCouponBaseSubFragment newInstance(LiveCouponPage pageType) {
        return Companion.newInstance(pageType);
    }

    // Shares the view model with the parent container when hosted inside one
    private final Lazy viewModel = LazyKt.lazy(() -> {
        // The choice is made once, on the first getViewModel call. If there is no parent fragment
        // at that moment, the page keeps a model scoped to itself for the rest of its life.
        if (getParentFragment() != null) {
            Fragment parentFragment = getParentFragment();
            return new ViewModelProvider((ViewModelStoreOwner) parentFragment).get(LiveCouponViewModel.class);
        }
        return new ViewModelProvider((ViewModelStoreOwner) this).get(LiveCouponViewModel.class);
    });

    /**
     * Each constant maps to exactly one subclass in Companion.newInstance.
     */
    public enum LiveCouponPage {
        SEND_COUPON,
        SELECT_COUPON,
        SEARCH_COUPON,
        HISTORY_COUPON
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Pages are added on top of each other rather than replaced, so a clickable root consumes
        // touches that would otherwise fall through to the page underneath.
        view.setClickable(true);
    }

    public final void changeToOtherFragment(LiveCouponPage couponFragment) {
        Intrinsics.checkParameterIsNotNull(couponFragment, "couponFragment");
        // Without a parent fragment this does nothing, because the target container belongs to the
        // parent's child fragment manager.
        if (getParentFragment() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(parentFragment, "parentFragment!!");
            FragmentTransaction childFragmentTransaction = parentFragment.getChildFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentTransaction, "parentFragment!!.childFr…anager.beginTransaction()");
            Companion companion = Companion;
            Fragment fragment = companion.newInstance(couponFragment);
            // add keeps the current page alive underneath, and the back-stack entry lets back
            // navigation pop the new page. For example, calling
            // changeToOtherFragment(SEARCH_COUPON) from the select page puts a search page over
            // it.
            childFragmentTransaction.add(R.id.sub_fragment_container, fragment).addToBackStack("LiveCouponSubFragment").show(fragment).commit();
        }
    }

    public final void removeSelf() {
        // A page with no parent skips both the removal and the showSuccess call.
        if (getParentFragment() != null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(parentFragment, "parentFragment!!");
            FragmentTransaction childFragmentTransaction = parentFragment.getChildFragmentManager().beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentTransaction, "parentFragment!!.childFr…anager.beginTransaction()");
            Fragment removeFragment = this;
            childFragmentTransaction.remove(removeFragment).commit();
            BaseViewModelExtKt.showSuccess(getViewModel());
        }
    }

    /**
     * Reading the value triggers the lazy resolution described on the field.
     */
    public final LiveCouponViewModel getViewModel() {
        return (LiveCouponViewModel) this.viewModel.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this only delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final LiveCouponBaseSubFragment newInstance(LiveCouponPage pageType) {
            Intrinsics.checkParameterIsNotNull(pageType, "pageType");
            switch (pageType) {
                case SEND_COUPON:
                    return new LiveCouponSendSubFragment();
                case SELECT_COUPON:
                    return new LiveCouponSelectSubFragment();
                case SEARCH_COUPON:
                    return new LiveCouponSearchSubFragment();
                case HISTORY_COUPON:
                    return new LiveCouponHistorySubFragment();
                default:
                    // Not reached for the four current constants. It throws only if a constant is
                    // added without a matching case.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Needs an attached fragment: with no Context this throws a NullPointerException. The adapter
     * is given the view model's coupon list itself, and every row is bound by bindCouponItem.
     */
    public final void setCouponRecyclerView(PullToRefreshRecyclerView rv) {
        Intrinsics.checkParameterIsNotNull(rv, "rv");
        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Function1<BindViewAdapterExt, Unit> adapterConfig = adapterExt -> {
            adapterExt.setOnBindViewHolder((Function2<BindingViewHolder<? extends ViewDataBinding>, Integer, Unit>) (holder, position) -> {
                bindCouponItem(holder, position);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        rv.setAdapter(new BindViewAdapter(context, R.layout.live_coupon_select_item, getViewModel().getCouponList(), adapterConfig));
        // Bottom spacing between coupon items
        rv.getRefreshableView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 12 dp below every item, the last one included, and nothing on the other
                // sides.
                outRect.set(0, 0, 0, DisplayUtil.dpToPx(12));
            }
        });
    }

    private void bindCouponItem(BindingViewHolder<? extends ViewDataBinding> holder, int position) {
        // The position indexes the same list that was handed to the adapter, so the two must stay
        // in step.
        TemplateInfo info = (TemplateInfo) getViewModel().getCouponList().get(position);
        View itemView = holder.itemView;
        // Space entries hide the card and return before any click handler is attached.
        if (info.isSpace()) {
            ConstraintLayout layout = itemView.findViewById(R.id.coupon_item_cl);
            ViewExtKt.gone(layout);
            return;
        }
        ConstraintLayout layout = itemView.findViewById(R.id.coupon_item_cl);
        // Made visible again because a recycled holder may have been hidden by an earlier space
        // entry.
        ViewExtKt.visible(layout);
        showCoupon(itemView, info);

        Function1<View, Unit> onCouponClick = it -> {
            // A stock of 0 or less only shows a warning; nothing is selected and the page stays
            // open.
            if (info.getInventory().getStock() < 1L) {
                TipsToast.INSTANCE.showWarningTips(getString(R.string.live_coupon_stock_not_enough));
                return Unit.INSTANCE;
            }
            // The flag is set before publishing, so any card later drawn by showCoupon uses the
            // selected background. removeSelf then drops this page to reveal the one beneath.
            info.setSelect(true);
            getViewModel().getSelectCoupon().setValue(info);
            removeSelf();
            return Unit.INSTANCE;
        };
        ViewExtKt.click(holder.itemView, onCouponClick);
    }

    /**
     * Fills a coupon card (live_coupon_select_item) with the coupon's value, threshold, validity
     * and selection background; the list rows and the send page's chosen coupon share it.
     */
    final void showCoupon(View itemView, TemplateInfo info) {
        // Type 1 shows a money amount with the yuan unit, and type 2 a discount with the zhe unit.
        // Any other type leaves the icon and value views as they were.
        int couponType = info.getCouponType();
        if (couponType == 1) {
            ((ImageView) itemView.findViewById(R.id.coupon_item_type_iv)).setImageResource(R.drawable.coupon_item_type_one_icon);
            ((DinTypeTextView) itemView.findViewById(R.id.coupon_item_value_count_tv))
                    .setText(StringUtil.moneyToString(info.getPromotion().getDiscount().getValue()));
            ((TextView) itemView.findViewById(R.id.coupon_item_value_unit_tv)).setText(getString(R.string.live_coupon_unit_yuan));
        } else if (couponType == 2) {
            ((ImageView) itemView.findViewById(R.id.coupon_item_type_iv)).setImageResource(R.drawable.coupon_item_type_two_icon);
            ((DinTypeTextView) itemView.findViewById(R.id.coupon_item_value_count_tv))
                    .setText(StringUtil.disCountToString(info.getPromotion().getDiscount().getValue()));
            ((TextView) itemView.findViewById(R.id.coupon_item_value_unit_tv)).setText(getString(R.string.live_coupon_unit_zhe));
        }

        // Condition type 1 formats the threshold as money. Type 2 passes the raw value into the
        // count string.
        int conditionType = info.getPromotion().getCondition().getType();
        if (conditionType == 1) {
            ((TextView) itemView.findViewById(R.id.coupon_item_limit_tv)).setText(String.format(getString(R.string.live_coupon_limit_value),
                    StringUtil.moneyToString(info.getPromotion().getCondition().getValue())));
        } else if (conditionType == 2) {
            ((TextView) itemView.findViewById(R.id.coupon_item_limit_tv)).setText(String.format(getString(R.string.live_coupon_limit_count),
                    info.getPromotion().getCondition().getValue()));
        }

        // Type 1 turns the start and end milliseconds into date-time text. Type 2 passes the end
        // value into the days string.
        int useExpireType = info.getUseExpire().getUseExpireType();
        if (useExpireType == 1) {
            ((TextView) itemView.findViewById(R.id.coupon_item_duration_tv)).setText(String.format(getString(R.string.live_coupon_limit_time),
                    TransformUtil.millsToDateTimeText(info.getUseExpire().getUseExpireStart()),
                    TransformUtil.millsToDateTimeText(info.getUseExpire().getUseExpireEnd())));
        } else if (useExpireType == 2) {
            ((TextView) itemView.findViewById(R.id.coupon_item_duration_tv)).setText(String.format(getString(R.string.live_coupon_limit_days),
                    info.getUseExpire().getUseExpireEnd()));
        }

        ((ConstraintLayout) itemView.findViewById(R.id.coupon_item_cl))
                .setBackgroundResource(info.isSelect() ? R.drawable.coupon_item_select_bg : R.drawable.coupon_item_normal_bg);
    }
}
