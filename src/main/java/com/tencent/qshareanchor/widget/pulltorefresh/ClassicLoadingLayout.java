/*
 * A pull-to-refresh indicator that inflates a label, an arrow image and a progress view, then
 * shows, hides and retexts them as the gesture moves through pulling, release-ready, refreshing
 * and reset states. The arrow flips through two 300 ms rotations that keep their end angle.
 * reset(hasMore, success) picks one of three reset forms. isLoading is set true only by
 * refreshing() and cleared by every reset form, by setLoadingText and by hiding the view.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingLayout;

/**
 * 经典加载控件
 */
public class ClassicLoadingLayout extends BaseLoadingLayout {

    private static final int DEFAULT_ANIMATION_DURATION = 300;
    /**
     * 加载中提示文字
     */
    private TextView mLoadingTv;
    /**
     * 头部刷新图标
     */
    private ImageView mHeaderImage;
    /**
     * 上拉中动画
     */
    private Animation mRotateAnimation;
    /**
     * 下拉中动画
     */
    private Animation mResetRotateAnimation;
    /**
     * 下拉提示
     */
    private String mPullLabel;
    /**
     * 释放刷新提示
     */
    private String mReleaseLabel;
    /**
     * 加载失败，请重试
     */
    private String mPullFailedLabel;

    /**
     * 加载完毕的文字提示
     */
    private String mPageOverLabel;

    public ClassicLoadingLayout(Context context, int mode) {
        // The defaults go in by position: release label "加载中", pull label "下拉刷新", page-over label
        // "下一页".
        this(context, mode, "加载中", "下拉刷新", "下一页");
    }

    public ClassicLoadingLayout(Context context, int mode, String releaseLabel, String pullLabel, String pageOverLabel) {
        super(context);

        this.mode = mode;

        // With attachToRoot set to true, inflate returns this layout itself, so the lookups below
        // search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.pulldown_to_refresh_header, this, true);
        mLoadingTv = view.findViewById(R.id.pull_to_refresh_text);
        mHeaderImage = view.findViewById(R.id.pull_to_refresh_image);
        mLoadingView = view.findViewById(R.id.pull_to_refresh_progress);

        final LinearInterpolator interpolator = new LinearInterpolator();
        // Turns the arrow half a turn about its own centre; fillAfter keeps it flipped after the
        // 300 ms run ends.
        mRotateAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(interpolator);
        mRotateAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        mRotateAnimation.setFillAfter(true);

        // Mirror of the rotation above, from -180 back to 0, used when the pull drops back below
        // the release point.
        mResetRotateAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mResetRotateAnimation.setInterpolator(interpolator);
        mResetRotateAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        mResetRotateAnimation.setFillAfter(true);

        this.mReleaseLabel = releaseLabel;
        this.mPullLabel = pullLabel;
        this.mPageOverLabel = pageOverLabel;

        //下拉，加载失败请重试
        mPullFailedLabel = context.getResources().getString(R.string.pull_retry);
        // Mode 33 gets the pull label and the up arrow. Modes 36 and 20 start with only the
        // progress view showing. Any other mode keeps the label from the layout and gets the down
        // arrow.
        switch (mode) {
            case 33:
                mLoadingTv.setText(mPullLabel);
                mHeaderImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;

            case 36:
            case 20:
                mLoadingTv.setVisibility(GONE);
                mHeaderImage.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                break;
            default:
                mHeaderImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    @Override
    public void reset(boolean hasMore, boolean success) {
        // Trace: hasMore=true and success=true in mode 20 changes nothing, so the spinner stays
        // up. hasMore=false goes to resetOver whatever success is.
        if (hasMore) {
            if (success) {
                if (mode != 20) {
                    reset();
                }
            } else {
                resetFailed();
            }
        } else {
            resetOver();
        }
    }

    /**
     * 请求触发时重置
     */
    public void reset() {
        // Returns the view to its idle pull state: the label and arrow show, and the spinner is
        // hidden and stopped.
        isLoading = false;
        mLoadingTv.setVisibility(VISIBLE);
        mLoadingTv.setText(mPullLabel);
        mHeaderImage.setVisibility(VISIBLE);
        mLoadingView.setVisibility(GONE);
        mLoadingView.stopLoading();
    }

    /**
     * 上拉加载更多请求失败时重置
     */
    public void resetFailed() {
        isLoading = false;
        mLoadingTv.setVisibility(VISIBLE);
        mLoadingTv.setText(mPullFailedLabel);
        // The arrow is hidden here, so only the retry text shows after a failure.
        mHeaderImage.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mLoadingView.stopLoading();
    }

    /**
     * 加载完毕 全部数据加载完毕时的提示文字
     */
    public void resetOver() {
        isLoading = false;
        // An empty or null page-over label hides the text entirely instead of showing a blank
        // line.
        if (TextUtils.isEmpty(mPageOverLabel)) {
            mLoadingTv.setVisibility(GONE);
        } else {
            mLoadingTv.setVisibility(VISIBLE);
            mLoadingTv.setText(mPageOverLabel);
        }
        // Clearing the animation drops the flipped angle that fillAfter kept, before the arrow is
        // hidden.
        mHeaderImage.clearAnimation();
        mHeaderImage.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mLoadingView.stopLoading();
    }

    @Override
    public void pullToRefresh() {
        // 下拉刷新
        mLoadingTv.setVisibility(VISIBLE);
        mLoadingTv.setText(mPullLabel);
        // Clearing first cancels any rotation still running, so the reset rotation always starts
        // from -180.
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(mResetRotateAnimation);
    }

    @Override
    public void releaseToRefresh() {
        // 释放刷新
        mLoadingTv.setVisibility(VISIBLE);
        mLoadingTv.setText(mReleaseLabel);
        // Same ordering as pullToRefresh, here for the forward flip to -180.
        mHeaderImage.clearAnimation();
        mHeaderImage.startAnimation(mRotateAnimation);
    }

    @Override
    public void refreshing() {
        // The only place where isLoading becomes true.
        isLoading = true;
        mLoadingTv.setVisibility(GONE);
        mHeaderImage.clearAnimation();
        mHeaderImage.setVisibility(GONE);
        mLoadingView.setVisibility(VISIBLE);
        mLoadingView.startLoading();
    }

    @Override
    public void onPull(int scrollValue) {

    }

    @Override
    public BaseLoadingLayout copy() {
        // The copy inflates its own views with the same mode and labels. Colour and text size set
        // through the setters below are not carried over.
        return new ClassicLoadingLayout(getContext(), mode, mReleaseLabel, mPullLabel, mPageOverLabel);
    }

    /**
     * 下拉文字
     *
     * @param pullLabel
     */
    public void setPullLabel(String pullLabel) {
        // Only the stored string changes. The shown text updates the next time a state method
        // reads it.
        mPullLabel = pullLabel;
    }

    /**
     * 释放文字提示
     *
     * @param releaseLabel
     */
    public void setReleaseLabel(String releaseLabel) {
        mReleaseLabel = releaseLabel;
    }

    /**
     * 加载完毕
     *
     * @param label
     */
    public void setPageOverLabel(String label) {
        mPageOverLabel = label;
    }

    /**
     * Shows an arbitrary message in place of every state, hides the arrow and spinner, and marks
     * the view as not loading.
     */
    public void setLoadingText(String str) {
        mLoadingTv.setText(str);
        mLoadingTv.setVisibility(VISIBLE);
        isLoading = false;
        mHeaderImage.setVisibility(GONE);
        mLoadingView.setVisibility(GONE);
        mLoadingView.stopLoading();
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding the view ends any loading state, so isLoading cannot stay true while the view is
        // gone.
        if (visibility == GONE) {
            isLoading = false;
        }
        super.setVisibility(visibility);
    }

    public void setLoadingTextColor(int color) {
        if (null != mLoadingTv) {
            mLoadingTv.setTextColor(color);
        }
    }

    public void setLoadingTextSize(float size) {
        if (null != mLoadingTv) {
            mLoadingTv.setTextSize(size);
        }
    }

}
