package com.tencent.qshareanchor.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Adapter positions run headers first, then inner items, then footers. Subclasses work in inner
 * positions and use the methods ending in 2, which add the header offset for them.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    public static final String TAG = "RecyclerAdapter";

    /**
     * Held weakly, so the adapter does not keep the callback's owner alive. Once that owner is
     * collected, setRecyclerAnimator does nothing.
     */
    private WeakReference<IRecyclerViewCallBack> mRecyclerViewCallBackReference;

    /**
     * header view.
     */
    private ArrayList<View> mHeaderView = new ArrayList<>();
    /**
     * footer view.
     */
    private ArrayList<View> mFooterView = new ArrayList<>();

    /**
     * set header footer views.
     * @param headerView header view
     * @param footerView footer view
     */
    public void setHeaderFooterViews(ArrayList<View> headerView, ArrayList<View> footerView) {
        // Copies into the adapter's own lists, so later changes to the passed lists have no
        // effect. No notify is sent here, so shown positions update only after a notify call.
        mHeaderView.clear();
        if (headerView != null) {
            mHeaderView.addAll(headerView);
        }
        mFooterView.clear();
        if (footerView != null) {
            mFooterView.addAll(footerView);
        }
    }

    /**
     * remove header view.
     * @param headerView header view
     * @return return true if remove success
     */
    public boolean removeHeader(View headerView) {
        // Removing a header shifts every later position, but no notify is sent here.
        if (headerView != null && mHeaderView.contains(headerView)) {
            mHeaderView.remove(headerView);
            return true;
        }
        return false;
    }

    /**
     * remove footer view.
     * @param footerView footer view
     * @return return true if remove success
     */
    public boolean removeFooter(View footerView) {
        if (footerView != null && mFooterView.contains(footerView)) {
            mFooterView.remove(footerView);
            return true;
        }
        return false;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers and footers each use a single view type and get an empty FrameLayout. The real
        // view is attached in onBindViewHolder, so one holder can host any header or footer. Inner
        // view types must differ from these two.
        if (viewType == getLocalRecyclerHeaderViewType() || viewType == getLocalRecyclerFooterViewType()) {
            FrameLayout frameLayout = new FrameLayout(parent.getContext());
            frameLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ExtraViewHolder(frameLayout);
        } else {
            ViewHolder viewHolder = onCreateInnerViewHolder(parent, viewType);
            if (viewHolder != null && viewHolder.itemView != null) {
                // Replaces any layout params the subclass set on itemView with
                // getItemViewLayoutParams.
                viewHolder.itemView.setLayoutParams(getItemViewLayoutParams(viewType));
            }
            return viewHolder;
        }
    }

    public abstract int getLocalRecyclerHeaderViewType();
    public abstract int getLocalRecyclerFooterViewType();
    public abstract ViewHolder onCreateInnerViewHolder(ViewGroup parent, int viewType);

    /**
     * return the layout params of Recycler item view.
     * @return layout params of item view
     */
    protected RecyclerView.LayoutParams getItemViewLayoutParams(int viewType) {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (position < 0) {
            return;
        }
        int headerViewCount = getHeaderViewsCount();
        // With h headers, n inner items and f footers, positions are 0..h-1, h..h+n-1 and
        // h+n..h+n+f-1. For example, with h=2, n=5 and f=1, position 6 binds inner item 4 and
        // position 7 binds footer 0.
        if (position < headerViewCount) {
            if (holder instanceof ExtraViewHolder) {
                ((ExtraViewHolder) holder).setView(mHeaderView.get(position));
            }
            return;
        }
        int innerCount = getInnerItemCount();
        if (position < headerViewCount + innerCount) {
            onBindInnerViewHolder(holder, position - headerViewCount);
            return;
        }
        int footCount = getFooterViewsCount();
        if (footCount > 0 && position < innerCount + footCount + headerViewCount) {
            if (holder instanceof ExtraViewHolder) {
                ((ExtraViewHolder) holder).setView(mFooterView.get(position - innerCount - headerViewCount));
            }
            return;
        }
    }

    public abstract void onBindInnerViewHolder(ViewHolder holder, int innerPosition);
    public abstract int getInnerItemCount();

    @Override
    public int getItemCount() {
        return getInnerItemCount() + getFooterViewsCount() + getHeaderViewsCount();
    }

    @Override
    public final int getItemViewType(int position) {
        // Negative or out-of-range positions map to -1.
        if (position < 0) {
            return -1;
        }
        int headerViewCount = getHeaderViewsCount();
        if (position < headerViewCount) {
            return getLocalRecyclerHeaderViewType();
        }
        int innerCount = getInnerItemCount();
        if (position < headerViewCount + innerCount) {
            return getInnerItemViewType(position - headerViewCount);
        }
        int footCount = getFooterViewsCount();
        if (footCount > 0 && position < innerCount + footCount + headerViewCount) {
            return getLocalRecyclerFooterViewType();
        }
        return -1;
    }

    public abstract int getInnerItemViewType(int innerPosition);
    public abstract int getInnerViewTypeCount();

    /**
     * get footer view counts.
     * @return view counts
     */
    public int getFooterViewsCount() {
        return mFooterView.size();
    }

    /**
     * get header views count.
     * @return view counts
     */
    public int getHeaderViewsCount() {
        return mHeaderView.size();
    }

    class ExtraViewHolder extends ViewHolder {

        public ViewGroup wrapperView;

        public ExtraViewHolder(ViewGroup layout) {
            super(layout);
            wrapperView = layout;
        }

        public void setView(View view) {
            // Does nothing when the view is already shown. A view can have only one parent, so it
            // is first detached from any earlier wrapper, including a recycled holder that still
            // shows it.
            if (wrapperView != null && view != null && wrapperView.getChildAt(0) != view) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                wrapperView.removeAllViews();
                wrapperView.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * get the inner position(which position is your adapter)<br />
     * use this method, if you attached header views or footer views to the adapter.<br />
     * <hr/>
     * please overwrite this method, and use your adapter.<br />
     * some adapter you may use {@link androidx.recyclerview.widget.RecyclerView#getAdapter()}
     *
     * @param holder the holder you need
     * @return inner position
     */
    public int getInnerAdapterPosition(ViewHolder holder) {
        // Returns -1 for a null holder. The result is negative for header holders and for holders
        // with no adapter position.
        return holder != null ? holder.getAdapterPosition() - getHeaderViewsCount() : -1;
    }

    /**
     * Follows View.mAttachInfo, then mViewRootImpl, then mLayoutRequested by reflection. Returns
     * true whenever a step fails or a field is missing.
     */
    private boolean isInLayout(RecyclerView recyclerView) {
        try {
            Object mAttachInfo = PtrUtils.getField(View.class, "mAttachInfo", recyclerView);
            if (mAttachInfo != null) {
                Object mViewRootImpl = PtrUtils.getField(Class.forName("android.view.View$AttachInfo"),
                        "mViewRootImpl", mAttachInfo);
                if (mViewRootImpl != null) {
                    Object mLayoutRequested = PtrUtils.getField(Class.forName("android.view.ViewRootImpl"),
                            "mLayoutRequested", mViewRootImpl);
                    if (mLayoutRequested instanceof Boolean) {
                        return (Boolean)mLayoutRequested;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return true;
    }

    public void notifyDataSetChanged2() {
        notifyDataSetChanged();
    }

    /**
     * Takes an inner position, not an adapter position.
     */
    public final void notifyItemChanged2(int position) {
        notifyItemRangeChanged2(position, 1);
    }

    public final void notifyItemRangeChanged2(int positionStart, int itemCount) {
        // Inner positions are shifted by the header count. For example, with 2 headers, inner item
        // 3 is adapter position 5.
        notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
    }

    public final void notifyItemRangeInserted2(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
    }

    public final void notifyItemRemoved2(int position) {
        notifyItemRangeRemoved2(position, 1);
    }

    public final void notifyItemRangeRemoved2(int positionStart, int itemCount) {
        notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
    }

    /**
     * set the item animator of recycle view.
     * @param animator animator ro set
     */
    protected void setRecyclerAnimator(RecyclerView.ItemAnimator animator) {
        if (mRecyclerViewCallBackReference != null && mRecyclerViewCallBackReference.get() != null) {
            mRecyclerViewCallBackReference.get().setRecyclerViewAnimator(animator);
        }
    }

    /**
     * interface to implements this method, use this method to get the RecyclerView instance.
     * @param recyclerViewCallBack Recycler View Call back
     */
    public void setRecyclerViewCallBack(IRecyclerViewCallBack recyclerViewCallBack) {
        // A null callback is ignored and the earlier one is kept.
        if (recyclerViewCallBack != null) {
            mRecyclerViewCallBackReference = new WeakReference<IRecyclerViewCallBack>(recyclerViewCallBack);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders with StaggeredGridLayoutManager params reach
        // handleLayoutIfStaggeredGridLayout.
        if (isStaggeredGridLayout(holder)) {
            handleLayoutIfStaggeredGridLayout(holder, holder.getLayoutPosition());
        }
    }

    /**
     * the recyclerview is StaggeredGridLayoutManager.LayoutParams true if it is
     * show header view or footer view.
     * @param holder the holder you need
     * @return is this page need support header or footer view.
     */
    private boolean isStaggeredGridLayout(ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            return true;
        }
        return false;
    }

    /**
     * when recyclerView->item view are type of Header or footer. item view<br />
     * will set to be auto fill the recyclerView fill the parent.
     * @param holder ViewHolder
     * @param position position of view holder
     */
    protected void handleLayoutIfStaggeredGridLayout(ViewHolder holder, int position) {
        // Uses the layout position at attach time, and only ExtraViewHolder instances match. The
        // cast below relies on the caller having checked the params type.
        if (isHeader(holder, position) || isFooter(holder, position)) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams)
                    holder.itemView.getLayoutParams();
            p.setFullSpan(true);
        }
    }

    private boolean isHeader(ViewHolder holder, int position) {
        return position < getHeaderViewsCount() && holder instanceof ExtraViewHolder;
    }

    private boolean isFooter(ViewHolder holder, int position) {
        int headerCount = getHeaderViewsCount();
        int innerCount = getInnerItemCount();
        int footCount = getFooterViewsCount();
        if (footCount > 0 && position < innerCount + footCount + headerCount
                && holder instanceof ExtraViewHolder) {
            return true;
        }
        return false;
    }

    public interface IRecyclerViewCallBack {

        /**
        * set recyclerView's animator up<br />
        * just see {@link RecyclerAdapter#setRecyclerAnimator(RecyclerView.ItemAnimator)}<br />
        *
        * @param animator item animator
        */
       void setRecyclerViewAnimator(RecyclerView.ItemAnimator animator);
    }

}
