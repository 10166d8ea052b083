/*
 * A LineHeightSpan that enforces a minimum line height by widening the font metrics. It never
 * shrinks a line. verticalAlignment 2 (ALIGN_CENTER) splits the extra space above and below, 3
 * (ALIGN_TOP) adds it all below, and any other value adds it all above.
 */
package com.tencent.qshareanchor.base.kext;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KtxLineHeightSpan implements LineHeightSpan {

    private final int height;
    private final int verticalAlignment;
        
    public static final int ALIGN_CENTER = 2;
    /**
     * Holds no members; it only groups the alignment constants.
     */
    public static final KtxLineHeightSpan.Companion Companion = new KtxLineHeightSpan.Companion((DefaultConstructorMarker)null);
    public static final int ALIGN_TOP = 3;

    public KtxLineHeightSpan(int height, int verticalAlignment) {
        this.height = height;
        this.verticalAlignment = verticalAlignment;
    }

    public final int getHeight() {
        return height;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end,
            int spanstartv, int v, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        // The current line height measured from the start of the span. Example: height 60, v equal
        // to spanstartv, descent 10 and ascent -40 give 50, so delta1 is 10. Centred, that becomes
        // descent 15 and ascent -45. Integer halving drops a pixel when delta1 is odd: 11 adds
        // only 5 on each side.
        int actualAscent = v + fm.descent - fm.ascent - spanstartv;
        int delta1 = height - actualAscent;
        if(delta1 > 0) {
            switch(this.verticalAlignment) {
                case 2:
                    fm.descent += delta1 / 2;
                    fm.ascent -= delta1 / 2;
                    break;
                case 3:
                    fm.descent += delta1;
                    break;
                default:
                    fm.ascent -= delta1;
            }
        }

        // The same padding is repeated for top and bottom, measured with the ascent and descent
        // already grown above, so these outer bounds also reach the height.
        actualAscent = v + fm.bottom - fm.top - spanstartv;
        int delta2 = height - actualAscent;
        if(delta2 > 0) {
            switch(this.verticalAlignment) {
                case 2:
                    fm.bottom += delta2 / 2;
                    fm.top -= delta2 / 2;
                    break;
                case 3:
                    fm.bottom += delta2;
                    break;
                default:
                    fm.top -= delta2;
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
