package com.tencent.qshareanchor.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A vertical picker wheel: the rows come from a WheelAdapter and the row in the middle is the
 * current item. Dragging moves the rows, a fling keeps them moving and slows down, and a
 * SmoothScrollTimerTask then settles the nearest row in the middle, after which the listener
 * receives the new index.
 *
 * The scroll state is initPosition (the row that was current when it was last set) plus
 * totalScrollY, the distance scrolled since, in pixels; one row is itemHeight pixels.
 */
public class WheelView extends View {

    /** The handler message that redraws the wheel. */
    public static final int WHAT_INVALIDATE = 1000;
    /** The handler message that settles the nearest row in the middle after a fling. */
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    /** The handler message that reports the current item to the listener. */
    public static final int WHAT_ITEM_SELECTED = 3000;

    private static final int DEFAULT_ITEMS_VISIBLE = 7;
    private static final float LINE_SPACING = 2.4f;

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    private int itemsVisible = DEFAULT_ITEMS_VISIBLE;
    private int initPosition;
    private volatile float totalScrollY;
    private float itemHeight;
    private float previousY;

    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final GestureDetector gestureDetector;
    private ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private volatile ScheduledFuture<?> future;

    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        switch (msg.what) {
            case WHAT_INVALIDATE:
                invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                smoothScroll();
                break;
            case WHAT_ITEM_SELECTED:
                invalidate();
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(getCurrentItem());
                }
                break;
            default:
                return false;
        }
        return true;
    });

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics());
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextSize(textSize * 1.1f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#E5E5E5"));
        dividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
        itemHeight = textSize * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
    }

    public final boolean isLoop() {
        return isLoop;
    }

    public final boolean isCyclic() {
        return isLoop;
    }

    public final void setItemsVisible(int visibleCount) {
        this.itemsVisible = visibleCount;
        requestLayout();
    }

    public final WheelAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Keeps the current index; an index past the new last row shows the last row.
     */
    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        if (getItemsCount() > 0) {
            clampScroll();
        }
        invalidate();
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Shows the row at index in the middle at once and stops any scroll; the listener is not
     * called.
     */
    public final void setCurrentItem(int index) {
        cancelFuture();
        this.initPosition = index;
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * The index of the row nearest the middle, always a valid index of the adapter (0 when it is
     * empty): on a cyclic wheel it wraps round, otherwise it stops at the first and last row.
     */
    public final int getCurrentItem() {
        return indexFor(Math.round(itemHeight > 0 ? totalScrollY / itemHeight : 0f));
    }

    public final int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * The wheel's own handler, which the scroll tasks send their messages to (see the WHAT_
     * constants).
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Flings the wheel with velocityY (pixels a second, positive downwards, which brings the
     * earlier rows into view); it slows down and then settles on a row.
     */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        future = executor().scheduleWithFixedDelay(new InertiaTask(velocityY), 0, 10, TimeUnit.MILLISECONDS);
    }

    /** Moves the nearest row into the middle; the task reports it when done. */
    private void smoothScroll() {
        cancelFuture();
        int offset = 0;
        if (itemHeight > 0) {
            float inRow = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
            offset = (int) (inRow > itemHeight / 2 ? itemHeight - inRow : -inRow);
        }
        future = executor().scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    private ScheduledExecutorService executor() {
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        return executor;
    }

    private int indexFor(int change) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + change;
        if (isLoop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** Keeps a wheel that does not loop between its first and last row. */
    private boolean clampScroll() {
        if (isLoop) {
            return false;
        }
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        if (totalScrollY < top) {
            totalScrollY = top;
            return true;
        }
        if (totalScrollY > bottom) {
            totalScrollY = Math.max(top, bottom);
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textSize = outerPaint.getTextSize();
        int desiredHeight = (int) (textSize * LINE_SPACING * itemsVisible);
        int height = resolveSize(desiredHeight, heightMeasureSpec);
        int width = resolveSize((int) (textSize * 6), widthMeasureSpec);
        // A fixed height is shared out among the visible rows.
        itemHeight = itemsVisible > 0 ? (float) height / itemsVisible : textSize * LINE_SPACING;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float inRow = totalScrollY - change * itemHeight;
        int half = itemsVisible / 2;
        float centerTop = (getHeight() - itemHeight) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, dividerPaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, dividerPaint);
        for (int i = -half - 1; i <= half + 1; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float top = centerTop + i * itemHeight - inRow;
            boolean center = Math.abs(top - centerTop) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = top + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(getContentText(adapter.getItem(index)), centerX, baseline, paint);
        }
    }

    private String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                previousY = event.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A fling settles by itself once it has slowed down.
                if (!flung) {
                    smoothScroll();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        executor.shutdownNow();
    }

    /**
     * Each run moves the wheel by the distance the velocity covers in 10 ms and slows it down;
     * when it is slow, or a wheel that does not loop reaches an end, the nearest row is settled.
     */
    private final class InertiaTask implements Runnable {
        private float velocity;

        InertiaTask(float velocityY) {
            // At most 2000 pixels a second.
            this.velocity = Math.max(-2000f, Math.min(2000f, velocityY));
        }

        @Override
        public void run() {
            if (Math.abs(velocity) <= 20f) {
                cancelFuture();
                handler.sendEmptyMessage(WHAT_SMOOTH_SCROLL);
                return;
            }
            totalScrollY -= velocity * 10f / 1000f;
            if (clampScroll()) {
                velocity = 0f;
            }
            velocity *= 0.92f;
            handler.sendEmptyMessage(WHAT_INVALIDATE);
        }
    }
}
