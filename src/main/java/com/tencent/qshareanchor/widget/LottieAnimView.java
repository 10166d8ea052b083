/*
 * Lottie animation view that resumes playback after being taken off and put back on a window.
 * onDetachedFromWindow records whether the animation was running at that moment, and
 * onAttachedToWindow replays it once if it is not already running, then clears the flag.
 */
package com.tencent.qshareanchor.widget;

import android.content.Context;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieAnimView extends LottieAnimationView {
  /**
   * Set only on detach while animating, and cleared only after onAttachedToWindow restarts
   * playback.
   */
  private boolean wasAnimatingWhenDetached;

  public LottieAnimView(@NotNull Context context) {
    this(context, null);
  }

  public LottieAnimView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LottieAnimView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Skipped when the animation is already running on reattach; in that case the flag stays set
    // until a later attach finds the animation stopped.
    if (this.wasAnimatingWhenDetached && !isAnimating()) {
      playAnimation();
      this.wasAnimatingWhenDetached = false;
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Checked before super.onDetachedFromWindow(), so the running state is read before the parent
    // class handles the detach.
    if (isAnimating()) {
      this.wasAnimatingWhenDetached = true;
    }
    super.onDetachedFromWindow();
  }
}
