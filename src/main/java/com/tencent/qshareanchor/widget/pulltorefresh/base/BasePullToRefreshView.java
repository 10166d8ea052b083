/*
 * Wraps a scrollable child view, made by the subclass, in a LinearLayout and adds an optional
 * pull-down header and pull-up footer, both BaseLoadingLayout instances built in init from styled
 * attributes. Touch input goes first to onInterceptTouchEvent, which decides when a drag starts
 * and in which direction. While dragging, onTouchEvent feeds pullEvent, which scrolls the whole
 * layout and moves the header or footer state toward release-to-refresh; on release it calls
 * upEvent. The header and footer are hidden by negative padding and shown by scrolling this view,
 * animated by SmoothScrollRunnable on a main-thread Handler. Callers end a refresh with
 * onHeaderRefreshComplete or onFooterLoadComplete, and every scroll change is broadcast to the
 * registered offset listeners.
 */
package com.tencent.qshareanchor.widget.pulltorefresh.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.tencent.qshareanchor.widget.pulltorefresh.R;
import com.tencent.qshareanchor.widget.pulltorefresh.config.PullToRefreshConfig;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.ListenerMgr;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrLog;
import com.tencent.qshareanchor.widget.pulltorefresh.utils.PtrUtils;

/**
 * T is the content type returned by createRefreshableView. Subclasses decide through
 * isReadyForPullDown and isReadyForPullUp when the content sits at an edge where a pull may begin.
 */
public abstract class BasePullToRefreshView<T extends View> extends LinearLayout {
    public static final String TAG = "AbstractPullToRefresh";
    /**
     * Minimum time in milliseconds a header refresh stays on screen. resetHeader subtracts the
     * time already spent refreshing before it posts the reset.
     */
    protected static final long DISMISS_DELAY = 1000;
    protected Context mContext;

    protected BaseLoadingLayout mHeaderLayout;
    protected BaseLoadingLayout mFooterLayout;

    protected T mRefreshableView;
    /**
     * In setHeaderLoadingLayoutImpl, 17 attaches a measured header hidden by top padding and 1
     * disables pulling down. isAutoDownRefreshMode treats 20 as the auto-refresh mode.
     */
    protected int mHeaderMode = 17;
    /**
     * 1 disables pulling up, 33 attaches a measured footer hidden by bottom padding, and
     * isAutoUpRefreshMode treats 36 as auto mode.
     */
    protected int mFooterMode = 1;
    /**
     * setScrollOrientation lays the view out horizontally for 18 and vertically for anything else.
     */
    protected int mDirection = 17;  //滑动的方向
    /**
     * Shares its value set with mHeaderState. 16 is set by resetFooter when there is no more data,
     * and isFooterLoadOver reports it.
     */
    protected int mFooterState = 1;//加载更多状态
    /**
     * 1 is idle. 2 is set once a pull passes the threshold, so a release starts a refresh.
     * isHeaderRefreshing treats 4 and 8 as refreshing.
     */
    protected int mHeaderState = 1;//下拉刷新状态
    protected boolean mIsBeingDragged = false;//是否正在拖动
    protected PointF mInitialMotionPointF = new PointF(0,0);//初始位置
    /**
     * In onInterceptTouchEvent this holds the point drags are measured against until a drag is
     * claimed. After that, onTouchEvent rewrites it on every move and pullEvent reads it as the
     * current finger position.
     */
    protected PointF mLastMotionPointF = new PointF(0,0);
    /**
     * Holds the measured header and footer sizes. They serve as the padding that hides each
     * layout, as the scroll target during a refresh, and as the pull thresholds.
     */
    protected ScrollDistance mScrollDistance = new ScrollDistance();

    protected boolean isForbiddenTouchResponse = false;//是否关闭touch事件
    /**
     * Together with startRefreshX and startRefreshY, this records the first move onTouchEvent
     * handles. pullEvent measures the drag from that point, not from mInitialMotionPointF. The
     * flag is set back to true on every up or cancel.
     */
    private boolean firstHandleMoveEvent = true;//是否第一次处理move事件
    private float startRefreshX;//起始X坐标
    private float startRefreshY;//起始Y坐标
    /**
     * Set by pullDownToRefresh so that scrollToRefreshing scrolls to the full header height rather
     * than the user's partial drag. It is cleared after one use.
     */
    private boolean mIsAutoToRefresh = false; //是否是自动加载

    /**
     * This and mLargeHeaderThreshold are initialised after the LinearLayout constructor returns,
     * so getContext is already valid. A header pull passes the trigger at min(this, header
     * height).
     */
    protected int mRefreshTriggerDistance = PtrUtils.dip2px(getContext(), 90f);  // 触发下拉刷新的距离
    protected int mCurrentPullDirection;//当前是上拉还是下拉动作
    /**
     * The scrollY last applied by pullEvent, including any base offset. scrollToRefreshing reads
     * it and then resets it to 0.
     */
    private int mCurrentUserScrollDistance;//滚动的距离

    /**
     * A move must exceed this many pixels along the scroll axis before a drag is claimed.
     */
    protected int mTouchSlop;// 触碰事件可用配置。用于判断是否是滑动事件

    /**
     * The only running scroll animation. smoothScrollTo stops it before starting another.
     */
    private SmoothScrollRunnable mCurrentSmoothScrollRunnable;//平滑滚动顶部

    /**
     * Notified after the animation started by HeadResetRunnable finishes, following backToTop.
     */
    private ISmoothScrollRunnableListener mSmoothScrollRunnableListener;

    /**
     * The pending header reset. resetHeader stops and replaces it, so only the latest reset
     * request runs.
     */
    private HeadResetRunnable mHeadResetRunnable;  //复位下拉刷新的Runnable

    protected IRefreshingListener mOnRefreshingListener;//下拉刷新监听器

    protected IOnRefreshCancelListener mOnRefreshCancelListener;//下拉刷新取消监听器

    protected IOnPullBeginListener mOnPullBeginListener;//下拉刷新开始监听

    /**
     * 标签大标题出现临界值
     */
    protected int mLargeHeaderThreshold = PtrUtils.dip2px(getContext(), 140f);

    /**
     * Bound to the main looper, so animation starts and header resets run on the UI thread.
     * onDestroy clears everything queued on it.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives setOffset broadcasts from pullEvent and from every animation frame.
     */
    protected ListenerMgr<IOnPullRefreshOffsetListener> mOffsetListenerListenerMgr = new ListenerMgr<>();

    // 开始刷新的时间，用于计算复位延迟
    protected long refreshingContinueTime = 0;
    /**
     * Receives the pull direction and both states at each drag release, before upEvent acts on
     * them.
     */
    protected IUpEventListener mUpEventListener;

    /**
     * Both constructors run init after the field initialisers, so the distances and listener
     * manager already exist when layouts are built.
     */
    public BasePullToRefreshView(Context context) {
        super(context);
        init(context, null);
    }

    public BasePullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * The order of steps matters. The direction must be known before the content and loading
     * layouts are added. The content is added before the header so the header can be inserted at
     * index 0 and the footer appended after it. setPadding runs last because it needs the measured
     * sizes, and the typed array is recycled only after every reader has used it.
     */
    protected void init(Context context, AttributeSet attrs) {
        mContext = context;
        setVerticalScrollBarEnabled(true);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();//与手机系统可用配置，用于判断是否处于滑动状态
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        setScrollOrientation(a);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setClickable(true);

        addRefreshableView(context, mRefreshableView);
        readAttribute(context, a);
        initHeaderLoadingLayout(context, a);
        initFooterLoadingLayout(context, a);
        setAttribute(a);
        a.recycle();
        setPadding();

    }

    /**
     * Reads the scroll_direction attribute, defaulting to 17, and sets the LinearLayout
     * orientation to match.
     */
    private void setScrollOrientation(TypedArray a) {
        mDirection = 17;
        if (a.hasValue(R.styleable.PullToRefresh_scroll_direction)) {
            mDirection = a.getInteger(R.styleable.PullToRefresh_scroll_direction,
                    17);
        }
        if (mDirection == 18) {  //横向
            setOrientation(LinearLayout.HORIZONTAL);
        } else {
            setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * An empty hook called after the content view is added and before the header and footer are
     * built, so a subclass can read extra attributes that shape them.
     */
    protected void readAttribute(Context context, TypedArray a) {

    }

    /**
     * In horizontal mode no header layout is built, and any header mode other than 18 is forced to
     * 1. In vertical mode the subclass builds the layout for the chosen mode.
     */
    protected void initHeaderLoadingLayout(Context context, TypedArray a) {
        if (a.hasValue(R.styleable.PullToRefresh_header_mode)) {
            mHeaderMode = a.getInteger(R.styleable.PullToRefresh_header_mode, 17);
        }
        // Reset first so that a mode without a measured layout leaves the top padding at 0.
        mScrollDistance.HeaderDistance = 0;
        if (mDirection == 18) {
            if (mHeaderMode == 18) {
                // 横向模式
            } else {
                mHeaderMode = 1;
            }
        } else {
            setHeaderLoadingLayoutImpl(buildHeaderLoadingLayout(context, mHeaderMode));
        }
    }

    protected abstract BaseLoadingLayout buildHeaderLoadingLayout(Context context, int headerMode);

    /**
     * Mirrors initHeaderLoadingLayout. In horizontal mode, any footer mode other than 35 becomes 1
     * and nothing is attached.
     */
    protected void initFooterLoadingLayout(Context context, TypedArray a) {
        mFooterMode = 1;
        if (a.hasValue(R.styleable.PullToRefresh_footer_mode)) {
            mFooterMode = a.getInteger(R.styleable.PullToRefresh_footer_mode,
                    1);
        }
        if (mDirection == 18) {
            if (mFooterMode == 35) {
                // 横向模式
            } else {
                mFooterMode = 1;
            }
        } else {
            setFooterLoadingLayoutImpl(buildFooterLoadingLayout(context, mFooterMode));
        }
    }

    protected abstract BaseLoadingLayout buildFooterLoadingLayout(Context context, int footerMode);

    /**
     * 设置下拉刷新模式，重新生成Loading
     *
     * @param headerMode
     */
    public void setHeaderMode(int headerMode) {
        // An unchanged mode returns before anything is rebuilt. Otherwise the subclass builds a
        // new layout, and setHeaderLoadingLayout swaps it in and may replace the mode with the
        // layout's own.
        if (headerMode == mHeaderMode) {
            return;
        }
        this.mHeaderMode = headerMode;
        setHeaderLoadingLayout(buildHeaderLoadingLayout(mContext, mHeaderMode));
    }

    /**
     * 设置header布局，切换header模式使用
     *
     * @param headerLoadingLayout
     */
    public void setHeaderLoadingLayout(BaseLoadingLayout headerLoadingLayout) {
        // Returns to the rest position before the header and padding change, so the old offset
        // does not carry over to the new layout.
        scrollTo(this, 0, 0);
        // The mode is taken from the layout itself, overriding any value set earlier. A null
        // layout gives 1, which disables pulling down.
        mHeaderMode = headerLoadingLayout == null ? 1
                : headerLoadingLayout.getMode();
        mScrollDistance.HeaderDistance = 0;
        // Only the vertical layout swaps views. The horizontal layout updates just the mode and
        // the padding.
        if (mDirection == 17) {
            removeHeaderLoadingLayout();
            setHeaderLoadingLayoutImpl(headerLoadingLayout);
        }
        setPadding();
    }

    /**
     * Only mode 17 stores, tags, measures and attaches a layout, at index 0. Mode 20 resets the
     * state to idle but passes null, so no view is added. It is refused while the footer is in
     * mode 36. Modes 1 and 18 attach nothing, and unknown modes fall back to 1.
     */
    private void setHeaderLoadingLayoutImpl(BaseLoadingLayout headerLoadingLayout) {
        switch (mHeaderMode) {
            case 1:
                break;
            case 20:
                if (mFooterMode == 36) {
                    Log.i(TAG, "header 和  footer 不能同时设置为立即刷新状态！");
                    if (PullToRefreshConfig.isDebug())
                        Toast.makeText(mContext, "header 和  footer 不能同时设置为立即刷新状态！", Toast.LENGTH_SHORT).show();
                } else {
                    mHeaderState = 1;
                    addHeaderLoadingLayout(mContext, null);
                }
                break;
            case 17:
                mHeaderLayout = headerLoadingLayout;
                // The id lets addHeaderLoadingLayout and removeHeaderLoadingLayout use
                // findViewById to tell whether a header is already attached.
                mHeaderLayout.setId(R.id.header_layout);
                // Measured before it is added, because the height is needed now for the padding
                // and the pull threshold.
                measureView(mHeaderLayout);
                mScrollDistance.HeaderDistance = mHeaderLayout.getMeasuredHeight();
                addHeaderLoadingLayout(mContext, mHeaderLayout);
                break;
            case 18:
                break;
            default:
                mHeaderMode = 1;
                PtrLog.i(TAG, "似乎使用了非头部状态，请在attr.xml中查看header_mode属性定义。");
                break;
        }
    }

    /**
     * 设置上拉加载模式，重新生成Loading
     *
     * @param footerMode
     */
    public void setFooterMode(int footerMode) {
        // The same early return as setHeaderMode. A changed mode rebuilds the footer through the
        // subclass.
        if (footerMode == mFooterMode) {
            return;
        }
        this.mFooterMode = footerMode;
        setFooterLoadingLayout(buildFooterLoadingLayout(mContext, mFooterMode));
    }

    /**
     * 设置footer布局，切换footer模式使用
     *
     * @param footerLoadingLayout
     */
    public void setFooterLoadingLayout(BaseLoadingLayout footerLoadingLayout) {
        scrollTo(this, 0, 0);
        mFooterMode = footerLoadingLayout == null ? 1
                : footerLoadingLayout.getMode();
        mScrollDistance.FooterDistance = 0;
        // Unlike the header, the footer is removed and rebuilt regardless of direction.
        removeFooterLoadingLayout();
        setFooterLoadingLayoutImpl(footerLoadingLayout);
        setPadding();
    }

    /**
     * Mode 33 stores, tags, measures and appends the footer. Mode 36 appends the given layout but
     * does not store it in mFooterLayout or measure it, so FooterDistance stays 0; it is refused
     * while the header is in mode 20. Mode 35 attaches nothing, and every other value becomes 1.
     */
    private void setFooterLoadingLayoutImpl(BaseLoadingLayout footerLoadingLayout) {
        switch (mFooterMode) {
            case 35:
                break;
            case 33:
                mFooterLayout = footerLoadingLayout;
                mFooterLayout.setId(R.id.footer_layout);
                measureView(mFooterLayout);
                mScrollDistance.FooterDistance = mFooterLayout.getMeasuredHeight();
                addFooterLoadingLayout(mContext, mFooterLayout);
                break;
            case 36:
                if (mHeaderMode == 20) {
                    PtrLog.i(TAG, "header 和  footer 不能同时设置为立即刷新状态！");
                    if (PullToRefreshConfig.isDebug())
                        Toast.makeText(mContext, "header 和  footer 不能同时设置为立即刷新状态！", Toast.LENGTH_SHORT).show();
                } else {
                    mFooterState = 1;
                    addFooterLoadingLayout(mContext, footerLoadingLayout);
                }
                break;
            default:
                mFooterMode = 1;
                break;
        }
    }


    protected int getHeaderMode() {
        return mHeaderMode;
    }

    protected int getFooterMode() {
        return mFooterMode;
    }


    /**
     * 底部自动上拉刷新模式
     *
     * @return
     */
    public boolean isAutoUpRefreshMode() {
        return 36 == mFooterMode;
    }

    /**
     * 头部自动下拉刷新模式
     *
     * @return
     */
    public boolean isAutoDownRefreshMode() {
        return 20 == mHeaderMode;
    }

    /**
     * 切换头部刷新模式
     *
     * @param headerMode 头部刷新模式
     */
    public void switchHeaderMode(int headerMode) {
        // Unlike setHeaderMode, this cancels any running header refresh and changes only the mode
        // field. The layout and padding are left as they are.
        if (headerMode == mHeaderMode) {
            return;
        }
        cancelHeaderRefreshing();
        this.mHeaderMode = headerMode;
    }


    /**
     * A weight of 1 with zero size along the scroll axis lets the content take whatever space the
     * header and footer leave.
     */
    protected void addRefreshableView(Context context, T refreshableView) {
        if (mDirection == 17) {
            addView(refreshableView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f));
        } else {
            addView(refreshableView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected final BaseLoadingLayout getFooterLayout() {
        return mFooterLayout;
    }

    protected final BaseLoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    protected void addHeaderLoadingLayout(Context context, BaseLoadingLayout layout) {
        // Index 0 puts the header above the content. A null layout, or one whose id is already
        // found in the hierarchy, adds nothing, which prevents duplicates.
        if (layout != null && findViewById(R.id.header_layout) == null) {
            addView(layout, 0, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    protected void removeHeaderLoadingLayout() {
        // Clears the field so later callbacks such as onHeaderPull skip the removed layout.
        if (mHeaderLayout != null && findViewById(R.id.header_layout) != null) {
            removeView(mHeaderLayout);
            mHeaderLayout = null;
        }
    }

    protected void addFooterLoadingLayout(Context context, BaseLoadingLayout layout) {
        // Appended last, so the footer sits below the content.
        if (layout != null && findViewById(R.id.footer_layout) == null) {
            addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

    }

    protected void removeFooterLoadingLayout() {
        if (mFooterLayout != null && findViewById(R.id.footer_layout) != null) {
            removeView(mFooterLayout);
            mFooterLayout = null;
        }
    }

    /**
     * 抽象方法：建立刷新对象
     *
     * @param context
     * @param attrs
     * @return
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * 设置背景属性
     *
     * @param a
     */
    protected void setAttribute(TypedArray a) {
        // headerBackground is applied to this whole layout, and adapterViewBackground to the
        // content view. Each is read only when present.
        if (a.hasValue(R.styleable.PullToRefresh_headerBackground)) {
            setBackgroundResource(a.getResourceId(R.styleable.PullToRefresh_headerBackground, -1));
        }
        if (a.hasValue(R.styleable.PullToRefresh_adapterViewBackground)) {
            mRefreshableView.setBackgroundResource(a
                    .getResourceId(R.styleable.PullToRefresh_adapterViewBackground, -1));
        }
    }

    /**
     * 测量View的宽高，高度未指定时不限制高度
     *
     * @param view
     */
    protected void measureView(View view) {
        // Measures a view that may not yet have a parent. A parent spec of 0 is UNSPECIFIED with
        // size 0, so the width is not constrained by this layout.
        ViewGroup.LayoutParams p = view.getLayoutParams();
        // A view not yet added has no params, so MATCH_PARENT by WRAP_CONTENT is assumed.
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        int widthMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int heightMeasureSpec;
        int lpHeight = p.height;
        // A fixed positive height is measured exactly; for example, 120 gives EXACTLY 120.
        // MATCH_PARENT and WRAP_CONTENT are negative, so they fall to UNSPECIFIED and the view
        // reports its natural height.
        if (lpHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }

        view.measure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置Padding，负值时隐藏Header、Footer
     */
    protected void setPadding() {
        // Pushes the header above the top edge and the footer below the bottom edge. For example,
        // a header 150px tall gives a top padding of -150, so a scrollY of -150 reveals it fully.
        // Horizontal layouts keep their padding.
        if (mDirection == 17) {
            setPadding(0, (mHeaderMode == 17 ?
                            -mScrollDistance.HeaderDistance : 0),
                    0, (mFooterMode == 33 ?
                            -mScrollDistance.FooterDistance : 0));
        }
    }

    /**
     * 只有目标位置与当前位置不同时才滚动
     *
     * @param child
     * @param scrollX
     * @param scrollY
     */
    protected void scrollTo(View child, int scrollX, int scrollY) {
        // Works on any view. Callers pass this layout both for drag scrolling and for animation
        // frames.
        int menX = child.getScrollX();
        int menY = child.getScrollY();
        if (scrollX != menX || scrollY != menY) {
            child.scrollTo(scrollX, scrollY);
        }
    }

    /**
     * While true, both touch handlers return false at once, so the gesture reaches the content
     * untouched and no pull can start.
     */
    public void setForbiddenResponseTouchEvent(boolean isForbiddenTouchResponse) {
        this.isForbiddenTouchResponse = isForbiddenTouchResponse;
    }

    /**
     *  判断是否截获该触摸事件。返回值为True时由本View处理拖动。
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (this.isForbiddenTouchResponse) {
            return false;
        }

        int action = event.getAction();
        // Up or cancel ends any drag. Returning false lets the content receive the release.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mIsBeingDragged = false;
            return false;
        }

        // Once a drag is claimed, later moves are intercepted without rechecking the edge
        // conditions.
        if (action != MotionEvent.ACTION_DOWN && mIsBeingDragged) {
            return true;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (isReadyForPull()) {  // 判断头部、尾部是否截获了该View获得的Touch事件
                    mInitialMotionPointF.y = mLastMotionPointF.y = event.getY();
                    mInitialMotionPointF.x = mLastMotionPointF.x = event.getX();
                    // A down is never intercepted here, so the content can still handle taps that
                    // begin at an edge.
                    mIsBeingDragged = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isReadyForPull()) {
                    final float y = event.getY(), x = event.getX();
                    float diff;
                    float absDiff;
                    float otherDiff;
                    // Measures the move against the recorded point along the scroll axis and
                    // across it. For example, in the vertical case dy=+20, dx=5 and a slop of 8
                    // claim a downward drag, provided pulling down is enabled and the content is
                    // at its top.
                    if (mDirection == 18) {  //水平滚动时，考虑y轴的偏移量
                        diff = x - mLastMotionPointF.x;
                        absDiff = Math.abs(diff);
                        otherDiff = Math.abs(y - mLastMotionPointF.y);//考虑y轴偏移的绝对值
                    } else {
                        diff = y - mLastMotionPointF.y;
                        absDiff = Math.abs(diff);
                        otherDiff = Math.abs(x - mLastMotionPointF.x);
                    }

                    if (absDiff > mTouchSlop && absDiff > otherDiff) {  //滑动方向的偏移量大于mTouchSlop且大于另一方向的偏移量
                        PtrLog.i("ptr", "isReadyForPullDown = "+isReadyForPullDown());
                        // A positive difference can only start a pull-down and a negative one only
                        // a pull-up, and each must be enabled by its mode.
                        if (mHeaderMode != 1 && diff >= 0.0001f
                                && isReadyForPullDown()) {
                            mLastMotionPointF.y = y;
                            mLastMotionPointF.x = x;
                            // After interception, further moves go to onTouchEvent. Its first move
                            // sets the origin that pullEvent measures from.
                            mIsBeingDragged = true;
                            // 50 marks a pull-down here and 49 a pull-up below. upEvent and
                            // pullEvent branch on these values.
                            mCurrentPullDirection = 50;
                            notifyBeginPullAction(true);
                        } else if (mFooterMode != 1
                                && diff <= -0.0001f && isReadyForPullUp()) {
                            mLastMotionPointF.y = y;
                            mLastMotionPointF.x = x;
                            mIsBeingDragged = true;
                            mCurrentPullDirection = 49;
                            notifyBeginPullAction(false);
                        }
                    }
                }

                break;
        }
        // Returning true makes the framework send the content a cancel and route the rest of the
        // gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    protected void notifyBeginPullAction(boolean isDown) {
        if (mOnPullBeginListener != null) {
            if (isDown) {
                mOnPullBeginListener.onBeginPullDown();
            } else {
                mOnPullBeginListener.onBeginPullUp();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isForbiddenTouchResponse) {
            return false;
        }
        // A down that carries edge flags is ignored entirely.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down when at an edge keeps this view receiving the gesture if no
                // child consumed it.
                if (isReadyForPull()) {
                    mLastMotionPointF.x = mInitialMotionPointF.x = event.getX();
                    mLastMotionPointF.y = mInitialMotionPointF.y = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move records the origin even before a drag is claimed. It is kept
                // until the gesture ends.
                if (firstHandleMoveEvent) {  // 第一次处理move事件
                    startRefreshX = event.getX();
                    startRefreshY = event.getY();
                    firstHandleMoveEvent = false;
                }
                // Moves act only during a claimed drag. Otherwise they fall through to the
                // LinearLayout handling.
                if (mIsBeingDragged) { //设置移动事件
                    mLastMotionPointF.x = event.getX();
                    mLastMotionPointF.y = event.getY();
                    pullEvent();
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                Log.d("ptr", "mIsBeingDragged = "+mIsBeingDragged+" mHeaderState ="+mHeaderState);
                // Cleared on every release, so the next gesture records a fresh origin.
                firstHandleMoveEvent = true;
                if (mIsBeingDragged) {  // 放手触发
                    mIsBeingDragged = false;
                    upEvent();
                    return true;
                }

                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * The up listener hears the states first. If the header or footer reached state 2 and a
     * refresh listener is set, the listener is told by direction and the view enters refreshing.
     * Otherwise a refreshing header pulled past its height snaps back to it, and every other case
     * scrolls to 0. A state 2 with no listener falls through to these scroll-back checks without
     * starting a refresh.
     */
    protected void upEvent() {
        notifyUpEvent(mCurrentPullDirection, mHeaderState, mFooterState);
        if (mFooterState == 2
                || mHeaderState == 2) {
            if (mOnRefreshingListener != null) {
                if (mCurrentPullDirection == 49) {
                    mOnRefreshingListener.onFooterRefreshing();
                } else if (mCurrentPullDirection == 50) {
                    mOnRefreshingListener.onHeaderRefreshing();
                }
                setRefreshingInternal(true);
                return;
            }
        }
        // For example, with a refreshing header of 150 dragged to scrollY -200, -(-200)=200 >=
        // 150, so scrollToRefreshing settles at -150. A drag to only -100 scrolls to 0 instead.
        if (4
                == mHeaderState
                && 50 == mCurrentPullDirection
                && mScrollDistance.HeaderDistance > 0
                && -getScrollY() >= mScrollDistance.HeaderDistance) {
            scrollToRefreshing(true);
        } else {
            smoothScrollTo(0);
        }
    }

    /**
     * Scrolls into the refreshing position first, then moves any state 2 to 4. The layout
     * callbacks cancel the opposite side's refresh.
     */
    protected void setRefreshingInternal(boolean isManual) {
        scrollToRefreshing(isManual);
        if (mFooterState == 2) {  // 拉起刷新
            mFooterState = 4;
            onFooterRefreshing();
        }
        if (mHeaderState == 2) {  // 拉下刷新
            mHeaderState = 4; //设置动画
            onHeaderRefreshing();
        }
    }

    /**
     * Does nothing unless isManual is true. For a pull-down with a 150 header, a drag at -200
     * gives max(-150,-200) = -150, while a drag at -120 stays at -120. An auto refresh forces
     * -150, and a header mode other than 17 gives 0. A pull-up targets FooterDistance in mode 33
     * and 0 otherwise.
     */
    private void scrollToRefreshing(boolean isManual) {
        if (isManual) {
            int scrollValue = Math.max(-mScrollDistance.HeaderDistance, mCurrentUserScrollDistance);
            if (mIsAutoToRefresh) {  // 自动刷新状态
                scrollValue = -mScrollDistance.HeaderDistance;
                mIsAutoToRefresh = false;
            }
            if (mHeaderMode != 17) {
                scrollValue = 0;
            }
            int footerScrollValue = mFooterMode == 33 ? mScrollDistance.FooterDistance : 0;
            mCurrentUserScrollDistance = 0;
            smoothScrollTo((mCurrentPullDirection != 50 ? footerScrollValue
                    : scrollValue));
        }
    }

    /**
     * The drag distance is halved, or kept 1:1 for a large header pulled down. For example, an
     * origin of y=300 with the finger at 500 gives min(-200,0)/2 = -100. A pull-up from 500 to 300
     * gives max(200,0)/2 = 100. The sign is clamped, so dragging back past the origin stops at 0.
     */
    protected void pullEvent() {
        final float initialMotionY;
        final float lastMotionY;
        if (mDirection == 18) {
            initialMotionY = startRefreshX;
            lastMotionY = mLastMotionPointF.x;
        } else {
            initialMotionY = startRefreshY;
            lastMotionY = mLastMotionPointF.y;
        }
        boolean isLargeHeader = isLargeHeaderMode();
        final int newScrollValue;
        int itemDimension;
        final int oldScrollValue;
        int baseScoll = 0;
        if (mCurrentPullDirection == 50) {
            newScrollValue = Math.round(Math.min(initialMotionY - lastMotionY, 0) / (isLargeHeader ? 1.0f : 2.0f));
        } else {
            newScrollValue = Math.round(Math.max(initialMotionY - lastMotionY, 0) / 2.0f);
        }
        // Horizontal pulls only scroll and report the offset; no header or footer state changes.
        if (mDirection == 18) {
            scrollTo(this, newScrollValue, 0);
            setOffset(newScrollValue);
        } else {
            // While a mode-17 header is already refreshing, the drag is offset by its height so it
            // continues from the visible header. For example, a 150 header with a 100px pull gives
            // -50 + -150 = -200.
            if (4 == mHeaderState &&
                    mHeaderMode == 17) {
                baseScoll = -mScrollDistance.HeaderDistance;
            }
            Log.d("ptr", "mScrollDistance.HeaderDistance = "+mScrollDistance.HeaderDistance+"newScrollValue = "+newScrollValue +" baseScoll ="+baseScoll);
            mCurrentUserScrollDistance = newScrollValue + baseScoll;
            scrollTo(this, 0, mCurrentUserScrollDistance);
            setOffset(mCurrentUserScrollDistance);
            switch (mCurrentPullDirection) {
                case 49:
                    onFooterPull(mCurrentUserScrollDistance);
                    // The threshold uses the drag alone, without the base offset. For example,
                    // with a 120 footer, 130 moves an idle footer to release (2), and falling back
                    // to 120 or less returns state 2 to idle.
                    oldScrollValue = Math.abs(newScrollValue);
                    itemDimension = mScrollDistance.FooterDistance;
                    if (itemDimension >= oldScrollValue) {
                        if (mFooterState == 2) {
                            onFooterPullToRefresh();
                        }
                    } else if (mFooterState == 1) {
                        onFooterReleaseToRefresh();
                    }
                    break;
                case 50:
                    onHeaderPull(mCurrentUserScrollDistance);
                    oldScrollValue = Math.abs(newScrollValue);
                    itemDimension = mScrollDistance.HeaderDistance;
                    // For example, a 150px header with the 90dp trigger at 3x density (270px)
                    // gives a threshold of 150, so a pull of 160 moves an idle header to release.
                    if (Math.min(itemDimension, mRefreshTriggerDistance) >= oldScrollValue) {
                        if (mHeaderState == 2) {
                            onHeaderPullToRefresh();
                        }
                    } else if (mHeaderState == 1) {
                        onHeaderReleaseToRefresh();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    protected void onHeaderPull(int i) {
        if (mHeaderLayout != null) {
            mHeaderLayout.onPull(i);
        }
    }

    /**
     * The state changes only when a header layout exists.
     */
    protected void onHeaderPullToRefresh() {
        if (mHeaderLayout != null) {
            mHeaderState = 1;
            mHeaderLayout.setVisibility(View.VISIBLE);
            mHeaderLayout.pullToRefresh();
        }
    }

    protected void onHeaderReleaseToRefresh() {
        if (mHeaderLayout != null) {
            mHeaderState = 2;
            mHeaderLayout.releaseToRefresh();
        }
    }

    protected void onFooterPull(int scrollDistance) {
        if (mFooterLayout != null) {
            mFooterLayout.onPull(scrollDistance);
        }
    }

    protected void onFooterPullToRefresh() {
        if (this.mFooterLayout != null) {
            mFooterState = 1;
            // In mode 36 the state still changes, but the layout is not told about the pull.
            if (mFooterMode != 36) {
                this.mFooterLayout.pullToRefresh();
            }
        }
    }

    protected void onFooterReleaseToRefresh() {
        if (this.mFooterLayout != null) {
            mFooterState = 2;
            if (mFooterMode != 36) {
                this.mFooterLayout.releaseToRefresh();
            }
        }
    }

    /**
     * Starting a footer refresh cancels a running header refresh, so at most one side refreshes
     * through these paths.
     */
    protected void onFooterRefreshing() {
        if (mFooterLayout != null) {
            if (isHeaderRefreshing()) {
                cancelHeaderRefreshing();
            }
            mFooterLayout.refreshing();
        }
    }

    protected void onHeaderRefreshing() {
        if (mHeaderLayout != null) {
            if (isFooterRefreshing()) {
                cancelFooterRefreshing();
            }
            // Records the start time so that resetHeader can keep the header visible for at least
            // DISMISS_DELAY.
            refreshingContinueTime = System.currentTimeMillis();
            mHeaderLayout.refreshing();
        }

    }

    /**
     * Acts only from idle. It updates the state and the layout but does not scroll or call the
     * refreshing listener.
     */
    public void setFooterRefreshing() {
        if (mFooterState == 1) {
            mFooterState = 4;
            onFooterRefreshing();
        }
    }

    public void setHeaderRefreshing() {
        if (mHeaderState == 1) {
            mHeaderState = 4;
            onHeaderRefreshing();
        }
    }

    public void setRefreshTriggerDistance(int distance) {
        this.mRefreshTriggerDistance = distance;
    }

    protected boolean isLargeHeaderMode() {
        // For example, with the 140dp threshold at 3x density (420px), a 450px header counts as
        // large and follows the finger 1:1 in pullEvent.
        return mScrollDistance.HeaderDistance > mLargeHeaderThreshold;
    }

    /**
     * True if either direction is enabled by its mode and its edge test passes.
     */
    protected boolean isReadyForPull() {
        if (mHeaderMode != 1 && isReadyForPullDown()) {
            return true;
        }
        return mFooterMode != 1 && isReadyForPullUp();
    }

    /**
     * 是否可以下拉刷新
     * @return
     */
    protected abstract boolean isReadyForPullDown();

    /**
     * 是否可以上拉刷新（加载更多）
     * @return
     */
    protected abstract boolean isReadyForPullUp();

    public final boolean isHeaderRefreshing() {
        // Both 4 and 8 count as refreshing, so either blocks performHeaderRefreshing.
        return mHeaderState == 4
                || mHeaderState == 8;
    }

    public final boolean isFooterRefreshing() {
        return mFooterState == 4
                || mFooterState == 8;
    }

    public final boolean isFooterLoadOver() {
        return mFooterState == 16;
    }

    /**
     * 平滑滚动顶部
     * @param newScrollValue
     * @param runnableListener
     */
    protected final void smoothScrollTo(int newScrollValue, ISmoothScrollRunnableListener runnableListener) {
        // Stops the running animation first. If the axis offset already equals the target, nothing
        // is posted and the listener is not called.
        if (mCurrentSmoothScrollRunnable != null) {
            mCurrentSmoothScrollRunnable.stop();
        }
        if (mDirection == 18) {
            if (getScrollX() != newScrollValue) {
                mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(getScrollX(), newScrollValue, runnableListener);
                mHandler.post(mCurrentSmoothScrollRunnable);
            }
        } else {
            if (getScrollY() != newScrollValue) {
                mCurrentSmoothScrollRunnable = new SmoothScrollRunnable(getScrollY(), newScrollValue, runnableListener);
                mHandler.post(mCurrentSmoothScrollRunnable);
            }
        }
    }

    protected final void smoothScrollTo(int newScrollValue) {
        smoothScrollTo(newScrollValue, null);
    }

    /**
     * Animates one axis from mScrollFrom to mScrollTo over 200 ms. It is posted once through
     * mHandler and then reposts itself on each animation frame.
     */
    final class SmoothScrollRunnable implements Runnable {
        static final int ANIMATION_DURATION_MS = 200;

        private final Interpolator mInterpolator;
        private final int mScrollTo;
        private final int mScrollFrom;
        private ISmoothScrollRunnableListener mISmoothScrollRunnableListener;
        private long mStartTime = -1;

        private int mCurrent = -1;

        private boolean mContinueRunning = true;

        public SmoothScrollRunnable(int fromY, int toY, ISmoothScrollRunnableListener runnableListener) {
            mScrollFrom = fromY;
            mScrollTo = toY;
            mInterpolator = new AccelerateDecelerateInterpolator();
            mISmoothScrollRunnableListener = runnableListener;
        }

        @Override
        public void run() {
            // The first run only records the start time, so the first frame that moves the view is
            // the second run.
            if (mStartTime == -1) {
                mStartTime = System.currentTimeMillis();
            } else {
                // Progress is scaled to 0..1000. For example, 100 ms into 200 gives 500, and the
                // interpolation of 0.5 is 0.5. From -150 to 0 the delta is round(-150*0.5) = -75,
                // so mCurrent is -75.
                long normalizedTime = (1000 * (System.currentTimeMillis() - mStartTime)) / ANIMATION_DURATION_MS;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                final int deltaY = Math.round((mScrollFrom - mScrollTo)
                        * mInterpolator.getInterpolation(normalizedTime / 1000f));
                mCurrent = mScrollFrom - deltaY;
                if (mDirection == 18) {
                    // Clamps the offset to half the view's size in either direction.
                    int value = Math.round(getWidth() / 2.0f);
                    mCurrent = Math.min(value, Math.max(-value, mCurrent));
                    scrollTo(BasePullToRefreshView.this, mCurrent, 0);
                } else {
                    int value = Math.round(getHeight() / 2.0f);
                    mCurrent = Math.min(value, Math.max(-value, mCurrent));
                    scrollTo(BasePullToRefreshView.this, 0, mCurrent);
                }

                setOffset(mCurrent);
                // Once the full duration has passed, this frame is the last one, even if rounding
                // left mCurrent short of the target.
                if (normalizedTime >= 1000) {
                    mContinueRunning = false;
                }
            }
            // Runs repeat while the runnable has not been stopped, the target has not been
            // reached and the duration has not elapsed. The finish listener is called once the
            // runnable stops, reaches the target or runs out of time. A stopped runnable also
            // reports finished.
            if (mContinueRunning && mScrollTo != mCurrent) { //平滑滚动顶部时调用
                ViewCompat.postOnAnimation(BasePullToRefreshView.this, this);
            } else {
                if (mISmoothScrollRunnableListener != null) {
                    mISmoothScrollRunnableListener.onSmoothScrollFinished();
                }
            }
        }

        /**
         * Only sets the flag. A frame that is already posted still runs once, applies its offset
         * and then finishes.
         */
        public void stop() {
            mContinueRunning = false;
        }
    }

    public final void setOnRefreshingListener(IRefreshingListener onRefreshingListener) {
        this.mOnRefreshingListener = onRefreshingListener;
    }

    public final void setOnRefreshCancelListener(IOnRefreshCancelListener onRefreshCancelListener) {
        this.mOnRefreshCancelListener = onRefreshCancelListener;
    }

    public final void setOnPullBeginListener(IOnPullBeginListener onPullDownListener) {
        this.mOnPullBeginListener = onPullDownListener;
    }

    public final void registerOnPullRefreshOffsetListener(IOnPullRefreshOffsetListener listener) {
        mOffsetListenerListenerMgr.register(listener);
    }

    public final void unregisterOnPullRefreshOffsetListener(IOnPullRefreshOffsetListener listener) {
        mOffsetListenerListenerMgr.unregister(listener);
    }

    public final void setUpEventListener(IUpEventListener upEventListener) {
        this.mUpEventListener = upEventListener;
    }

    /**
     * 回调offset
     * @param offset
     */
    protected void setOffset(final int offset) {
        // Listeners receive the negated scroll offset, so a pull-down, which has a negative
        // scrollY, is reported as a positive value.
        mOffsetListenerListenerMgr.startNotify(new ListenerMgr.INotifyCallback<IOnPullRefreshOffsetListener>() {
            @Override
            public void onNotify(IOnPullRefreshOffsetListener listener) {
                if (listener != null) {
                    listener.onOffset(-offset);
                }
            }
        });
    }

    public final void cancelHeaderRefreshing() {
        // Resets at once with hasMore and success both true, then tells the cancel listener.
        resetHeader(false, true, true);
        if (mOnRefreshCancelListener != null) {
            mOnRefreshCancelListener.onHeaderCancel();
        }
    }

    /**
     * 取消当前mode的加载更多状态，回到默认状态，等待再次出现加载更多事件
     */
    public final void cancelFooterRefreshing() {
        // Passes hasMore as true unless the footer is already load-over, so a state of 16 is kept
        // through the cancel.
        resetFooter(mFooterState != 16, true);
        if (mOnRefreshCancelListener != null) {
            mOnRefreshCancelListener.onFooterCancel();
        }
    }

    public final void onDestroy() {
        if (mHandler != null) {
            // Removes everything queued on mHandler: pending header resets and animation starts.
            // Frames already reposted through postOnAnimation are not on this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     *
     * 复位下拉刷新的Runnable。滚动回完成位置并调用onHeaderReset
     *
     *
     */
    final class HeadResetRunnable implements Runnable {

        /**
         * Handed on to onHeaderReset, which passes them to the header layout's reset.
         */
        private boolean hasMore;
        private boolean isSucc;

        public HeadResetRunnable(boolean hasMore, boolean isSucc) {
            this.hasMore = hasMore;
            this.isSucc = isSucc;
        }

        @Override
        public void run() {
            // The scroll back to mCompletePosition is only started here. The layout reset, the
            // idle state and the zeroed position are applied at once, before the animation ends.
            // backToTop and the shared listener run only when it finishes.
            if (mHeaderState != 1) {
                smoothScrollTo(mCompletePosition, new ISmoothScrollRunnableListener() {
                    @Override
                    public void onSmoothScrollFinished() {
                        backToTop();

                        if (mSmoothScrollRunnableListener != null) {
                            mSmoothScrollRunnableListener.onSmoothScrollFinished();
                        }
                    }
                });
            }
            onHeaderReset(hasMore, isSucc);
            mHeaderState = 1;
            mCompletePosition = 0;
        }

        public void stop() {
            // Removes only a still-pending post. A run already in progress is not affected.
            mHandler.removeCallbacks(this);
        }
    }

    // 恢复到顶部
    protected void backToTop() {
    }

    /**
     * 监听刷新失败、成功、还有数据时调用
     * @param hasMore
     * @param resultCode
     */
    public final void onHeaderRefreshComplete(boolean hasMore, int resultCode) {
        // Ignored while the header is idle. A resultCode of 0 counts as success, and the reset is
        // delayed so the header stays visible for DISMISS_DELAY.
        if (mHeaderState != 1) {
            resetHeader(hasMore, resultCode == 0, false);
        }
    }

    /**
     * Needs a refreshing listener. It drives the layout passed in, not mHeaderLayout, and does not
     * scroll.
     */
    public void performHeaderRefreshing(BaseLoadingLayout headerLayout) {
        if (!isHeaderRefreshing()) {
            if (mOnRefreshingListener != null) {
                headerLayout.refreshing();
                mHeaderState = 4;
                mOnRefreshingListener.onHeaderRefreshing();
            }
        }
    }

    public void performFooterRefreshing(BaseLoadingLayout footerLayout) {
        if (!isFooterRefreshing()) {
            if (mOnRefreshingListener != null) {
                footerLayout.refreshing();
                mFooterState = 4;
                mOnRefreshingListener.onFooterRefreshing();
            }
        }
    }

    /**
     * The scroll offset HeadResetRunnable animates to. It is set back to 0 after each run.
     */
    private int mCompletePosition = 0;  //完成刷新后恢复到的位置

    public void setCompletePosition(int mCompletePosition) {
        this.mCompletePosition = mCompletePosition;
    }

    public boolean isVerticalScrollFinish() {
        // True only when the vertical offset is back at rest (0).
        return getScrollY() == 0;
    }

    public void setISmoothScrollRunnableListener(ISmoothScrollRunnableListener listener) {
        mSmoothScrollRunnableListener = listener;
    }

    /**
     * 恢复Header布局
     * @param hasMore
     * @param isSucc
     */
    protected void onHeaderReset(boolean hasMore, boolean isSucc) {
        if (mHeaderLayout != null) {
            mHeaderLayout.reset(hasMore, isSucc);
            mHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 复位Header布局和状态
     */
    protected void resetHeader(boolean hasMore, boolean isSucc, boolean immediately) {
        // Mode 20 has no animation: hasMore returns the header to idle, and otherwise the state is
        // set to 4. Every other mode schedules a HeadResetRunnable, replacing any pending one.
        mIsBeingDragged = false;
        if (mHeaderMode == 20) {
            if (hasMore) {
                mHeaderState = 1;
            } else {
                mHeaderState = 4;
            }
            onHeaderReset(hasMore, isSucc);
        } else {
            if (mHeadResetRunnable != null) {
                mHeadResetRunnable.stop();
                mHeadResetRunnable = null;
            }
            mHeadResetRunnable = new HeadResetRunnable(hasMore, isSucc);
            if (immediately) {
                mHandler.post(mHeadResetRunnable);
            } else {
                // For example, a refresh that started 300 ms ago waits 700 ms, one older than 1000
                // ms resets at once, and the wait is capped at DISMISS_DELAY.
                long consumeTime = System.currentTimeMillis() - refreshingContinueTime;
                long dealy = DISMISS_DELAY - consumeTime;
                if (dealy <= 0) {
                    dealy = 0;
                } else {
                    dealy = Math.min(dealy, DISMISS_DELAY);
                }
                mHandler.postDelayed(mHeadResetRunnable, dealy <= 0 ? 0 : dealy);
            }
        }
    }

    /**
     * Resets the footer immediately, with no minimum display time. A resultCode of 0 counts as
     * success.
     */
    public final void onFooterLoadComplete(boolean hasMore, int resultCode) {
        PtrLog.i(TAG, "onFooterRefreshComplete");
        resetFooter(hasMore, resultCode == 0);
    }

    protected void onFooterReset(boolean hasMore, boolean isSucc) {
        if (mFooterLayout != null) {
            mFooterLayout.reset(hasMore, isSucc);
            mFooterLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void resetFooter(boolean hasMore, boolean isSucc) {
        mIsBeingDragged = false;
        // Scrolls back only when the footer was active and no header refresh is running, because a
        // running header refresh keeps the scroll position.
        if (mFooterState != 1 && !isHeaderRefreshing()) {  //平滑滚动回原位
            smoothScrollTo(0);
        }
        // Without more data the footer enters 16, which isFooterLoadOver reports and
        // cancelFooterRefreshing keeps.
        mFooterState = hasMore ? 1 : 16;
        onFooterReset(hasMore, isSucc);
    }

    /**
     * Starts a header refresh from code. State 2 lets setRefreshingInternal move it to 4, and the
     * auto flag makes it scroll to the full header height. Without a refreshing listener the state
     * stays 2 and nothing scrolls.
     */
    public void pullDownToRefresh() {
        mIsBeingDragged = false;
        mHeaderState = 2;
        mCurrentPullDirection = 50;
        notifyBeginPullAction(true);
        if (mOnRefreshingListener != null) {
            mIsAutoToRefresh = true;
            setRefreshingInternal(true);
            mOnRefreshingListener.onHeaderRefreshing();
        }
    }

    protected void notifyUpEvent(int curPullDirection, int headerState, int footerState) {
        if (mUpEventListener != null) {
            mUpEventListener.onTouchUpEvent(curPullDirection, headerState, footerState);
        }
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        // Forwards the flag to the content view. The LinearLayout implementation is not called.
        getRefreshableView().setLongClickable(longClickable);
    }

    /**
     *  下拉和上拉的事件监听
     */
    public interface IRefreshingListener {
        boolean isReal2PullUp();
        void onHeaderRefreshing();
        void onFooterRefreshing();
    }

    public interface IOnRefreshCancelListener {
        void onHeaderCancel();
        void onFooterCancel();
    }

    // 开始下拉和上拉的监听
    public interface IOnPullBeginListener {
        void onBeginPullDown();
        void onBeginPullUp();
    }

    public interface IOnPullRefreshOffsetListener {
        /**
         * Receives the negated scroll offset from setOffset.
         */
        void onOffset(int scrollY);
    }

    public interface IUpEventListener {
        void onTouchUpEvent(int curPullDirection, int headerState, int footerState);
    }

    public interface ISmoothScrollRunnableListener {
        void onSmoothScrollFinished();
    }

    /**
     * Set when a layout is built, and 0 when no measured layout is attached.
     */
    public class ScrollDistance{
        /**头部滑动距离*/
        public int HeaderDistance = 0;
        /**尾部滑动距离*/
        public int FooterDistance = 0;
    }

}
