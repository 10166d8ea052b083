/*
 * Turns fling gestures into WheelView scrolling, passing only the vertical fling velocity to the
 * wheel's scrollBy.
 */
package com.tencent.qshareanchor.widget.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private WheelView wheelView = null;

    public LoopViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        WheelView wheelView = this.wheelView;
        if (wheelView == null) {
            Intrinsics.throwNpe();
        }
        // A null wheel throws NullPointerException; returning true marks the fling as handled.
        wheelView.scrollBy(velocityY);
        return true;
    }
}
