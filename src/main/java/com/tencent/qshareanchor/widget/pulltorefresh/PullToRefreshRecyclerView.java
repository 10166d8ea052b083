/*
 * Wraps a SamsRecyclerView in the pull-to-refresh base view, supplying the header and footer
 * loading layouts, scroll helpers and the checks the base uses to decide when a pull down or an
 * automatic footer load may start. On each scroll-state change the inner listener calls
 * checkAutoLoad, which marks the footer refreshing and fires the footer callback once the last
 * item is visible. Poster data stored through setPosterInfo or updatePoster is pushed into
 * PosterLoadingLayout or SamsLoadingLayout headers, and its background color flows through
 * updateBgColor to this container, the list and the header. A shared size listener re-measures the
 * header after a poster change and resets padding. A lock flag decides whether child requests to
 * block touch interception stay in this view or go straight to its parent.
 */
package com.tencent.qshareanchor.widget.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qshareanchor.widget.pulltorefresh.base.BaseLoadingLayout;
import com.tencent.qshareanchor.widget.pulltorefresh.base.PullToRefreshRecyclerBaseView;
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;
import com.tencent.qshareanchor.widget.recyclerview.RecyclerAdapter;
import com.tencent.qshareanchor.widget.recyclerview.SamsRecyclerView;
import com.tencent.qshareanchor.widget.recyclerview.SnappingLinearLayoutManager;

import java.util.List;

/***
 * PullToRefresh for Recycler
 */
public class PullToRefreshRecyclerView extends PullToRefreshRecyclerBaseView<SamsRecyclerView> {
    /**
     * Footer texts read from XML; they are passed only to the ClassicLoadingLayout built for
     * header mode 20.
     */
    protected String mPullUpLabel;
    protected String mReleaseLabel;
    protected String mPageOverLabel;
    /**
     * Poster currently applied or waiting to be applied to the header layouts; may be null, which
     * hides the banner.
     */
    protected PosterInfo mLoadingPoster;
    /**
     * Last non-empty color string given to updateBgColor(String); null means the default
     * background is in effect.
     */
    private String mLastPullColor;
    /**
     * Created lazily and shared by whichever header layout accepts it, so both header types
     * re-measure the same way.
     */
    private OnSizeChangeListener mHeaderChange;

    private  RecyclerView.OnScrollListener mInnerRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy){
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView v, int scrollState){
            // Runs on every state change, including idle, so a fling that stops at the bottom
            // still triggers the footer load.
            checkAutoLoad();
            super.onScrollStateChanged(v, scrollState);
        }
    };
    //是否允许设置父容器disallow属性
    private boolean mNotChangeParentGroupFlags = false;
    //是否屏蔽Poster
    protected boolean mPosterEnable = true;

    public PullToRefreshRecyclerView(Context context) {
        super(context);
        init();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Registering here makes automatic footer loading work with no extra setup by the caller.
        mRefreshableView.addOnScrollListener(mInnerRecyclerViewOnScrollListener);
        SnappingLinearLayoutManager layoutManager = new SnappingLinearLayoutManager(PullToRefreshConfig.getAppContext());
        mRefreshableView.setLinearLayoutManager(layoutManager);
        // No item animator, so adapter updates are drawn at once without change animations.
        mRefreshableView.setItemAnimator(null);
        // Calls the int overload, which only sets the inner list's background.
        updateBgColor(Color.WHITE);
    }

    @Override
    protected void readAttribute(Context context, TypedArray a){
        // Each label is replaced only when the attribute is present, so a missing attribute leaves
        // any earlier value.
        if (a.hasValue(R.styleable.PullToRefresh_pull_up_label)) {
            mPullUpLabel = a.getString(R.styleable.PullToRefresh_pull_up_label);
        }
        if (a.hasValue(R.styleable.PullToRefresh_release_label)) {
            mReleaseLabel = a.getString(R.styleable.PullToRefresh_release_label);
        }
        if (a.hasValue(R.styleable.PullToRefresh_page_over_label)) {
            mPageOverLabel = a.getString(R.styleable.PullToRefresh_page_over_label);
        }
    }

    @Override
    protected void setAttribute(TypedArray a) {
        super.setAttribute(a);
        // Reset before reading so a missing themeEnable attribute means posters are on.
        mPosterEnable = true;
        if(a.hasValue(R.styleable.PullToRefresh_themeEnable)) {
            mPosterEnable = a.getBoolean(R.styleable.PullToRefresh_themeEnable, true);
        }
        if(a.hasValue(R.styleable.PullToRefresh_headerTextColor)) {
            // The opaque black fallback is only used if the attribute exists but cannot be read as
            // a color, since hasValue was checked first.
            int textColor = a.getColor(R.styleable.PullToRefresh_headerTextColor, 0xFF000000);
            // Applied to whichever concrete header type is present; header types other than the
            // two checked here ignore the text color.
            if(mHeaderLayout != null && mHeaderLayout instanceof PosterLoadingLayout) {
                ((PosterLoadingLayout) mHeaderLayout).setLoadingTextColor(textColor);
            }
            //增加samsLoadingLayout的处理
            if(mHeaderLayout != null && mHeaderLayout instanceof SamsLoadingLayout) {
                ((SamsLoadingLayout) mHeaderLayout).setLoadingTextColor(textColor);
            }
            if(mFooterLayout != null && mFooterLayout instanceof ClassicLoadingLayout) {
                ((ClassicLoadingLayout)mFooterLayout).setLoadingTextColor(textColor);
            }
        }
        if(a.hasValue(R.styleable.PullToRefresh_headerTextSize)) {
            // getDimension returns pixels after unit conversion; the 11 fallback is only used if
            // the value cannot be read.
            float textSize = a.getDimension(R.styleable.PullToRefresh_headerTextSize, 11);
            if (mHeaderLayout != null && mHeaderLayout instanceof PosterLoadingLayout) {
                ((PosterLoadingLayout) mHeaderLayout).setLoadingTextSize(textSize);
            }
            //增加samsLoadingLayout的处理
            if(mHeaderLayout != null && mHeaderLayout instanceof SamsLoadingLayout) {
                ((SamsLoadingLayout) mHeaderLayout).setLoadingTextSize(textSize);
            }
            if(mFooterLayout != null && mFooterLayout instanceof ClassicLoadingLayout) {
                ((ClassicLoadingLayout)mFooterLayout).setLoadingTextSize(textSize);
            }
        }
    }

    @Override
    protected void initHeaderLoadingLayout(Context context, TypedArray attrs){
        super.initHeaderLoadingLayout(context, attrs);
        // The size listener is wired only for direction 17; for other directions header height is
        // not recomputed after poster changes.
        if(mDirection == 17) {
            if (mHeaderLayout != null && mHeaderLayout instanceof PosterLoadingLayout) {
                //条幅处理
                initOnHeaderSizeChangeListener();
                ((PosterLoadingLayout) mHeaderLayout).setOnSizeChangeListener(mHeaderChange);
            }
            //增加samsLoadingLayout的处理
            if(mHeaderLayout != null && mHeaderLayout instanceof SamsLoadingLayout) {
                //条幅处理
                initOnHeaderSizeChangeListener();
                ((SamsLoadingLayout) mHeaderLayout).setOnSizeChangeListener(mHeaderChange);
            }
        }
    }

    @Override
    protected final SamsRecyclerView createRefreshableView(Context context,
                                                          AttributeSet attrs) {
        SamsRecyclerView samsRecyclerView = new SamsRecyclerView(context, attrs);
        // A fixed id lets the framework save and restore the list's state and lets code look it up
        // by id.
        samsRecyclerView.setId(R.id.pull_to_refresh_recycler_inner_id);
        return samsRecyclerView;
    }

    /**
     * 获取Recycler用户自定义HeaderView的数量
     *
     * @return recyclerView 自定义HeaderView 的数量
     */
    @Override
    public int getHeaderViewsCount() {
        // Falls back to 0 before the inner view exists.
        if (mRefreshableView != null) {
            return mRefreshableView.getHeaderViewsCount();
        }
        return 0;
    }

    /**
     * 给recycler添加HeaderView
     */
    protected void addInnerHeaderViews(List<View> headerViews) {
        // Silently ignores a null list or a missing inner view.
        if (mRefreshableView != null && headerViews != null) {
            mRefreshableView.addHeaderView(headerViews);
        }
    }

    @Override
    protected void addHeaderView(BaseLoadingLayout map) {
        if (mRefreshableView != null && map != null) {
            mRefreshableView.addHeaderView(map);
        }
    }

    @Override
    protected void removeHeaderView(BaseLoadingLayout map) {
        if (mRefreshableView != null && map != null) {
            mRefreshableView.removeHeaderView((BaseLoadingLayout)map);
        }
    }

    @Override
    protected void addFooterView(BaseLoadingLayout map) {
        if (mRefreshableView != null && map != null) {
            mRefreshableView.addFooterView(map);
        }
    }

    @Override
    protected void removeFooterView(BaseLoadingLayout map) {
        if (mRefreshableView != null && map != null) {
            mRefreshableView.removeFooterView(map);
        }
    }

    @Override
    protected BaseLoadingLayout buildHeaderLoadingLayout(Context context, int mode) {
        // Mode 20 gives the text-based layout with the XML labels, modes 17 and 21 give a
        // SamsLoadingLayout, and any other mode returns null, leaving no header layout.
        if (mode == 20) {
            return new ClassicLoadingLayout(context, mode, mReleaseLabel, mPullUpLabel, mPageOverLabel);
        } else if (mode == 17) {
            return new SamsLoadingLayout(context, mode);
        }
        else if (mode == 21) {
            return new SamsLoadingLayout(context, mode);
        }
        return null;
    }

    @Override
    protected BaseLoadingLayout buildFooterLoadingLayout(Context context, int mode) {
        // The footer is always a FooterLoadingLayout; only its mode argument varies.
        return new FooterLoadingLayout(context, null, 0, mode);
    }

    /** 判断列表是否滑动到顶端 */
    @Override
    protected boolean isReadyForPullDown() {
        // Counts attached child views, not adapter items.
        int itemCount = mRefreshableView.getChildCount();
        if (itemCount > 0) {
            // Ready only when the first attached child is adapter position 0 and its top has not
            // scrolled above the list's top.
            return getFirstVisiblePosition() == 0 && mRefreshableView.getChildAt(0).getTop() >= mRefreshableView.getTop();
        } else {
            // 当没item的时候下拉也触发刷新
            return true;
        }
    }

    /** 判断是否具备下加载更多fotter*/
    @Override
    protected boolean isRefreshFooterInList() {
        //刷新ListView要有Footer
        return (mRefreshableView != null && mFooterView != null && mRefreshableView.findViewById(mFooterView) && mRefreshableView.getAdapter() != null);
    }

    /**
     * 滚动到顶部
     */
    @Override
    protected void backToTop() {
        if (mRefreshableView != null) {
            // Animated scroll to the first adapter position, which includes any header views.
            mRefreshableView.smoothScrollToPosition(0);
        }
    }

    /**
     * 无动画滚动
     */
    public void scrollToPosition(int position) {
        if (mRefreshableView != null) {
            mRefreshableView.scrollToPosition(position);
        }
    }

    /**
     * 平滑滚动
     */
    public void smoothScrollToPosition(int position) {
        if (mRefreshableView != null) {
            mRefreshableView.smoothScrollToPosition(position);
        }
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (mRefreshableView != null && listener != null) {
            mRefreshableView.addOnScrollListener(listener);
        }
    }
    public void removeOnScrollListener(RecyclerView.OnScrollListener listener) {
        if (mRefreshableView != null && listener != null) {
            mRefreshableView.removeOnScrollListener(listener);
        }
    }

    public void checkAutoLoad() {
        // All conditions must hold: a listener exists, auto up-refresh is on, the footer is
        // neither finished nor already loading, and it is in the list.
        if (mOnRefreshingListener != null && isAutoUpRefreshMode() 
                && !isFooterLoadOver() && !isFooterRefreshing() 
                && isRefreshFooterInList()) {
            if(isReadyForPullUp()) {
                Log.d("AbstractPullToRefresh", "checkAutoLoad1");
                // Marking the footer refreshing before the callback makes the isFooterRefreshing
                // check fail on the next scroll-state change, so one bottom reach fires only one
                // load.
                setFooterRefreshing();
                mOnRefreshingListener.onFooterRefreshing();
            }
        }
    }


    /** 判断列表是否滑动到底端 */
    @Override
    public boolean isLastItemVisible() {
        // Uses the item count including footers; an empty list never counts as scrolled to the
        // bottom.
        int itemCount = mRefreshableView.getCount();
        if (itemCount <= 0) {
            return false;
        }
        // When every item is a footer there is no content to scroll, so the end is treated as
        // reached.
        if (itemCount <= mRefreshableView.getFooterViewsCount()){
            return true;
        }
        View lastArticle = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1);
        if (lastArticle != null) {
            int lastPosition = mRefreshableView.getChildAdapterPosition(lastArticle);
            // The last attached child must be at or past the last content position and fully
            // inside the list; for example 12 items with 1 footer gives a threshold of 12 - 1 - 1
            // = 10, so position 10 or 11 with its bottom not below the list's bottom returns true.
            if (lastPosition >= itemCount - mRefreshableView.getFooterViewsCount() - 1
                    && lastArticle.getBottom() <= mRefreshableView.getBottom()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 给recycler 对象设置RecyclerAdapter
     */
    public void setAdapter(RecyclerAdapter adapter) {
        if (mRefreshableView != null) {
            mRefreshableView.setAdapter(adapter);
        }
    }

    public int getFirstVisiblePosition() {
        if (mRefreshableView != null && mRefreshableView.getChildCount() > 0) {
            View firstChild = mRefreshableView.getChildAt(0);
            if (firstChild != null) {
                return mRefreshableView.getChildAdapterPosition(firstChild);
            }
        }
        // -1 means no child is attached or the inner view is missing; isReadyForPullDown compares
        // against 0, so -1 never counts as the top.
        return -1;
    }

    /**
     * Returns false without asking the list when the list or the view is missing.
     */
    public boolean findViewById(View view) {
        if (mRefreshableView != null && view != null) {
            return mRefreshableView.findViewById(view);
        }
        return false;
    }

    public void setGridViewLayoutManager(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup headerSpanSizeLookup) {
        if (mRefreshableView != null) {
            mRefreshableView.setGridLayoutManager(gridLayoutManager, headerSpanSizeLookup);
        }
    }
    
    public void setRequestDisallowInterceptTouchEvent(boolean disallowIntercept){
        // Both branches store the flag and pass the same value to the inner list; the flag then
        // changes how this view handles disallow requests below.
        if(disallowIntercept) {
            setNotChangeParentGroupFlagsWhileRequestDisallowInterceptTouchEvent(true);
            getRefreshableView().setRequestDisallowIntercept(true);
        } else {
            setNotChangeParentGroupFlagsWhileRequestDisallowInterceptTouchEvent(false);
            getRefreshableView().setRequestDisallowIntercept(false);
        }
    }
    
    public void setNotChangeParentGroupFlagsWhileRequestDisallowInterceptTouchEvent(boolean disallowIntercept){
        mNotChangeParentGroupFlags = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //未锁定时,每次分发前清除子View的disallowIntercept请求
        if(!mNotChangeParentGroupFlags) {
            // Clears any disallow request left over from a child before each event, so a request
            // made during one gesture does not block interception in the next.
            requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        //锁定时,disallow请求直接转给父容器
        if (mNotChangeParentGroupFlags) {
            if(disallowIntercept) {
                getParent().requestDisallowInterceptTouchEvent(true);
            } else {
                super.requestDisallowInterceptTouchEvent(false);
            }
        } else {
        	super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    /** 是否支持头部换海报，默认支持 */
    public void setPosterEnable(boolean enable) {
        // The flag is stored first because enablePosterImpl reads it for both the header layout
        // and the header view.
        mPosterEnable = enable;
        enablePosterImpl(mHeaderLayout);
        enablePosterImpl(mHeaderView);
    }

    private void enablePosterImpl(BaseLoadingLayout layout) {
        if(layout != null && (layout instanceof PosterLoadingLayout)) {
            // Disabled posters, or no poster stored, pass null, which makes the header collapse
            // its banner and tips.
            if (mPosterEnable && mLoadingPoster != null) {
                ((PosterLoadingLayout) layout).updateLoadingPoster(mLoadingPoster);
                updateBgColor(mLoadingPoster.mBgColor);
            } else {
                ((PosterLoadingLayout) layout).updateLoadingPoster(null);
            }
        } else if(layout instanceof SamsLoadingLayout){
            if (mPosterEnable && mLoadingPoster != null) {
                ((SamsLoadingLayout) layout).updateLoadingPoster(mLoadingPoster);
                updateBgColor(mLoadingPoster.mBgColor);
            } else {
                ((SamsLoadingLayout) layout).updateLoadingPoster(null);
            }
        }
    }

    /** 设置海报信息 */
    public void setPosterInfo(PosterInfo autoLoadPosterInfo) {
        // Only stores the poster; the header is not changed until updatePoster, setPosterEnable or
        // an auto-scroll pull applies it.
        mLoadingPoster = autoLoadPosterInfo;
    }

    /** 获取海报信息 */
    protected synchronized PosterInfo getLoadingPoster() {
        return mLoadingPoster;
    }

    /** 条幅自动加载，刷新条幅的支持 */
    public synchronized void updatePoster(PosterInfo poster) {
        // Stored even when posters are disabled, so enabling them later shows the latest poster.
        mLoadingPoster = poster;
        if(!mPosterEnable) {
            return;
        }
        updatePosterImpl(mHeaderLayout);
        updatePosterImpl(mHeaderView);
    }

    private void updatePosterImpl(BaseLoadingLayout layout) {
        // Only PosterLoadingLayout and SamsLoadingLayout headers take posters; other header types
        // are left unchanged.
        if(mPosterEnable && layout != null && (layout instanceof PosterLoadingLayout)) {
            ((PosterLoadingLayout) layout).updateLoadingPoster(mLoadingPoster);
            if (mLoadingPoster != null) {
                updateBgColor(mLoadingPoster.mBgColor);
            }
        } else if(layout instanceof SamsLoadingLayout){
        	((SamsLoadingLayout)layout).updateLoadingPoster(mLoadingPoster);
            if (mLoadingPoster != null) {
                updateBgColor(mLoadingPoster.mBgColor);
            }
        }
    }

    /** 根据颜色字符串设置背景色,为空时恢复默认 */
    protected void updateBgColor(String updateColor) {
        // An empty color with no earlier color does nothing; an empty color after a color resets
        // the list, header layout and header view to 0, which is transparent.
        if (TextUtils.isEmpty(updateColor)) {
            if (TextUtils.isEmpty(mLastPullColor)) {
                return;
            }
            mLastPullColor = null;
            updateBgColor(0);
            updatePullBgColor(0);
        } else {
            mLastPullColor = updateColor;
            // An unparsable string falls back to white; for example "#FF0000" paints this
            // container red while the list stays white and the header layout turns red.
            int color = PtrUtils.parseColor(updateColor, Color.WHITE);
            setBackgroundColor(color);
            
            mRefreshableView.setBackgroundColor(Color.WHITE);
            if(mHeaderLayout != null) {
                mHeaderLayout.updateBgColor(color);
            }
        }
    }

    public void updateBgColor(int color) {
        // Changes only the inner list's background; the container and header keep their colors.
        mRefreshableView.setBackgroundColor(color);
    }

    public void updatePullBgColor(int color){
        // Stores the color in mPullColor before painting the list and both header views.
        mPullColor = color;

        mRefreshableView.setBackgroundColor(color);
        if(mHeaderLayout != null) {
        	mHeaderLayout.updateBgColor(color);
        }
        if(mHeaderView != null) {
        	mHeaderView.updateBgColor(color);
        }
    }

    public void updateFooterBgColor(int color){
        // Stores the color in mFootPullColor, then applies it to both footer views; the list
        // background is not touched.
        mFootPullColor = color;

        if(mFooterLayout != null) {
             mFooterLayout.updateBgColor(color);
        }
        if(mFooterView != null) {
        	mFooterView.updateBgColor(color);
        }
    }

    @Override
    protected void notifyBeginPullAction(boolean autoScroll) {
        // An automatic pull re-applies the stored poster first, so the header shows it before the
        // base class starts the pull.
        if (autoScroll) {
            updatePoster(mLoadingPoster);
        }
        super.notifyBeginPullAction(autoScroll);
    }

    private void initOnHeaderSizeChangeListener() {
        // Created only once, so repeated header setup reuses the same instance.
        if (mHeaderChange == null) {
            mHeaderChange = new OnSizeChangeListener() {
                @Override
                public void onSizeChange(boolean needReset) {
                    if(mHeaderLayout != null) {
                    	// Header height is re-measured and stored as the header scroll distance,
                    	// then setPadding applies it so the new banner size takes effect.
                    	measureView(mHeaderLayout);
                        mScrollDistance.HeaderDistance = mHeaderLayout.getMeasuredHeight();
                        setPadding();
                    }
                };
            };
        }
    }
}
