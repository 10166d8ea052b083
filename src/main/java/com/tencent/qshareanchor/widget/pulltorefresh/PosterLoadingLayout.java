/*
 * Shows a pull-to-refresh header that can carry a banner image with an optional tips line above
 * it, plus a loading view whose animation follows the pull states. A caller passes a PosterInfo to
 * updateLoadingPoster, which sizes and fills the image and tip text, or collapses both when there
 * is no image URL. The attached OnSizeChangeListener is told after each change so the owner can
 * re-measure the header. The pull, release, refreshing and reset callbacks drive mLoadingView
 * unless the mode is one that skips those animations.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingLayout;
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;

/**
 * 下拉刷新时,条幅的View
 */
public class PosterLoadingLayout extends BaseLoadingLayout {

    // 默认40dp
    private static final int DIP_40 = PtrUtils.getCurrentDimensionPixelSize(new int[]{40}, 80);
    /**
     * Told after the banner or tips change height; visibility of the banner and tips is switched
     * on only while this is set.
     */
    protected OnSizeChangeListener mOnSizeChangeListener;
    // 海报
    private ImageView mPosterView;
    private TextView mLoadingTv;
    private int mScreenWidth;
    private String mCurrentUrl;
    private View mHeader;
    /**
     * Last color applied by updateBgColor, used to skip repeat calls; -1 is opaque white as an
     * ARGB int, so a first call with white changes nothing.
     */
    private int mHeaderBgColor = -1;

    public PosterLoadingLayout(Context context, int mode) {
        super(context);
        this.mode = mode;
        mScreenWidth = PtrUtils.getVerticalScreenWidth();

        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns the root, so mHeader is this layout itself and
        // its background is this view's background.
        mHeader = inflater.inflate(R.layout.pulldown_to_refresh_view, this, true);
        mPosterView = mHeader.findViewById(R.id.portrait_view);
        mLoadingTv = mHeader.findViewById(R.id.portrait_text);
        mLoadingView = mHeader.findViewById(R.id.view_4_loading);
    }

    /**
     * A poster counts only when it is non-null and has a non-empty image URL; otherwise both rows
     * collapse to zero height and the listener is asked to re-measure.
     */
    public void updateLoadingPoster(PosterInfo poster) {
        if (poster != null && !TextUtils.isEmpty(poster.mImageUrl)) {
            updatePullToRefreshBGPoster(poster);
        } else {
            hideThemeView();
            if (mOnSizeChangeListener != null) {
                // 刷新头部尺寸发生变化
                mOnSizeChangeListener.onSizeChange(true);
            }
        }
    }

    private void updatePullToRefreshBGPoster(PosterInfo posterInfo) {
        if (mPosterView != null && mLoadingTv != null) {
            // 当前是否为空
            boolean isUrlEmpty = TextUtils.isEmpty(mCurrentUrl);
            // 新图地址是否为空
            boolean isNewUrlEmpty = TextUtils.isEmpty(posterInfo.mImageUrl);
            // 是否有提示语
            boolean isTipsEmpty = TextUtils.isEmpty(posterInfo.mTips);

            // The new URL is remembered before the branch; the isUrlEmpty/isNewUrlEmpty pair
            // compares the old and new values so a change from image to no image can be detected.
            mCurrentUrl = posterInfo.mImageUrl;
            if (!TextUtils.isEmpty(mCurrentUrl)) {
                // 有条幅时显示海报
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, mScreenWidth / 3);
                if (!isTipsEmpty) {
                    //有文字+图
                	mLoadingTv.setLayoutParams(new FrameLayout.LayoutParams(-1, DIP_40));
                    lp.topMargin =  DIP_40;
                    mLoadingTv.setText(posterInfo.mTips);
                    //颜色
                    if(!TextUtils.isEmpty(posterInfo.mTipsColor)) {
                    	mLoadingTv.setTextColor(PtrUtils.parseColor(posterInfo.mTipsColor));
                    }
                } else {
                	// Without tips the text row is kept at zero height so it takes no space above
                	// the banner.
                	mLoadingTv.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                    //只有图
                    lp.topMargin =  0;
                }
                mPosterView.setLayoutParams(lp);
                PullToRefreshConfig.updateImage(mPosterView, mCurrentUrl);
                // The new sizes are applied either way, but views are made visible and the owner
                // notified only when a listener is attached.
                if(mOnSizeChangeListener != null) {
                    mPosterView.setVisibility(View.VISIBLE);
                    if(!isTipsEmpty) {
                        mLoadingTv.setVisibility(View.VISIBLE);
                    } else {
                        mLoadingTv.setVisibility(View.GONE);
                    }
                    mOnSizeChangeListener.onSizeChange(true);
                }
            } else {
                //[由图变成->无图] 通知重新调下HeaderView的高度
                if (isUrlEmpty != isNewUrlEmpty && mOnSizeChangeListener != null) {
                    mOnSizeChangeListener.onSizeChange(false);
                }
            }
        }
    }

    /**
     * Both views are set GONE and also given zero height, so a later measure of the header returns
     * only the loading view's height.
     */
    private void hideThemeView() {
        if (mPosterView != null) {
            mPosterView.setVisibility(View.GONE);
            mPosterView.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
        }
        if (mLoadingTv != null) {
            mLoadingTv.setVisibility(View.GONE);
            mLoadingTv.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
        }
    }

    @Override
    public void reset(boolean isRefreshing, boolean slideRight) {
        // Always clears the loading flag; the fade-out runs only when the reset happens
        // mid-refresh with slideRight and the mode keeps its animations.
        isLoading = false;
        if(slideRight && isRefreshing) {
            if (!isNeedResetView()) {
                mLoadingView.fadeOut();
            }
        }
    }
    
    @Override
    public void onPull(int scrollDistance) {
    }
    
    @Override
    public void pullToRefresh() {
        if (!isNeedResetView()) {
            mLoadingView.fadeOut();
        }
    }
    
    @Override
    public void releaseToRefresh() {
        if (!isNeedResetView()) {
            mLoadingView.fadeIn();
        }
    }
    
    /**
     * True for modes 33, 36 and 20; in these modes every pull callback leaves mLoadingView
     * untouched.
     */
    protected boolean isNeedResetView() {
        return mode == 33 ||
                mode == 36 ||
                mode == 20;
    }
    
    @Override
    public void refreshing() {
    	isLoading =  true;
        if (!isNeedResetView()) {
            mLoadingView.startLoading();
        }
    }
    
    @Override
    public BaseLoadingLayout copy() {
        return new PosterLoadingLayout(getContext(), mode);
    }
    
    @Override
    public void updateBgColor(int bgColor){
        // Skips repaint when the color equals the cached one; otherwise paints mHeader and caches
        // the value.
        if(this.mHeaderBgColor == bgColor) {
            return;
        } else {
            mHeader.setBackgroundColor(bgColor);
            this.mHeaderBgColor = bgColor;
        }
    }

    /** 设置条幅背景是否可见 */
    @Override
    public void setVisibility(int visibility) {
        // Forwards the visibility to the loading view, banner and tips as well as this layout, so
        // showing it again also re-shows all three; GONE also ends the loading state.
        if(visibility == View.GONE) {
            isLoading = false;
        }
        if(mLoadingView != null)  {
            mLoadingView.setVisibility(visibility);
        }

        if(mPosterView != null) {
            mPosterView.setVisibility(visibility);
        }
        if(mLoadingTv != null) {
            mLoadingTv.setVisibility(visibility);
        }
       super.setVisibility(visibility);
    }

    public void setLoadingTextColor(int textColor) {
        if(mLoadingTv != null) {
            mLoadingTv.setTextColor(textColor);
        }
    }

    public void setLoadingTextSize(float textSize) {
        if(mLoadingTv != null) {
            mLoadingTv.setTextSize(textSize);
        }
    }

    public void setOnSizeChangeListener(OnSizeChangeListener listener) {
        mOnSizeChangeListener = listener;
    }

}
