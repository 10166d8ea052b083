/*
 * The same pull-to-refresh container as the home layout, but inflated from the white-style home
 * content layout. The linear layout from createRefreshableView holds the nested scroll view that
 * decides pull-down readiness, the header uses the same loading indicator, and no footer is built.
 * Pull-up readiness is always false.
 */
package com.tencent.qshareanchor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.pulltorefresh.SamsLoadingLayout;
import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingLayout;
import com.tencent.qshareanchor.widget.pulltorefresh.base.BasePullToRefreshView;

public class HomeWhitePullToRefreshLayout extends BasePullToRefreshView<LinearLayout> {
    /**
     * Set in createRefreshableView. isReadyForPullDown returns false while it is still null.
     */
    private NestedScrollView contentView;

    @Override
    protected BaseLoadingLayout buildFooterLoadingLayout(Context context, int mode) {
        return null;
    }

    public HomeWhitePullToRefreshLayout(Context context) {
        super(context);
    }

    public HomeWhitePullToRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return false;
    }

    @Override
    protected BaseLoadingLayout buildHeaderLoadingLayout(Context context, int mode) {
        return new SamsLoadingLayout(context, mode);
    }

    @Override
    protected LinearLayout createRefreshableView(Context context, AttributeSet attributeSet) {
        LinearLayout inflate = (LinearLayout) View.inflate(context, R.layout.home_content_view_style_white, null);
        // The scroll view is kept so that isReadyForPullDown can read its scroll offset.
        this.contentView = inflate.findViewById(R.id.nested_scroll_view);
        return inflate;
    }

    @Override
    protected boolean isReadyForPullDown() {
        NestedScrollView nestedScrollView = this.contentView;
        // A pull-down is ready only when the inner scroll view sits at its top, with a scroll
        // offset of exactly 0.
        return nestedScrollView != null && nestedScrollView.getScrollY() == 0;
    }
}
