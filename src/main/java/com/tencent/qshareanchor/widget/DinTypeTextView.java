/*
 * A text view that applies the app's bundled bold font resource as its typeface; the one- and
 * two-argument constructors chain to the three-argument one, which sets the font after the
 * superclass has initialised.
 */
package com.tencent.qshareanchor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.tencent.qshareanchor.R;

public final class DinTypeTextView extends AppCompatTextView {
    public DinTypeTextView(Context context) {
        this(context, null);
    }

    public DinTypeTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DinTypeTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setTypeface(ResourcesCompat.getFont(context, R.font.din_alternate_bold_qshare));
    }
}
