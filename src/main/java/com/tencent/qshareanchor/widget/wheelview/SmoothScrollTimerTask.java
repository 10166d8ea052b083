/*
 * Moves a WheelView's totalScrollY toward a target offset in shrinking steps, one step per run,
 * each a tenth of the distance still remaining. The task keeps its progress between runs in
 * realTotalOffset and realOffset, and reads offset only on the first run. After each applied step
 * it sends message 1000 to the wheel's handler. When the remainder is within one unit, or a
 * non-looping wheel reaches an end, it calls the wheel's cancelFuture and sends message 3000
 * instead.
 */
package com.tencent.qshareanchor.widget.wheelview;

import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

import java.util.TimerTask;

public final class SmoothScrollTimerTask extends TimerTask {

    /**
     * Total distance to scroll. It is copied into realTotalOffset on the first run, so changing it
     * afterwards has no effect on the current scroll.
     */
    private int offset;

    private WheelView wheelView=null;

    private int realTotalOffset;//剩余待滚动的偏移

    /**
     * Step computed by the latest run; never zero after a run.
     */
    private int realOffset;

    public SmoothScrollTimerTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks that run has not yet loaded offset.
        realTotalOffset = Integer.MAX_VALUE;
        realOffset = 0;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final WheelView getWheelView() {
        return this.wheelView;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }

    public final void setWheelView(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    public final int getRealTotalOffset() {
        return this.realTotalOffset;
    }

    public final void setRealTotalOffset(int realTotalOffset) {
        this.realTotalOffset = realTotalOffset;
    }

    public final int getRealOffset() {
        return this.realOffset;
    }

    public final void setRealOffset(int realOffset) {
        this.realOffset = realOffset;
    }

    @Override
    public void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
// 每次滚动剩余偏移的十分之一
        realOffset = (int) ((float) realTotalOffset * 0.1F);

        // Truncation toward zero makes the step vanish once the remainder is under 10 in
        // magnitude, so it is forced to one unit in the remainder's direction. With offset 25 the
        // steps are 2, 2, 2, then 1 each run until the remainder is 1.
        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        // The finish check runs before the step is applied, so no step is taken once the remainder
        // is within one unit. A null wheel is skipped here, whereas the stepping branch below
        // throws NullPointerException.
        if (Math.abs(realTotalOffset) <= 1) {
            WheelView wheelView = this.wheelView;
            if (wheelView != null) {
                wheelView.cancelFuture();
            }
            WheelView wheelView1 = this.wheelView;
            if (wheelView1 != null) {
                Handler handler1 = wheelView1.getHandler();
                if (handler1 != null) {
                    handler1.sendEmptyMessage(3000);
                }
            }
        } else {
            WheelView wheelView2 = this.wheelView;
            if (wheelView2 == null) {
                Intrinsics.throwNpe();
            }
            WheelView wheelView3 = this.wheelView;
            if (wheelView3 == null) {
                Intrinsics.throwNpe();
            }
            // The step is applied before the bounds check, so the check sees the new position.
            wheelView2.setTotalScrollY(wheelView3.getTotalScrollY() + realOffset);
            WheelView wheelView4 = this.wheelView;
            if (wheelView4 == null) {
                Intrinsics.throwNpe();
            }

            // Non-looping wheels are bounded by top = -initPosition × itemHeight and bottom =
            // (count − 1 − initPosition) × itemHeight. For example, with height 40, init 2 and 5
            // items, the range is −80 to 80. A step that reaches either bound is undone and the
            // scroll ends.
            if (!wheelView4.isLoop()) {
                WheelView wheelView5 = this.wheelView;
                if (wheelView5 == null) {
                    Intrinsics.throwNpe();
                }
                float itemHeight = wheelView5.getItemHeight();
                WheelView wheelView6 = this.wheelView;
                if (wheelView6 == null) {
                    Intrinsics.throwNpe();
                }
                float top = (float) -wheelView6.getInitPosition() * itemHeight;
                WheelView wheelView7 = this.wheelView;
                float bottom;
                if (wheelView7 != null) {
                    bottom = (float) (wheelView7.getItemsCount() - 1 - wheelView7.getInitPosition()) * itemHeight;
                } else {
                    if (wheelView7 == null) {
                        Intrinsics.throwNpe();
                    }
                    bottom = (float) (-wheelView7.getInitPosition()) * itemHeight;
                }

                WheelView wheelView8 = this.wheelView;
                Float totalScrollY = wheelView8 != null ? wheelView8.getTotalScrollY() : null;
                if (totalScrollY == null) {
                    Intrinsics.throwNpe();
                }
                boolean outOfBounds = totalScrollY <= top;
                if (!outOfBounds) {
                    WheelView wheelView9 = this.wheelView;
                    if (wheelView9 == null) {
                        Intrinsics.throwNpe();
                    }
                    outOfBounds = wheelView9.getTotalScrollY() >= bottom;
                }
                if (outOfBounds) {
                    WheelView wheelView10 = this.wheelView;
                    if (wheelView10 != null) {
                        Float currentScrollY = wheelView10 != null ? wheelView10.getTotalScrollY() : null;
                        if (currentScrollY == null) {
                            Intrinsics.throwNpe();
                        }
                        float scrollY = currentScrollY;
                        wheelView10.setTotalScrollY(scrollY - (float) realOffset);
                    }

                    WheelView wheelView11 = this.wheelView;
                    if (wheelView11 != null) {
                        wheelView11.cancelFuture();
                    }

                    WheelView wheelView12 = this.wheelView;
                    if (wheelView12 != null) {
                        Handler handler2 = wheelView12.getHandler();
                        if (handler2 != null) {
                            handler2.sendEmptyMessage(3000);
                        }
                    }
                    // Returning here leaves realTotalOffset unreduced for the undone step.
                    return;
                }
            }
            WheelView wheelView13 = this.wheelView;
            if (wheelView13 != null) {
                Handler handler3 = wheelView13.getHandler();
                if (handler3 != null) {
                    handler3.sendEmptyMessage(1000);
                }
            }

            // Reduced only after a step that stayed in bounds; since the step shares the
            // remainder's sign, the magnitude shrinks each run.
            realTotalOffset -= realOffset;
        }
    }
}
