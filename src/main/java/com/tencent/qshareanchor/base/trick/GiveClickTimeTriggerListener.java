/*
 * A click listener that fires its callback only after a run of quick taps. Each click within 500
 * ms of the previous one adds to a count, and a slower click resets the count to one. Once the
 * count reaches givenTime, every further quick click also invokes the callback, because the count
 * is not reset after firing.
 */
package com.tencent.qshareanchor.base.trick;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiveClickTimeTriggerListener implements View.OnClickListener {
    private final int givenTime;
    private final Function1<View, Unit> listener;
    private long clickTime;
    private int clickCount;
    
    /**
     * This is the Kotlin default-argument constructor. When bit 0 of mask is set, givenTime
     * becomes 1, so the callback fires on every click.
     */
    public GiveClickTimeTriggerListener(int givenTime, Function1 listener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 1 : givenTime, listener);
    }
    
    public final int getGivenTime() {
        return this.givenTime;
    }
    
    public final Function1<View, Unit> getListener() {
        return this.listener;
    }
    
    public final long getClickTime() {
        return this.clickTime;
    }
    
    public final void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }
    
    public final int getClickCount() {
        return this.clickCount;
    }
    
    public final void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
    
    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // clicks more than 500 ms apart restart the count
        if (System.currentTimeMillis() - this.clickTime > (long) 500) {
            this.clickCount = 1;
        } else {
            this.clickCount++;
        }
        
        // The time is recorded after the gap check, so each gap is measured from the previous
        // click, not from the first click of the run. Example with givenTime 3: clicks at 0, 300
        // and 700 ms give counts 1, 2 and 3, and the callback fires on the third.
        this.clickTime = System.currentTimeMillis();
        if (this.clickCount >= this.givenTime) {
            this.listener.invoke(v);
        }
        
    }
    
    public GiveClickTimeTriggerListener(int givenTime, Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.givenTime = givenTime;
        this.listener = (Function1) listener;
    }

}
