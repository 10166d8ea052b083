/*
 * A pull-to-refresh container whose refreshable view is a linear layout inflated from the home
 * content layout, with a nested scroll view inside it. The base class gets the content from
 * createRefreshableView and the header indicator from buildHeaderLoadingLayout, and it consults
 * the two readiness checks. No footer is built and pull-up readiness is always false.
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

public class HomePullToRefreshLayout extends BasePullToRefreshView<LinearLayout> {
    /**
     * Set in createRefreshableView. isReadyForPullDown returns false while it is still null.
     */
    private NestedScrollView contentView;

    @Override
    protected BaseLoadingLayout buildFooterLoadingLayout(Context context, int mode) {
        return null;
    }

    public HomePullToRefreshLayout(Context context) {
        super(context);
    }

    public HomePullToRefreshLayout(Context context, AttributeSet attributeSet) {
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
        LinearLayout inflate = (LinearLayout) View.inflate(context, R.layout.home_content_view, null);
        // The scroll view is kept so that isReadyForPullDown can read its scroll offset.
        this.contentView = inflate.findViewById(R.id.nested_scroll_view);
        return inflate;
    }

    @Override
    protected boolean isReadyForPullDown() {
        NestedScrollView nestedScrollView = this.contentView;
        // A pull-down is ready only when the inner scroll view sits at its very top; any positive
        // scroll offset makes this false.
        return nestedScrollView != null && nestedScrollView.getScrollY() == 0;
    }
}
