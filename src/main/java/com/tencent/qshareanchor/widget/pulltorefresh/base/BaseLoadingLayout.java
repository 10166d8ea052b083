/*
 * Abstract base for the header and footer shown during pull to refresh. Subclasses implement the
 * state callbacks onPull, pullToRefresh, releaseToRefresh, refreshing and reset, plus copy, which
 * the recycler view uses to get its own instance. The base ties an optional BaseLoadingView to
 * window attachment: on attach it restarts loading only if that view is visible and isLoading is
 * set, and on detach it stops it.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseLoadingLayout extends FrameLayout {

    protected int mode;
    protected BaseLoadingView mLoadingView;
    protected ViewGroup mContainerView;
    /**
     * Set by subclasses while a refresh runs; read on attach to decide whether to resume the
     * loading view.
     */
    protected boolean isLoading = false;

    public BaseLoadingLayout(Context context) {
        super(context);
    }

    public BaseLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public int getMode() {
        return mode;
    }
    public abstract void onPull(int i);

    public abstract void pullToRefresh();

    public abstract void refreshing();

    public abstract void releaseToRefresh();

    public abstract void reset(boolean success, boolean hasNext);

    public abstract BaseLoadingLayout copy();

    /**
     * The default colours the container only when a subclass has assigned mContainerView.
     */
    public void updateBgColor(int bgColor) {
        if (mContainerView != null) {
            mContainerView.setBackgroundColor(bgColor);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mLoadingView != null) {
            if (mLoadingView.getVisibility() == VISIBLE) {
                if (isLoading) {
                    mLoadingView.startLoading();
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mLoadingView != null) {
            mLoadingView.stopLoading();
        }
        super.onDetachedFromWindow();
    }
}
