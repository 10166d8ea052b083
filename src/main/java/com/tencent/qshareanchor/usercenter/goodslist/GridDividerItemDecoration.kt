/*
 * Offsets each grid item according to whether it sits in the first span. In a two-column grid, the
 * outer edges get margin and the gap between the columns is two times space; with the defaults
 * that is 10dp outside and 5+5=10dp between.
 */
package com.tencent.qshareanchor.usercenter.goodslist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qshareanchor.utils.DisplayUtil

/**
 * 宫格 RecyclerView 的间距：第一列左侧留 margin、右侧留 space，
 * 其余列左侧留 space、右侧留 margin，每个 item 底部留 marginBottom。
 */
class GridDividerItemDecoration(
    var margin: Int = DisplayUtil.dpToPx(10),
    var marginBottom: Int = DisplayUtil.dpToPx(10),
    var space: Int = DisplayUtil.dpToPx(5)
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast requires the RecyclerView to use GridLayoutManager; any other layout params
        // throw ClassCastException.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

        // With more than two spans, every span after the first gets the last column's offsets.
        if (layoutParams.spanIndex == 0) {
            outRect.left = margin
            outRect.right = space
        } else {
            outRect.left = space
            outRect.right = margin
        }
        outRect.bottom = marginBottom
    }
}
