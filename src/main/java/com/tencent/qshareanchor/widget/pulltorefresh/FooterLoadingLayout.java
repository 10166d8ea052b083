/*
 * Footer shown while pulling up to load more; it switches between a status row with a text label
 * and a loading row with a looping Lottie animation. pullToRefresh and releaseToRefresh only
 * change the label. refreshing sets isLoading, shows the loading row and starts the animation, and
 * reset(success, haveData) stops it and shows a result label. Views are looked up by id in the
 * layout inflated into this footer, and an integer mode chosen at construction sets the initial
 * rows.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingLayout;

/**
 * override pull to refresh view to customize your view.
 */
public final class FooterLoadingLayout extends BaseLoadingLayout {

    /**
     * Mode value given to the constructor, also copied into the inherited mode field; the shorter
     * constructors pass 33.
     */
    private final int modeType;
    private String mPullLabel;
    private String mReleaseLabel;
    private String mPageOverLabel;
    private String mPullFailedLabel;

    /**
     * constructor
     */
    public FooterLoadingLayout(Context context) {
        this(context, null, 0, 33);
    }

    /**
     * constructor
     */
    public FooterLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 33);
    }

    /**
     * constructor
     */
    public FooterLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 33);
    }

    /**
     * constructor
     */
    public FooterLoadingLayout(Context context, AttributeSet attrs, int defStyleAttr, int modelType) {
        super(context, attrs, defStyleAttr);
        this.modeType = modelType;
        this.mode = this.modeType;
        // All four labels are read once here; later state changes only swap which one is shown.
        mPullLabel = getResources().getString(R.string.pull_up_loading_more_label);
        mReleaseLabel = getResources().getString(R.string.pull_up_release_label);
        mPageOverLabel = getResources().getString(R.string.pull_up_loading_finish);
        mPullFailedLabel = getResources().getString(R.string.pull_up_loading_fail);
        // With attachToRoot true, inflate returns the root passed in, so mContainerView is this
        // footer itself.
        mContainerView = ((ViewGroup) LayoutInflater.from(context).inflate(R.layout.pullup_to_load_more_footer, this, true));

        // Mode 33 starts with the status row showing the pull label. Mode 36 starts with the
        // loading row shown and the status row hidden, and any other mode leaves the inflated
        // layout as it is.
        switch (mode) {
            case 33:
                TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
                mUpFilterTextView.setText(mPullLabel);
                break;
            case 36:
                LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
                loadingLayout.setVisibility(View.VISIBLE);
                LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
                statusLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The pull distance is ignored; only the discrete pull states change the view.
     */
    @Override
    public void onPull(int currentHeight) {

    }

    @Override
    public void setVisibility(int visibility) {
        // Setting the footer to GONE ends the loading state.
        if (visibility == View.GONE) {
            isLoading = false;
        }
        super.setVisibility(visibility);
    }

    @Override
    public void reset(boolean success, boolean haveData) {
        // Checks run in order. A false success shows the pull_up_loading_finish label, and success
        // without data shows the pull_up_loading_fail label. Mode 20 with data leaves the view,
        // isLoading and the animation untouched; any other mode returns to the pull label.
        if (!success) {
            resetOver();
            return;
        } else if (!haveData) {
            resetFailed();
            return;
        } else if (mode == 20) {
            return;
        }

        reset();
    }

    private void resetFailed() {
        isLoading = false;
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.GONE);

        stopAnimation();

        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.VISIBLE);
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
        mUpFilterTextView.setText(mPullFailedLabel);
    }

    private void resetOver() {
        isLoading = false;
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.GONE);
        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.VISIBLE);
        stopAnimation();
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
        mUpFilterTextView.setText(mPageOverLabel);
    }

    /**
     * Same steps as resetOver but with the pull label, ready for the next pull-up.
     */
    private void reset() {
        isLoading = false;
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.GONE);
        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.VISIBLE);
        stopAnimation();
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
        mUpFilterTextView.setText(mPullLabel);
    }

    private void stopAnimation() {
        // Cancels only when the animation is running.
        if (((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).isAnimating()) {
            ((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).cancelAnimation();
        }
    }

    /**
     * Reloads the animation asset each time, rewinds to progress 0 and loops it until
     * stopAnimation cancels it.
     */
    private void startAnimation() {
        ((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).setAnimation("anim/pull_loading.json");
        ((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).setProgress(0);
        ((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).setRepeatCount(LottieDrawable.INFINITE);
        ((LottieAnimationView) findViewById(R.id.pull_up_loading_anim)).playAnimation();
    }

    @Override
    public void refreshing() {
        // Cleared again by the reset variants or by setVisibility(GONE).
        isLoading = true;
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.VISIBLE);
        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.GONE);
        startAnimation();
    }

    @Override
    public void pullToRefresh() {
        // Leaves isLoading and the animation as they are; only the label differs between this and
        // releaseToRefresh.
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.GONE);
        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.VISIBLE);
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
        mUpFilterTextView.setText(mPullLabel);
    }

    @Override
    public void releaseToRefresh() {
        LinearLayout loadingLayout = findViewById(R.id.pull_up_loading_ll);
        loadingLayout.setVisibility(View.GONE);
        LinearLayout statusLayout = findViewById(R.id.pull_up_loading_status_ll);
        statusLayout.setVisibility(View.VISIBLE);
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_status_tv);
        mUpFilterTextView.setText(mReleaseLabel);
    }

    public final void setLoadingTextColor(int textColor) {
        // Does nothing when the inflated layout has no view with this id.
        TextView mUpFilterTextView = findViewById(R.id.pull_up_loading_tv);
        if (mUpFilterTextView != null) {
            mUpFilterTextView.setTextColor(textColor);
        }
    }

    @Override
    public BaseLoadingLayout copy() {
        Context context = getContext();
        // The copy is built through the one-argument constructor, so it gets the default mode 33
        // rather than this instance's mode.
        FooterLoadingLayout footerLoadingLayout = new FooterLoadingLayout(context);
        footerLoadingLayout.mode = footerLoadingLayout.modeType;
        return footerLoadingLayout;
    }
}
