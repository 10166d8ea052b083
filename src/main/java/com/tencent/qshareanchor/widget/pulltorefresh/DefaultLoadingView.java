/*
 * Draws a pull-to-refresh loading indicator made of three colored drawables side by side, each
 * growing, shrinking and fading on its own keyframe curve. fadeIn and fadeOut slide the view in
 * and out by its own height. startLoading runs an ObjectAnimator that drives the "fraction"
 * property from 0 to 1; setFraction passes that value to every drawable. Each drawable then
 * recomputes its bounds and alpha and asks for a redraw, and a throttling runnable merges those
 * requests before calling invalidate. onDraw shifts the canvas once per layout so the row sits
 * centered, then paints each drawable.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Keep;

import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingView;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DefaultLoadingView extends BaseLoadingView {

    private static final String TAG = "DefaultLoadingView";
    /**
     * One pass of the fraction from 0 to 1 takes 1050 ms. With ANIMATION_REPEAT_COUNT 20 the
     * animator plays 21 passes, about 22 s, and then ends unless startLoading is called again.
     */
    private static final int ANIMATION_DURATION = 1050;

    /**
     * Size reported for wrap_content (AT_MOST) measure specs in onMeasure; other modes use the
     * default size.
     */
    private static final int VIEW_CONTENT_WIDTH = PtrUtils.dip2px(26);
    private static final int VIEW_CONTENT_HEIGHT = PtrUtils.dip2px(10);
    /**
     * Two thirds: the scale the orange and blue drawables start and end at, and the fraction at
     * which blue reaches 0.
     */
    private static final float MIDDLE_FRACTION = 1.f * 2 / 3;
    private static final int ANIMATION_REPEAT_COUNT = 20;
    private static final int DRAWABLE_COUNT = 3;
    /**
     * Drawables are painted in list order. The list is built lazily by initDrawableList, so it
     * stays empty until fadeIn or startLoading.
     */
    private ArrayList<AnimColorDrawable> mDrawableList = new ArrayList<>(DRAWABLE_COUNT);
    /**
     * Integer.MAX_VALUE marks the canvas offset as not yet computed; onLayout resets it and
     * tryInitTranslateXY fills it on the next draw.
     */
    private int mCanvasTranslateX = Integer.MAX_VALUE;
    private int mCanvasTranslateY = Integer.MAX_VALUE;
    /**
     * Property name for ObjectAnimator, which finds the setter setFraction by reflection.
     */
    private static final String FRACTION = "fraction";
    private Animator mAnimator;
    private Animation mTranslateAnimationIn;
    private Animation mTranslateAnimationOut;
    /**
     * When false, onDraw paints nothing, so stopLoading hides the drawables at once without
     * changing visibility.
     */
    private boolean mNeedDraw = true;

    /**
     * On every animation frame each of the three drawables asks for a draw from setFraction; this
     * runnable merges those requests into fewer invalidate calls, using a 10 ms delay and a 20 ms
     * interval.
     */
    private MultiExecutor mMultiExecutor = new MultiExecutor(10, 20) {
        @Override
        public void run() {
            try {
                invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public DefaultLoadingView(Context context) {
        super(context);
        init();
    }

    public DefaultLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DefaultLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts invisible so nothing shows until fadeIn or startLoading makes it visible.
        setVisibility(View.INVISIBLE);
        initAnimation();
    }

    private void initAnimation() {
        Interpolator linearInterpolator = new LinearInterpolator();
        // Slide in: Y moves from minus one view height to 0 over 300 ms. Fill-before with fill
        // enabled applies the start offset before the first frame, and without fill-after the view
        // rests at its own position afterwards.
        mTranslateAnimationIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimationIn.setInterpolator(linearInterpolator);
        mTranslateAnimationIn.setDuration(300);
        mTranslateAnimationIn.setFillBefore(true);
        mTranslateAnimationIn.setFillAfter(false);
        mTranslateAnimationIn.setFillEnabled(true);

        // Slide out: Y moves from 0 to minus one view height. Fill-after keeps the view at that
        // offset when the animation ends, since fadeOut does not change visibility.
        mTranslateAnimationOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f);
        mTranslateAnimationOut.setInterpolator(linearInterpolator);
        mTranslateAnimationOut.setDuration(300);
        mTranslateAnimationOut.setFillAfter(true);

    }

    @Override
    public void fadeIn() {
        mNeedDraw = true;
        setVisibility(View.VISIBLE);
        // Drops any running slide so the new slide-in starts from its first frame.
        clearAnimation();
        if (PtrUtils.isEmpty(mDrawableList)) {
            initDrawableList();
        }
        // Cancels a running animator and puts every drawable back at fraction 0, so the view
        // appears with orange and blue at 2/3 size and green at full size.
        resetDrawableState();
        startAnimation(mTranslateAnimationIn);
    }


    @Override
    public void fadeOut() {
        // Stops drawing first, so the drawables vanish and only the empty view slides up.
        stopLoading();
        clearAnimation();
        startAnimation(mTranslateAnimationOut);
    }

    @Override
    public void startLoading() {
        mNeedDraw = true;
        clearAnimation();
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        if (PtrUtils.isEmpty(mDrawableList)) {
            initDrawableList();
        }
        // A fresh animator is created on each call, and the previous one is cancelled so two
        // animators do not drive setFraction at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = initAnimator();
        mAnimator.start();
    }

    private void initDrawableList() {
        AnimColorDrawable orangeAnimDrawable = new OrangeAnimDrawable(this);
        AnimColorDrawable greenAnimDrawable = new GreenAnimDrawable(this);
        AnimColorDrawable blueAnimDrawable = new BlueAnimDrawable(this);
        mDrawableList.add(orangeAnimDrawable);
        mDrawableList.add(greenAnimDrawable);
        mDrawableList.add(blueAnimDrawable);
    }

    /**
     * 初始化绘制ViewAnimator
     *
     * @return ObjectAnimator
     */
    private Animator initAnimator() {
        // Each frame ObjectAnimator calls setFraction with a value from 0 to 1 on this view, which
        // is why setFraction carries @Keep against code shrinking.
        ValueAnimator animator = ObjectAnimator.ofFloat(this, FRACTION, 0f, 1.0f);
        animator.setRepeatCount(ANIMATION_REPEAT_COUNT);
        animator.setDuration(ANIMATION_DURATION);
        Interpolator interpolator = new LinearInterpolator();
        animator.setInterpolator(interpolator);
        return animator;
    }

    @Override
    public void stopLoading() {
        // Only clears the draw flag and cancels the animator; visibility and any running view
        // animation are left as they are.
        mNeedDraw = false;
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    private void resetDrawableState() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // reset sets fraction 0 on each drawable, which also triggers a redraw request.
        for (AnimColorDrawable animColorDrawable : mDrawableList) {
            if (animColorDrawable != null) {
                animColorDrawable.reset();
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Hiding with GONE also halts the animator; INVISIBLE does not.
        if (visibility == View.GONE) {
            stopLoading();
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator so it stops calling setFraction once the view leaves the window.
        stopLoading();
        super.onDetachedFromWindow();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // UNSPECIFIED 未指定尺寸，这种情况不多，一般都是父控件是AdapterView，
        // 通过measure方法传入的模式。  意思是控件爱多大多大，想显示多少就显示多少。
        // 此时一般返回控件需要的宽高即可。
        //EXACTLY 精确尺寸。当我们将控件的layout_width或layout_height指定为具体数值时(如50dp) 或match_parent时，
        // 都是属于EXACTLY模式。一般该模式 不用改。
        //AT_MOST 最大尺寸。当控件的layout_width或layout_height指定为WRAP_CONTENT时，
        // 它的大小随着子元素变化而变化，但是不能超过父容器允许的最大尺寸。
        // 一般模式下，如果需要自定义View，可以给一个宽高默认值，保证view的大小。

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // wrap_content gives the fixed 26 x 10 dp content size; EXACTLY and UNSPECIFIED go through
        // getDefaultSize.
        int measureWidth = widthSpecMode == MeasureSpec.AT_MOST ? VIEW_CONTENT_WIDTH :
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int measureHeight = heightSpecMode == MeasureSpec.AT_MOST ? VIEW_CONTENT_HEIGHT :
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        final int width = measureWidth;
        final int height = measureHeight;
        setMeasuredDimension(width, height);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new layout can change the canvas size, so the centering offset is recomputed on the
        // next draw.
        mCanvasTranslateX = Integer.MAX_VALUE;
        mCanvasTranslateY = Integer.MAX_VALUE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the drawables exist or after stopLoading.
        if (PtrUtils.isEmpty(mDrawableList) || !mNeedDraw) {
            return;
        }
        tryInitTranslateXY(canvas);

        // Drawable bounds are in row-local coordinates starting at 0,0, so the canvas is shifted
        // once to place the row and then restored.
        canvas.save();
        canvas.translate(mCanvasTranslateX, mCanvasTranslateY);
        for (AnimColorDrawable animColorDrawable : mDrawableList) {
            if (animColorDrawable != null) {
                animColorDrawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Keep
    public void setFraction(float fraction) {
        // All drawables receive the same fraction, and each maps it through its own keyframes.
        for (AnimColorDrawable animColorDrawable : mDrawableList) {
            if (animColorDrawable != null) {
                animColorDrawable.setFraction(fraction);
            }
        }
    }

    /**
     * Centers the row of three drawables using the first one's half size, which assumes all three
     * are the same size. Example: a 200 x 100 canvas and 20 x 20 drawables give X = 100 - 10*3 =
     * 70 and Y = 50 - 10 = 40, so the 60-pixel row spans 70 to 130.
     */
    private void tryInitTranslateXY(Canvas canvas) {
        if (mCanvasTranslateX != Integer.MAX_VALUE && mCanvasTranslateY != Integer.MAX_VALUE) {
            return;
        }
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        AnimColorDrawable animColorDrawable = mDrawableList.get(0);
        mCanvasTranslateX = canvasWidth / 2 - animColorDrawable.mHalfDrawableWidth * DRAWABLE_COUNT;
        mCanvasTranslateY = canvasHeight / 2 - animColorDrawable.mHalfDrawableHeight;
    }

    private void requestDraw() {
        mMultiExecutor.post();
    }

    /**
     * One colored dot. It loads its drawable and keeps a fixed center taken from its index in the
     * row. For each fraction it resizes its bounds around that center and fades with the size;
     * subclasses only supply the keyframe list.
     */
    private static abstract class AnimColorDrawable {
        /**
         * Held weakly so the dot does not keep the view alive; draw requests are dropped once the
         * view is collected.
         */
        private WeakReference<DefaultLoadingView> mViewReference;
        private Drawable mBitmapDrawable;
        private final int mHalfDrawableWidth;
        private int mDrawableCenterX;
        private final int mHalfDrawableHeight;
        private int mDrawableCenterY;

        public AnimColorDrawable(DefaultLoadingView view, int bitmapResId, int index) {
            mViewReference = new WeakReference<>(view);
            Resources resources = PtrUtils.getResources();
            mBitmapDrawable = resources.getDrawable(bitmapResId);
            int drawableWidth = mBitmapDrawable.getIntrinsicWidth();
            int drawableHeight = mBitmapDrawable.getIntrinsicHeight();
            mHalfDrawableWidth = drawableWidth / 2;
            // Dots sit edge to edge: with a 20-pixel drawable, index 2 is centered at 2*20 + 10 =
            // 50.
            mDrawableCenterX = index * drawableWidth + mHalfDrawableWidth;
            mHalfDrawableHeight = drawableHeight / 2;
            // The vertical center is half the height, so at scale 1 the top edge is at 0.
            mDrawableCenterY = mHalfDrawableHeight;
        }

        public void setFraction(float fraction) {
            float scale = getScale(fraction);
            setDrawableScale(scale);
            // Alpha follows scale but falls faster. Scale 1 gives 255 and scale 2/3 gives 0.5,
            // which is 127 after truncation. Any scale at or below 1/3 gives 0 or less, which
            // setDrawableAlpha clamps to 0.
            float alpha = scale;
            alpha = 1 - (1 - alpha) * 1.5f;
            setDrawableAlpha((int) (alpha * 255));
            // Each of the three dots posts this on every frame; the view's MultiExecutor merges
            // the requests.
            requestDraw();
        }

        /**
         * Linear interpolation over the subclass keyframes, which must be sorted by ascending
         * fraction. An exact match returns that keyframe's value; otherwise the last keyframe
         * below and the first above are used. Example: green at 0.25 lies between (0, 1) and (0.5,
         * 0), giving 0.25/0.5 * (0 - 1) + 1 = 0.5.
         */
        private float getScale(float fraction) {
            ArrayList<Keyframe> keyframeArrayList = getKeyframeList();
            if (PtrUtils.isEmpty(keyframeArrayList) || keyframeArrayList.size() <= 1) {
                // With fewer than two keyframes there is nothing to interpolate, so the scale is 0
                // and the dot collapses to a point.
                return 0;
            }
            Keyframe previousKeyframe = null;
            Keyframe nextKeyframe = null;
            for (Keyframe keyframe : keyframeArrayList) {
                if (PtrUtils.equals(keyframe.getFraction(), fraction)) {
                    return (float) keyframe.getValue();
                } else if (keyframe.getFraction() < fraction) {
                    previousKeyframe = keyframe;
                } else if (keyframe.getFraction() > fraction) {
                    nextKeyframe = keyframe;
                    break;
                }
            }
            // A fraction outside the keyframe range, unordered keyframes or non-Float values fall
            // back to the scale at fraction 0.
            if (previousKeyframe == null || nextKeyframe == null) {
                return getScale(0);
            }
            float previousFraction = previousKeyframe.getFraction();
            float nextFraction = nextKeyframe.getFraction();
            if (previousFraction >= nextFraction) {
                return getScale(0);
            }
            if (!(previousKeyframe.getValue() instanceof Float)
                    || !(nextKeyframe.getValue() instanceof Float)) {
                return getScale(0);
            }
            float previousValue = (float) previousKeyframe.getValue();
            float nextValue = (float) nextKeyframe.getValue();
            return (fraction - previousFraction) / (nextFraction - previousFraction)
                    * (nextValue - previousValue)
                    + previousValue;
        }

        public void reset() {
            setFraction(0);
        }

        private void setDrawableScale(float scale) {
            // Bounds shrink around the fixed center: center X 30, half width 10 and scale 0.5 give
            // left 25 and right 35. The int casts truncate toward zero.
            int left = (int) (mDrawableCenterX - mHalfDrawableWidth * scale);
            int top = (int) (mDrawableCenterY - mHalfDrawableHeight * scale);
            int right = (int) (mDrawableCenterX + mHalfDrawableWidth * scale);
            int bottom = (int) (mDrawableCenterY + mHalfDrawableHeight * scale);
            mBitmapDrawable.setBounds(left, top, right, bottom);
        }

        private void setDrawableAlpha(int alpha) {
            // Clamps to the 0-255 range setAlpha expects, since the alpha formula in setFraction
            // goes negative for small scales.
            alpha = Math.max(0, Math.min(alpha, 255));
            mBitmapDrawable.setAlpha(alpha);
        }

        protected abstract ArrayList<Keyframe> getKeyframeList();

        private void requestDraw() {
            // Does nothing once the view has been garbage-collected.
            DefaultLoadingView loadingView = mViewReference.get();
            if (loadingView != null) {
                loadingView.requestDraw();
            }
        }

        public void draw(Canvas canvas) {
            mBitmapDrawable.draw(canvas);
        }
    }

    /**
     * 橙色：从2/3变到0，再变到1，最后回到2/3
     */
    private static class OrangeAnimDrawable extends AnimColorDrawable {
        /**
         * The keyframes are shared by every instance. Start and end values match, so each repeat
         * of the animator joins smoothly.
         */
        private static final ArrayList<Keyframe> KEYFRAME_LIST = initKeyframeList();

        private static ArrayList<Keyframe> initKeyframeList() {
            Keyframe keyframe0 = Keyframe.ofFloat(0f, MIDDLE_FRACTION);
            // Within one 1050 ms pass, orange reaches 0 at 1/3 (350 ms) and full size at 5/6 (875
            // ms).
            Keyframe keyframe1 = Keyframe.ofFloat(0.33333334f, 0f);
            Keyframe keyframe2 = Keyframe.ofFloat(0.8333333f, 1.0f);
            Keyframe keyframe3 = Keyframe.ofFloat(1.0f, MIDDLE_FRACTION);
            ArrayList<Keyframe> keyframeArrayList = new ArrayList<>();
            keyframeArrayList.add(keyframe0);
            keyframeArrayList.add(keyframe1);
            keyframeArrayList.add(keyframe2);
            keyframeArrayList.add(keyframe3);
            return keyframeArrayList;
        }

        public OrangeAnimDrawable(DefaultLoadingView view) {
            // Index 0 puts orange at the left of the row.
            super(view, R.drawable.loading_orange,
                    0);
        }

        @Override
        protected ArrayList<Keyframe> getKeyframeList() {
            return KEYFRAME_LIST;
        }
    }

    /**
     * 绿色：从1变到0再变到1
     */
    private static class GreenAnimDrawable extends AnimColorDrawable {
        private static final ArrayList<Keyframe> KEYFRAME_LIST = initKeyframeList();

        private static ArrayList<Keyframe> initKeyframeList() {
            Keyframe keyframe0 = Keyframe.ofFloat(0f, 1.0f);
            // Green is smallest at the middle of each pass, 525 ms in.
            Keyframe keyframe1 = Keyframe.ofFloat(0.5f, 0f);
            Keyframe keyframe2 = Keyframe.ofFloat(1.0f, 1.0f);
            ArrayList<Keyframe> keyframeArrayList = new ArrayList<>();
            keyframeArrayList.add(keyframe0);
            keyframeArrayList.add(keyframe1);
            keyframeArrayList.add(keyframe2);
            return keyframeArrayList;
        }


        public GreenAnimDrawable(DefaultLoadingView view) {
            // Index 1 puts green in the middle of the row.
            super(view, R.drawable.loading_green,
                    1);
        }

        @Override
        protected ArrayList<Keyframe> getKeyframeList() {
            return KEYFRAME_LIST;
        }
    }

    /**
     * 蓝色：从2/3变到1，再变到0，最后回到2/3
     */
    private static class BlueAnimDrawable extends AnimColorDrawable {
        private static final ArrayList<Keyframe> KEYFRAME_LIST = initKeyframeList();

        private static ArrayList<Keyframe> initKeyframeList() {
            Keyframe keyframe0 = Keyframe.ofFloat(0f, MIDDLE_FRACTION);
            // Blue peaks at 1/6 (175 ms) and vanishes at 2/3 (700 ms), so the three dots reach
            // full size at different times.
            Keyframe keyframe1 = Keyframe.ofFloat(0.16666667f, 1.0f);
            Keyframe keyframe2 = Keyframe.ofFloat(MIDDLE_FRACTION, 0f);
            Keyframe keyframe3 = Keyframe.ofFloat(1.0f, MIDDLE_FRACTION);
            ArrayList<Keyframe> keyframeArrayList = new ArrayList<>();
            keyframeArrayList.add(keyframe0);
            keyframeArrayList.add(keyframe1);
            keyframeArrayList.add(keyframe2);
            keyframeArrayList.add(keyframe3);
            return keyframeArrayList;
        }

        public BlueAnimDrawable(DefaultLoadingView view) {
            // Index 2 puts blue at the right end of the row.
            super(view, R.drawable.loading_blue,
                    2);
        }

        @Override
        protected ArrayList<Keyframe> getKeyframeList() {
            return KEYFRAME_LIST;
        }
    }

    /**
     * An inner class, not static, so the run() of its subclass can call invalidate on the
     * enclosing view.
     */
    private abstract class MultiExecutor implements Runnable {
        private static final int DEFAULT_INTERVAL_EXEC_TIME = 500;

        /**
         * -1 means nothing has been posted yet, so the first request runs without delay.
         */
        private long mLastPostTime = -1;
        private int mIntervalExecTime = DEFAULT_INTERVAL_EXEC_TIME;
        private int mDelayMillis;

        MultiExecutor(int delayMillis, int intervalExecTimeInMilliSeconds) {
            mDelayMillis = delayMillis;
            mIntervalExecTime = intervalExecTimeInMilliSeconds;
        }

        /**
         * The first call, and any call made more than the interval after the last immediate post,
         * is posted at once and replaces a pending run. Calls in between cancel the pending run
         * and reschedule it after the delay, so a burst leaves one pending run about 10 ms after
         * its last call. mLastPostTime moves only on immediate posts, so a steady stream still
         * gets one immediate post roughly every 20 ms.
         */
        void post() {
            long curTime = System.currentTimeMillis();
            if (mLastPostTime == -1) {
                mLastPostTime = curTime;
                PtrUtils.post(this);

            } else if (curTime - mLastPostTime > mIntervalExecTime) {
                mLastPostTime = curTime;
                PtrUtils.removeCallbacks(this);
                PtrUtils.post(this);
            } else {
                PtrUtils.removeCallbacks(this);
                PtrUtils.postDelayed(this, mDelayMillis);
            }
        }
    }
}
