/*
 * Restricts a RecyclerView to a RecyclerAdapter and typed layout managers, and owns the header and
 * footer lists that the adapter shows before and after the normal items. Every header or footer
 * add hands both lists to an attached adapter and refreshes it with notifyDataSetChanged2, and
 * setAdapter hands them to each new adapter. Callers give item positions without headers, and
 * scrolling, holder lookup and grid span sizing shift them by the header count. A scroll request
 * sets a flag that the next layout change consumes to notify an OnScrollToPositionListener.
 */
package com.tencent.qshareanchor.widget.recyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;

import java.util.ArrayList;
import java.util.List;

public class SamsRecyclerView extends RecyclerView implements RecyclerAdapter.IRecyclerViewCallBack{
    private RecyclerAdapter mAdapter;
    /**
     * Headers in display order. The list outlives adapters, so headers added before setAdapter
     * still appear.
     */
    private ArrayList<View> mHeaderView = new ArrayList<View>();
    private ArrayList<View> mFooterView = new ArrayList<View>();

    private boolean mRequestDisallowIntercept = false;
    private OnScrollToPositionListener mOnScrollToPositionListener;

    /**
     * Cleared by the layout listener only after it has notified a listener; with none registered
     * it stays set.
     */
    private boolean mScrollToCalled = false;

    public SamsRecyclerView(Context context) {
        super(context);
        init();
    }

    public SamsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SamsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Any layout change reported after a scroll request counts as that scroll having finished.
     */
    private void init(){
        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override public void onLayoutChange(View view, int l, int t, int r, int b, int old_l, int old_t, int old_r,
                    int old_b) {
                if (mScrollToCalled && mOnScrollToPositionListener != null) {
                    mOnScrollToPositionListener.onScrollToPositionFinished();
                    mScrollToCalled = false;
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Header, footer and span logic depend on RecyclerAdapter, so only the overload below
        // attaches an adapter.
        throw new UnsupportedOperationException("请继承使用RecyclerAdapter");
    }

    /**
     * The callback and lists are set before super.setAdapter, so the adapter holds them when the
     * view first queries it. Passing null detaches the adapter and keeps the lists.
     */
    public void setAdapter(RecyclerAdapter adapter) {
        if (adapter != null) {
            adapter.setRecyclerViewCallBack(this);
            adapter.setHeaderFooterViews(mHeaderView, mFooterView);
        }
        mAdapter = adapter;
        super.setAdapter(mAdapter);
    }

    /**
     * RecyclerView除了正常的列表item外,还能添加头尾不同的视图,设置的顺序是头部->正常item->尾部 添加头部视图
     *
     * @param v 向头部添加的视图
     */
    public void addHeaderView(View v) {
        if (v == null) {
            return;
        }
        //重复添加时先移除旧的，再加到末尾
        if (mHeaderView.contains(v)) {
            mHeaderView.remove(v);
        }
        // For headers [A, B], adding A again gives [B, A].
        mHeaderView.add(v);
        if (mAdapter != null) {
            mAdapter.setHeaderFooterViews(mHeaderView, mFooterView);
            mAdapter.notifyDataSetChanged2();
        }
    }

    /**
     * Each view moves to the end in list order, then the adapter refreshes once: headers [A, B, C]
     * plus [A, D] give [B, C, A, D].
     */
    public void addHeaderView(List<View> list) {
        if (PtrUtils.isEmpty(list)) {
            return;
        }
        for (View view : list) {

            if (mHeaderView.contains(view)) {
                mHeaderView.remove(view);
            }
            mHeaderView.add(view);
        }
        if (mAdapter != null) {
            mAdapter.setHeaderFooterViews(mHeaderView, mFooterView);
            mAdapter.notifyDataSetChanged2();
        }
    }

    /**
     * Returns true, and refreshes, only when an attached adapter reports removing the view; the
     * view leaves the local list either way.
     */
    public boolean removeHeaderView(View v) {
        boolean b = false;
        if (v != null && mHeaderView.size() > 0) {
            if (mAdapter != null && mAdapter.removeHeader(v)) {
                b = true;
                mAdapter.notifyDataSetChanged2();
            }

            mHeaderView.remove(v);
        }
        return b;
    }

    /**
     * Refreshes once if the adapter removed at least one view.
     */
    public void removeHeaderView(List<View> list) {
        if (PtrUtils.isEmpty(list)) {
            return;
        }
        boolean b = false;
        for (View view : list) {

            if (view != null && mHeaderView.size() > 0) {
                if (mAdapter != null && mAdapter.removeHeader(view)) {
                    b = true;
                }
                mHeaderView.remove(view);
            }
        }
        if (b) {
            mAdapter.notifyDataSetChanged2();
        }
    }

    /**
     * 设置对应的下标header的VISBLE属性
     */
    public void setHeaderViewVisible(int idx, boolean visible) {
        // Only the view's visibility changes and the adapter is not notified; out-of-range indices
        // are ignored.
        if (idx < 0 || idx >= mHeaderView.size()) {
            return;
        }
        View v = mHeaderView.get(idx);
        if (v == null) {
            return;
        }
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 添加尾部视图
     *
     * @param v 向尾部添加的视图
     */
    public void addFooterView(View v) {
        // Same move-to-end and refresh rules as addHeaderView.
        if (v == null) {
            return;
        }
        //重复添加时先移除旧的，再加到末尾
        if (mFooterView.contains(v)) {
            mFooterView.remove(v);
        }
        mFooterView.add(v);
        if (mAdapter != null) {
            mAdapter.setHeaderFooterViews(mHeaderView, mFooterView);
            mAdapter.notifyDataSetChanged2();
        }
    }

    /**
     * Same return and refresh rules as removeHeaderView.
     */
    public boolean removeFooterView(View v) {
        boolean b = false;
        if (v != null && mFooterView.size() > 0) {
            if (mAdapter != null && mAdapter.removeFooter(v)) {
                mAdapter.notifyDataSetChanged2();
                b = true;
            }
            mFooterView.remove(v);
        }
        return b;
    }

    /**
     * Reads the adapter directly, so one must be set first.
     */
    public int getCount() {
        return mAdapter.getItemCount();
    }

    public int getHeaderViewsCount() {
        return mHeaderView.size();
    }

    public int getFooterViewsCount() {
        return mFooterView.size();
    }

    /**
     * 是否有与给定视图id相同的头部视图或者尾部视图
     */
    @SuppressLint("ResourceType")
    public boolean findViewById(View view) {
        // Ids of zero or less, including View.NO_ID, never match. The lists are checked before
        // descendants, so a header or footer matches even when it is not in the view hierarchy.
        if (view == null || view.getId() <= 0) {
            return false;
        }
        for (View v : mHeaderView) {
            if (v.getId() == view.getId()) {
                return true;
            }
        }
        for (View v : mFooterView) {
            if (v.getId() == view.getId()) {
                return true;
            }
        }
        return findViewById(view.getId()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Active only after setRequestDisallowIntercept(true). ACTION_DOWN is compared with the
        // whole action, so a later finger's pointer-down does not reclaim the gesture.
        if (mRequestDisallowIntercept) {
            if (e.getPointerCount() > 1) {
                getParent().requestDisallowInterceptTouchEvent(false);//多点触摸交给上级View
            }

            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                getParent().requestDisallowInterceptTouchEvent(true);//取消所有父View拦截
            }
        }

        return super.onTouchEvent(e);
    }

    /**
     * 该方法不支持,在setGridLayoutManager设置
     *
     * @see #setGridLayoutManager(GridLayoutManager,
     * GridLayoutManager.SpanSizeLookup)
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
        throw new UnsupportedOperationException("请调用指明类型的setGridLayoutManager等");
    }

    /**
     * 自带的支持LinearLayoutManager
     */
    public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
    }

    /**
     * 自带的支持StaggeredGridLayoutManager
     */
    public void setStaggeredGridLayoutManager(StaggeredGridLayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
    }

    /**
     * 自带的支持GridLayoutManager
     */
    public void setGridLayoutManager(GridLayoutManager layoutManager) {
        setGridLayoutManager(layoutManager, null);
    }

    /**
     * 自带的支持GridLayoutManager
     */
    public void setGridLayoutManager(final GridLayoutManager layoutManager, final GridLayoutManager.SpanSizeLookup sizeLooc) {
        // The wrapper is installed only when both arguments are non-null; otherwise the manager's
        // existing lookup stays and headers get no full-width rule.
        if (layoutManager != null && sizeLooc != null) {
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < 0) {
                        return 0;
                    }
                    // With 3 spans, 2 headers, 10 items and 1 footer: positions 0–1 return 3, 2–11
                    // return sizeLooc(position − 2), 12 returns 3, and 13 and beyond return 0.
                    int spanCount = layoutManager.getSpanCount();
                    int headerCount = getHeaderViewsCount();
                    if (position < headerCount) {
                        return spanCount;
                    } else {
                        if (getAdapter() instanceof RecyclerAdapter) {
                            int innerItemCount = ((RecyclerAdapter) getAdapter()).getInnerItemCount();
                            if (position < headerCount + innerItemCount) {
                                position -= headerCount;
                                return sizeLooc.getSpanSize(position);
                            } else {
                                int footerCount = getFooterViewsCount();
                                if (footerCount > 0 && position < headerCount + innerItemCount + footerCount) {
                                    return spanCount;
                                }
                                return 0;
                            }
                        }
                    }
                    // Reached when no RecyclerAdapter is attached; the header offset is still
                    // removed.
                    return sizeLooc.getSpanSize(position - headerCount);

                }
            });
        }
        super.setLayoutManager(layoutManager);
    }

    /**
     * Scans attached children only, so an off-screen item yields null. With 2 headers, position 0
     * matches adapter position 2.
     */
    public ViewHolder getViewHolderByAdapterPosition(int position) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                ViewHolder holder = getChildViewHolder(child);
                if (holder != null && holder.getAdapterPosition() == getHeaderViewsCount() + position) {
                    return holder;
                }
            }
        }
        return null;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
    /**
     * 跳到跳过头部视图后的指定位置
     * @param position 不含头部视图的位置
     * @param offset 正值，偏移顶部的像素值
     *
     */
    public void scrollToPositionSkippingHeader(int position, int offset) {
        // Without an adapter nothing happens and no flag is set. With 3 headers, position 5 and
        // offset 20 go to adapter position 8, 20 pixels from the start edge. GridLayoutManager
        // takes this branch too, while StaggeredGridLayoutManager ignores the offset.
        if (mAdapter != null) {
            position += mAdapter.getHeaderViewsCount();
            if (getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
                lm.scrollToPositionWithOffset(position, offset);
            }else{
                scrollToPosition(position);
            }
            mScrollToCalled = true;
        }
    }

    public void setRequestDisallowIntercept(boolean requestDisallowIntercept) {
        mRequestDisallowIntercept = requestDisallowIntercept;
    }

    public void setOnScrollToPositionListener(OnScrollToPositionListener listener) {
        mOnScrollToPositionListener = listener;
    }

    @Override
    public void setRecyclerViewAnimator(RecyclerView.ItemAnimator animator) {
        setItemAnimator(animator);
    }

    /**
     * Called from the layout listener in init, at most once per scroll request.
     */
    public interface OnScrollToPositionListener {
        void onScrollToPositionFinished();

    }

}
