/*
 * Wraps a LottieAnimationView inflated from its own layout; every constructor runs initView, so
 * loadingView is set before play or cancel can be called.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

public class SamsLoadingView extends FrameLayout {

	private LottieAnimationView loadingView;

	public SamsLoadingView(Context context) {
		super(context);
		initView();
	}

	public SamsLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SamsLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}


	public void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.pulldown_to_refresh_loading_view_sams, this, true);
		loadingView = findViewById(R.id.loading_view);
	}

	/**
	 * Starts only when idle, so repeated refreshing() calls from the layout do not restart an
	 * animation already running.
	 */
	public void playAnimation(){
		if (!loadingView.isAnimating()){
			loadingView.playAnimation();
		}
	}

	public void cancelAnimation() {
		loadingView.cancelAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

}
