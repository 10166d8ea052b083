/*
 * Shows a live-stream status badge that switches between a "preview" label and a "live" label,
 * with an optional assistant label and a name text. The constructors inflate
 * R.layout.widget_live_state_ing into the frame itself. setTxt waits until the badge row has been
 * laid out, then indents the first line of the name text by the row's width, so the text starts
 * beside the badge and any wrapped lines start under it.
 */
package com.tencent.qshareanchor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tencent.qshareanchor.R;
import com.tencent.qshareanchor.base.kext.ViewExtKt;
import com.tencent.qshareanchor.utils.CodeUtil;

public final class LiveStateingView extends FrameLayout {
  private static final class LineCountMarginSpan implements LeadingMarginSpan.LeadingMarginSpan2 {
    private final int lines;
    private final int margin;

    public LineCountMarginSpan(int lines, int margin) {
      this.lines = lines;
      this.margin = margin;
    }

    public final int getLines() {
      return this.lines;
    }

    public final int getMargin() {
      return this.margin;
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
    }

    @Override
    public int getLeadingMargin(boolean first) {
      return first ? this.margin : 0;
    }

    @Override
    public int getLeadingMarginLineCount() {
      return this.lines;
    }
  }

  /**
   * Bit 2 of i makes attrs null, and bit 4 makes defStyleAttr 0; for example, the one-argument
   * constructor passes 6 (2 | 4), so both are replaced by their defaults.
   */
  public LiveStateingView(Context context, AttributeSet attrs, int defStyleAttr, int i, DefaultConstructorMarker defaultConstructorMarker) {
    this(context, (i & 2) != 0 ? (AttributeSet) null : attrs, (i & 4) != 0 ? 0 : defStyleAttr);
  }

  public LiveStateingView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    LayoutInflater.from(context).inflate(R.layout.widget_live_state_ing, this, true);
  }

  /**
   * Only a state of 1 shows the preview label; every other value, including unknown codes, shows
   * the live label, and the other label is always hidden.
   */
  public final void setTate(int state) {
    if (state == 1) {
      TextView textView = findViewById(R.id.iv_state_pre);
      Intrinsics.checkExpressionValueIsNotNull(textView, "iv_state_pre");
      ViewExtKt.visible(textView);
      TextView textView2 = findViewById(R.id.iv_live_state_ing);
      Intrinsics.checkExpressionValueIsNotNull(textView2, "iv_live_state_ing");
      ViewExtKt.gone(textView2);
    } else {
      TextView textView3 = findViewById(R.id.iv_live_state_ing);
      Intrinsics.checkExpressionValueIsNotNull(textView3, "iv_live_state_ing");
      ViewExtKt.visible(textView3);
      TextView textView4 = findViewById(R.id.iv_state_pre);
      Intrinsics.checkExpressionValueIsNotNull(textView4, "iv_state_pre");
      ViewExtKt.gone(textView4);
    }
  }

  public final void setAssistant(boolean hasAssistant) {
    TextView textView = findViewById(R.id.iv_assistant);
    Intrinsics.checkExpressionValueIsNotNull(textView, "iv_assistant");
    // 0 and 8 are View.VISIBLE and View.GONE, so a false value also removes the label from the
    // layout.
    textView.setVisibility(hasAssistant ? 0 : 8);
  }

  private final String getLiveStateTxt(int state) {
    return state != 1 ? state != 2 ? state != 4 ? "" : CodeUtil.getStringFromResource(R.string.live_state_ing) : CodeUtil.getStringFromResource(R.string.live_state_ing) : CodeUtil.getStringFromResource(R.string.home_live_plan_predict);
  }

  public final void setTxt(@NotNull String text) {
    Intrinsics.checkParameterIsNotNull(text, "text");
    ((LinearLayout) findViewById(R.id.live_state_content)).post(new Runnable() {
      @Override
      public final void run() {
        LinearLayout linearLayout = LiveStateingView.this.findViewById(R.id.live_state_content);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "live_state_content");
        int width = linearLayout.getWidth();
        SpannableString spannableString = new SpannableString(text);
        // LeadingMarginSpan.Standard(first, rest) indents only the first line; for example, a
        // 120-pixel badge row gives a 130-pixel first-line indent and no indent for wrapped lines.
        // If the row has not been measured yet, the width is 0 and the indent is only 10 pixels.
        spannableString.setSpan(new LeadingMarginSpan.Standard(width + 10, 0), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView textView = LiveStateingView.this.findViewById(R.id.live_state_tv_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "live_state_tv_name");
        textView.setText(spannableString);
      }
    });
  }

  public LiveStateingView(@NotNull Context context) {
    this(context, null, 0, 6, null);
  }

  public LiveStateingView(@NotNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }
}
