/*
 * Wraps page content in a frame that switches between that content and four inflated state
 * overlays: loading, empty, network error and auth error. Each public show method sets
 * mCurrentViewStatus and delegates to a pair of showView overloads; the first takes a cached
 * overlay or inflates one from its layout id, and the second caches it, records its id in
 * mViewIdArray and adds it as child 0. Visibility then comes from child ids: showViewById shows
 * only the matching child, and showContentView hides every recorded overlay id and shows
 * everything else. The loading overlay's Lottie animation is cancelled on every switch and
 * restarted only for loading.
 */
package com.tencent.qshareanchor.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.utils.CodeUtil

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A single instance shared by every child this view adds, both the inflated content and
         * each overlay, all filling the frame.
         */
        private val DEFAULT_LAYOUT_PARAMS = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        /**
         * Values reported by getStatus; they are plain ints, separate from the private State enum
         * used to pick an overlay.
         */
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_NETWORK_ERROR = 6
        const val STATUS_AUTH_ERROR = 4
        const val NULL_RESOURCE_ID = -1
    }

    var onAttachedListener: (() -> Unit)? = null
    var onDetachedListener: (() -> Unit)? = null
    private var emptyRefreshCallback: (() -> Unit)? = null
    /**
     * Starts as a no-op lambda, while emptyRefreshCallback starts null; showNoData checks that
     * null to decide whether the retry button is visible.
     */
    private var networkRefreshCallback: (() -> Unit)? = {}

    /**
     * Ids of overlay views added so far; showContentView hides children with these ids and shows
     * all other children.
     */
    private var mViewIdArray = arrayListOf<Int>()

    private var mContentView: View? = null
    private var mLoadingView: View? = null
    private var mNerworkErrorView: View? = null
    private var mAuthErrorView: View? = null
    private var mEmptyView: View? = null

    private var mEmptyViewResId: Int = NULL_RESOURCE_ID
    private var mLoadingViewResId: Int = NULL_RESOURCE_ID
    private var mContentViewResId: Int = NULL_RESOURCE_ID

    private val mInflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Starts at NULL_RESOURCE_ID but becomes STATUS_CONTENT once init reaches showContent; it
     * stays at the starting value only if init throws before that call.
     */
    private var mCurrentViewStatus: Int? = NULL_RESOURCE_ID

    private var mNerworkErrorViewResId: Int = NULL_RESOURCE_ID
    private var mAuthErrorViewResId: Int = NULL_RESOURCE_ID

    private var emptyRes: Int = R.drawable.loading_common_empty_ic
    private var emptyTxt: String = CodeUtil.getStringFromResource(R.string.loading_view_no_data)

    private enum class State {
        LOADING, NET_ERROR, LOGIN_ERROR, NO_DATA
    }

    init {
        // Any failure while reading attributes is only logged, so the view keeps whatever values
        // were set before the exception.
        try {

            // Indices into R.styleable.LoadingView
            val array = context.obtainStyledAttributes(attrs, R.styleable.LoadingView)
            // Each lookup falls back to a bundled drawable, string or layout when the XML leaves
            // that attribute out; only the content layout falls back to NULL_RESOURCE_ID, meaning
            // no content is inflated.
            emptyRes = array.getResourceId(
                3,
                R.drawable.loading_common_empty_ic
            )
            emptyTxt =
                resources.getString(
                    array.getResourceId(
                        4,
                        R.string.loading_view_no_data
                    )
                )
            mEmptyViewResId = array.getResourceId(
                2,
                R.layout.common_loadingv_empty_layout
            )
            mNerworkErrorViewResId = array.getResourceId(
                6,
                R.layout.common_loadingv_network_error_layout
            )
            mAuthErrorViewResId = array.getResourceId(
                0,
                R.layout.common_loadingv_auth_error_layout
            )
            mLoadingViewResId = array.getResourceId(
                5,
                R.layout.common_loadingv_animation_layout
            )
            mContentViewResId =
                array.getResourceId(1, NULL_RESOURCE_ID)

            // Recycled only on the success path; an exception above skips this call.
            array.recycle()

            // Transparent background by default
            setBackgroundColor(Color.TRANSPARENT)

            showContent()

            // Hidden in the layout editor preview so the empty frame takes no space there.
            if (this.isInEditMode) {
                visibility = View.GONE
            }
        } catch (e: Throwable) {
            LogUtil.e(e.toString())
            LogUtil.e("LoadingView happened error!!")
        }
    }

    fun getStatus() = mCurrentViewStatus

    /**
     * Safe to call repeatedly: the content layout is inflated and inserted at index 0 only the
     * first time, and only when a content layout id was given.
     */
    fun showContent() {
        // first hide the loading, error and empty view
        mCurrentViewStatus = STATUS_CONTENT
        if (mContentView == null && mContentViewResId != NULL_RESOURCE_ID) {
            mContentView = mInflater.inflate(mContentViewResId, null)
            addView(mContentView, 0, DEFAULT_LAYOUT_PARAMS)
        }
        // Stops the loading animation so it does not keep running behind the now hidden loading
        // overlay.
        mLoadingView?.findViewById<LottieAnimationView>(R.id.loading_anim_view)?.cancelAnimation()
        showContentView()
    }

    private fun showContentView() {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            // Example: with children [loadingOverlay, xmlContent] and only the overlay id
            // recorded, the overlay becomes GONE and xmlContent VISIBLE.
            view.visibility = if (mViewIdArray.contains(view.id)) View.GONE else View.VISIBLE
        }
    }


    /**
     * Same steps as showNoNetWork: shows the network error overlay and rebinds the retry button to
     * the current networkRefreshCallback.
     */
    fun showCommonError(){
        showView(State.NET_ERROR, mNerworkErrorViewResId)
        // Looked up from this frame after showView, so it finds the button only once the error
        // overlay has been added.
        findViewById<View>(R.id.loading_network_error_refresh_btn)?.click {
            networkRefreshCallback?.invoke()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedListener?.invoke()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDetachedListener?.invoke()
    }

    fun showEmpty() {
        // first hide the loading, error view and content.
        showView(State.NO_DATA, mEmptyViewResId)
    }

    fun showLoading() {
        showView(State.LOADING, mLoadingViewResId)
    }

    /**
     * Defaults come from the XML attributes read in init; text and image are applied after
     * showEmpty, so mEmptyView already exists when inflation succeeds.
     */
    fun showNoData(txt:String = emptyTxt,i:Int = emptyRes,callback:(() -> Unit)? = null) {
        showEmpty()
        mEmptyView?.findViewById<TextView>(R.id.loading_no_data_tv) ?.text = txt
        mEmptyView?.findViewById<ImageView>(R.id.loading_no_data_iv)?.setImageResource(i)
        // The retry button is visible when either a callback is passed here or one was registered
        // with registerNoDataRefresh; otherwise it is INVISIBLE and keeps its space.
        if(callback !=null){
            mEmptyView?.findViewById<TextView>(R.id.loading_no_data_btn)?.visibility = VISIBLE

        }else{
            mEmptyView?.findViewById<TextView>(R.id.loading_no_data_btn)?.visibility = INVISIBLE
            mEmptyView?.findViewById<TextView>(R.id.loading_no_data_btn)?.setOnClickListener {  }
        }
        if(emptyRefreshCallback != null){
            mEmptyView?.findViewById<TextView>(R.id.loading_no_data_btn)?.visibility = VISIBLE

        }
        // A click runs the registered empty refresh callback first and then the one passed to this
        // call; either may be null.
        mEmptyView?.findViewById<TextView>(R.id.loading_no_data_btn)?.setOnClickListener{
            emptyRefreshCallback?.invoke()
            callback?.invoke()
        }

    }

    fun showNoNetWork() {
        showView(State.NET_ERROR, mNerworkErrorViewResId)
        findViewById<View>(R.id.loading_network_error_refresh_btn)?.click {
            networkRefreshCallback?.invoke()
        }
    }

    fun showLoginStateFailure() {
        showView(State.LOGIN_ERROR, mAuthErrorViewResId)
    }

    fun dismiss() {
        showContent()
    }

    /**
     * Stored for later; it takes effect at the next showNoNetWork or showCommonError, which read
     * it when the button is clicked.
     */
    fun registerNoNetworkRefresh(callback:(() -> Unit)) {
        networkRefreshCallback = callback
    }

    /**
     * Must be registered before showNoData to make the retry button visible, since that is where
     * visibility is decided.
     */
    fun registerNoDataRefresh(callback:(() -> Unit)) {
        emptyRefreshCallback = callback
    }

    /**
     * Inflates from resource only when the matching overlay is still null; later calls reuse the
     * cached view and ignore resource.
     */
    private fun showView(state: State, resource: Int ,params: ViewGroup.LayoutParams = DEFAULT_LAYOUT_PARAMS) {
        when (state) {

            State.LOADING -> {
                showView(state,mLoadingView?: mInflater.inflate(resource, null),params)
            }

            State.NET_ERROR -> {
                showView(state,mNerworkErrorView?: mInflater.inflate(resource, null),params)
            }

            State.LOGIN_ERROR -> {
                showView(state,mAuthErrorView ?: mInflater.inflate(resource, null),params)
            }

            State.NO_DATA -> {
                showView(state,mEmptyView ?: mInflater.inflate(resource, null),params)
            }

        }

    }

    /**
     * Switches to one overlay: cancels any loading animation, sets the status, caches and adds the
     * view on first use, then shows it alone.
     */
    private fun showView(state: State, view: View?,params: ViewGroup.LayoutParams = DEFAULT_LAYOUT_PARAMS) {
        // 中控，  播放动画，id数组操作，view页面切换，设置当前状态机
        mLoadingView?.findViewById<LottieAnimationView>(R.id.loading_anim_view)?.cancelAnimation()
        when(state) {
            State.LOADING -> {
                mCurrentViewStatus = STATUS_LOADING
                if (mLoadingView == null) {
                    // The passed view is kept only on first use; on later calls the cached overlay
                    // is used and the argument is ignored.
                    mLoadingView = view
                    mLoadingView?.run {
                        mViewIdArray.add(id)
                    }
                    // Index 0 puts the overlay first in child order, so children added earlier
                    // follow it in drawing order.
                    addView(mLoadingView,0,params)
                }
                mLoadingView?.run {
                    showViewById(id)
                    // Restarted here after the cancel at the top of this method, so going from
                    // loading to loading keeps the animation running.
                    playAnimal(mLoadingView?.findViewById<LottieAnimationView>(R.id.loading_anim_view))

                }
            }
            State.NET_ERROR -> {
                mCurrentViewStatus = STATUS_NETWORK_ERROR
                if (mNerworkErrorView == null) {
                    mNerworkErrorView = view
                    mNerworkErrorView?.run {
                        mViewIdArray.add(id)
                    }
                    addView(mNerworkErrorView,0,params)
                }
                mNerworkErrorView?.run {
                    showViewById(id)
                }
            }
            State.LOGIN_ERROR -> {
                mCurrentViewStatus = STATUS_AUTH_ERROR
                if (mAuthErrorView == null) {
                    mAuthErrorView = view
                    mAuthErrorView?.run {
                        mViewIdArray.add(id)
                    }
                    addView(mAuthErrorView,0,params)
                }
                mAuthErrorView?.run {
                    showViewById(id)
                }
            }
            State.NO_DATA -> {
                mCurrentViewStatus = STATUS_EMPTY
                if (mEmptyView == null) {
                    mEmptyView = view
                    mEmptyView?.run {
                        mViewIdArray.add(id)
                    }
                    addView(mEmptyView,0,params)
                }
                mEmptyView?.run {
                    showViewById(id)
                }
            }
        }

    }

    /**
     * Unlike showContentView this hides the content too; any child whose id equals id is shown,
     * all others become GONE.
     */
    private fun showViewById(id: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            view.visibility = if (view.id == id) View.VISIBLE else View.GONE
        }
    }

    /**
     * Does nothing for null or non-Lottie views, and does not restart an animation that is already
     * playing.
     */
    private fun playAnimal(view: View?) {
        if (view == null) {
            return
        }
        if (view is LottieAnimationView) {
            if (!view.isAnimating) {
                view.playAnimation()
            }
        }
    }
}
