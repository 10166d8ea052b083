/*
 * Header or footer loading view that shows an optional poster image with a tips line and a Lottie
 * loading animation. updateLoadingPoster either collapses the poster and text to zero height or
 * sizes them from the screen width, then tells the OnSizeChangeListener so its owner can lay out
 * again. The pull callbacks drive the animation: refreshing starts it unless the mode is 20, 21,
 * 33 or 36, and reset always cancels it. The inherited isLoading flag is set while refreshing and
 * cleared on reset or when the view is made GONE.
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

public class SamsLoadingLayout extends BaseLoadingLayout {

	/**
	 * Height given to the tips text, and the matching top margin that pushes the poster below it.
	 */
	private static final int DIP_40 = PtrUtils.getCurrentDimensionPixelSize(new int[]{40}, 80);
	private View mHeader;
	private TextView mLoadingTv;
	private ImageView mPosterView;
	private SamsLoadingView lottieView;
	/**
	 * Last colour applied by updateBgColor; it starts as opaque white, so a first call with that
	 * colour changes nothing.
	 */
	private int mHeaderBgColor = 0xffffffff;
	private int mScreenWidth;
	private String mCurrentUrl;
	protected OnSizeChangeListener mOnSizeChangeListener;

	public SamsLoadingLayout(Context context, int mode) {
		super(context);
		this.mode = mode;
		mScreenWidth = PtrUtils.getVerticalScreenWidth();
		mHeader = LayoutInflater.from(context)
				.inflate(R.layout.pulldown_to_refresh_view_sams, this, true);
		mPosterView = mHeader.findViewById(R.id.portrait_view);
		mLoadingTv = mHeader.findViewById(R.id.portrait_text);
		lottieView = mHeader.findViewById(R.id.view_4_loading);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * A null poster or one without an image URL collapses the theme views and reports a size
	 * change with true; otherwise the poster path does the sizing.
	 */
	public void updateLoadingPoster(PosterInfo posterInfo) {
		if (posterInfo == null || TextUtils.isEmpty(posterInfo.mImageUrl)) {
			hideThemeView();
			if (mOnSizeChangeListener != null) {
				mOnSizeChangeListener.onSizeChange(true);
			}
		} else {
			updatePullToRefreshBGPoster(posterInfo);
		}
	}

	/**
	 * Does nothing until both poster and text views exist; the poster is full width and a third of
	 * the screen width tall, e.g. 1080 px wide gives 360 px.
	 */
	private void updatePullToRefreshBGPoster(PosterInfo posterInfo) {
		if (mPosterView != null && mLoadingTv != null) {
			// Emptiness of the previous URL, captured before mCurrentUrl is overwritten below.
			boolean oldEmpty = TextUtils.isEmpty(mCurrentUrl);
			boolean nullEmpty = TextUtils.isEmpty(posterInfo.mImageUrl);
			boolean textEmpty = TextUtils.isEmpty(posterInfo.mTips);

			mCurrentUrl = posterInfo.mImageUrl;
			if (!TextUtils.isEmpty(mCurrentUrl)) {
				FrameLayout.LayoutParams params =
						new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, mScreenWidth / 3);
				// With tips, the text gets DIP_40 of height and the poster the same top margin so
				// the two do not overlap; without tips the text collapses to zero height.
				if (!textEmpty) {
					mLoadingTv.setLayoutParams(
							new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DIP_40));
					params.topMargin = DIP_40;
					mLoadingTv.setText(posterInfo.mTips);
					if (!TextUtils.isEmpty(posterInfo.mTipsColor)) {
						mLoadingTv.setTextColor(PtrUtils.parseColor(posterInfo.mTipsColor));
					}
				} else {
					mLoadingTv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
					params.topMargin = 0;
				}
				mPosterView.setLayoutParams(params);
				PullToRefreshConfig.updateImage(mPosterView, mCurrentUrl);
				// Visibility changes only when a listener is registered, in the same step that
				// reports the new size.
				if (mOnSizeChangeListener != null) {
					mPosterView.setVisibility(VISIBLE);
					if (!textEmpty) {
						mLoadingTv.setVisibility(VISIBLE);
					} else {
						mLoadingTv.setVisibility(GONE);
					}
					mOnSizeChangeListener.onSizeChange(true);
				}
			} else {
				// Reports false only when the stored URL flips between empty and non-empty, so
				// repeated empty updates stay silent.
				if (oldEmpty != nullEmpty) {
					if (mOnSizeChangeListener != null) {
						mOnSizeChangeListener.onSizeChange(false);
					}
				}
			}
		}
	}

	private void hideThemeView() {
		if (mPosterView != null) {
			mPosterView.setVisibility(GONE);
			mPosterView.setLayoutParams(
					new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		}
		if (mLoadingTv != null) {
			mLoadingTv.setVisibility(GONE);
			mLoadingTv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0));
		}
	}

	/**
	 * The animation is cancelled in every case, whatever success and hasNext are.
	 */
	@Override
	public void reset(boolean success, boolean hasNext) {
		isLoading = false;
		if (success && hasNext) {
			isNeedResetView();
		}
		lottieView.cancelAnimation();
	}

	/**
	 * True for modes 20, 21, 33 and 36; refreshing() plays no animation for these.
	 */
	protected boolean isNeedResetView() {
		if (mode == 33 || mode == 36) {
			return true;
		}
		if (mode == 20 || mode == 21) {
			return true;
		}
		return false;
	}

	@Override
	public void onPull(int i) {
	}

	@Override
	public void pullToRefresh() {
		isNeedResetView();
	}

	@Override
	public void releaseToRefresh() {
		isNeedResetView();
	}

	@Override
	public void refreshing() {
		// The flag is raised even when no animation plays, e.g. mode 33 sets isLoading but starts
		// nothing.
		isLoading = true;
		if (!isNeedResetView()) {
			lottieView.playAnimation();
		}
	}

	/**
	 * Builds a fresh layout with the same context and mode; poster, colours and listener are not
	 * carried over.
	 */
	@Override
	public BaseLoadingLayout copy() {
		return new SamsLoadingLayout(getContext(), mode);
	}


	@Override
	public void updateBgColor(int bgColor) {
		if (mHeaderBgColor == bgColor) {
			return;
		}

		mHeader.setBackgroundColor(bgColor);
		mHeaderBgColor = bgColor;
	}

	@Override
	public void setVisibility(int visibility) {
		// Making the layout GONE also clears isLoading, the flag BaseLoadingLayout reads on
		// attach, and each child takes the requested visibility too.
		if (visibility == View.GONE) {
			isLoading = false;
		}
		if (lottieView != null) {
			lottieView.setVisibility(visibility);
		}
		if (mPosterView != null) {
			mPosterView.setVisibility(visibility);
		}
		if (mLoadingTv != null) {
			mLoadingTv.setVisibility(visibility);
		}
		super.setVisibility(visibility);
	}

	public void setLoadingTextColor(int color) {
		if (mLoadingTv != null) {
			mLoadingTv.setTextColor(color);
		}
	}

	public void setLoadingTextSize(float textSize) {
		if (mLoadingTv != null) {
			mLoadingTv.setTextSize(textSize);
		}
	}

	public void setOnSizeChangeListener(OnSizeChangeListener l) {
		mOnSizeChangeListener = l;
	}
}
