/*
 * Makes smoothScrollToPosition use a LinearSmoothScroller that aligns the target item with the
 * start of the list. By default, an item reached by scrolling down would land at the bottom. Only
 * the vertical snap preference changes; other scrolling stays as in LinearLayoutManager.
 */
package com.tencent.qshareanchor.widget.recyclerview;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 用于在scrollToPosition的时候在想要item在顶部。
 */
public class SnappingLinearLayoutManager extends LinearLayoutManager {
    public SnappingLinearLayoutManager(Context context) {
        super(context);
    }

    @Override public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {
        public TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Scroll direction comes from the enclosing manager's own computeScrollVectorForPosition.
         */
        @Override public PointF computeScrollVectorForPosition(int targetPosition) {
            return SnappingLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        // 对齐到顶部
        @Override protected int getVerticalSnapPreference() {
            // -1 equals LinearSmoothScroller.SNAP_TO_START.
            return -1;
        }
    }
}
