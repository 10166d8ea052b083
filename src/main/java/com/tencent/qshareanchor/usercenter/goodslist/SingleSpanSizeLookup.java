/*
 * Span-size rule for the goods grid; with the activity's two-span layout manager, two items sit in
 * each row.
 */
package com.tencent.qshareanchor.usercenter.goodslist;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    SingleSpanSizeLookup() {
    }

    // Every item takes a single column.
    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
