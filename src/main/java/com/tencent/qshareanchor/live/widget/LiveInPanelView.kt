/*
 * Builds the live room overlay panel: it inflates its layout, routes every button tap to one
 * callback as a LiveInPanelEventType, and hosts a comment list, a barrage view and left/right
 * pendant containers. Host code pushes stats, barrage items and comments in through the public
 * setters. Taps reach the host only after setOnClickCall has been called; earlier taps are
 * dropped. The comment list scrolls to new items only while the scroll listener reports that it
 * rests at its bottom.
 */
package com.tencent.qshareanchor.live.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.adapter.LiveCommentAdapter
import com.tencent.qshareanchor.live.entity.LiveOnlineCommentEntity
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity
import com.tencent.qshareanchor.live.entity.LiveWidgetEntity
import com.tencent.qshareanchor.live.model.LiveInPanelEventType
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.LiveRoomUtil
import com.tencent.qshareanchor.utils.TipsToast
import kotlinx.android.synthetic.main.live_in_panel_view.*

/**
 * <p>
 *      直播间面板，业务类
 *
 */
class LiveInPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Created once in initComment; the other methods assume it is non-null after construction.
    private var mLiveCommentAdapter: LiveCommentAdapter? = null
    private var widgetEntity: LiveWidgetEntity? = null
    private var widgetId: Long = 0
    private var clickListener: ((LiveInPanelEventType)->Unit)? = null
    // Backing list the adapter is built from; each change made here is followed by the matching
    // notify call so the rows stay in step.
    private var mCommentList = ArrayList<LiveOnlineCommentEntity>()
    private var roomId:String = ""
    // True while the comment list cannot scroll further down, i.e. the user is at the newest
    // comment; starts true so the first comments auto-scroll.
    private var isAutoScroll: Boolean = true

    // widgetPos为1是左边插件，否则是右边插件
    private var widgetPos = 1
    // Set together with widgetPos from the widget entity, and to 1 when it has no position.
    private var widgetPosFinal = 1

    init {
        // Inflation must come first: the synthetic view properties used in initView look views up
        // in this layout and fail if it is not yet attached.
        LayoutInflater.from(context).inflate(R.layout.live_in_panel_view, this, true)
        initView()
    }

    private fun initView(){
        live_online_widget_left_delete_iv.setOnClickListener {
            // 关闭挂件（前端隐藏）
            deletePendant()
        }

        live_online_good_list_cl.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.GOOD_LIST)
        }

        // pk排行榜
        live_online_pk_rank_iv.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.PK_RANK)
        }

        // 红包
        live_online_red_paper_cl.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.RED_PAPER)
        }

        live_online_close_iv.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.CLOSE)
        }

        live_online_continue_tv.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.CONTINUE_LIVE)
        }

        live_online_activity_iv.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.ACTIVITY)
        }

        live_online_set_tools_iv.setOnClickListener {
            sendClickEvent(LiveInPanelEventType.TOOLS)
        }

        // The confirm button gets a listener with an empty body, so a tap on it does nothing.
        live_online_widget_confirm_tv.setOnClickListener {
        }
        initComment()
    }

    private fun initComment() {
        //初始化adapter
        mLiveCommentAdapter = LiveCommentAdapter(context, mCommentList)
        // A tap on a comment row opens the mute/delete dialog for that comment at its adapter
        // position.
        mLiveCommentAdapter!!.setOnClickListener { entity, position ->
            showSpeakDialog(entity,position)
        }

        live_online_comment_rv.adapter = mLiveCommentAdapter

        // Layout manager is set through the shared helper after the adapter, with vertical
        // orientation.
        LiveRoomUtil.setRecyclerViewLayoutManager(context, LinearLayoutManager.VERTICAL, live_online_comment_rv)
        live_online_comment_rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // With direction 0, RecyclerView treats the check like "can scroll down", so this
                // is true only when the list already shows its last row.
                isAutoScroll = !recyclerView.canScrollVertically(0)
            }
        })
    }

    private fun showSpeakDialog(entity: LiveOnlineCommentEntity, position:Int) {
        // roomId is passed to the dialog as it stands, so it holds an empty string unless set
        // elsewhere.
        val speakDialog = LiveNoSpeakDialogFragment.newInstance(entity, roomId)
        speakDialog.setListener(object :LiveNoSpeakDialogFragment.LiveNoSpeakListener{
            override fun onDelete() {
                // Uses the position captured when the row was tapped; the list, the adapter notice
                // and the success toast follow in that order.
                mCommentList.removeAt(position)
                mLiveCommentAdapter!!.notifyItemRemoved(position)
                TipsToast.showTips(R.string.live_room_delete_comment_success_message)
            }
        })
        // The dialog needs a FragmentManager, so with any other context nothing is shown.
        if (context is AppCompatActivity) {
            speakDialog.show((context as AppCompatActivity).supportFragmentManager, speakDialog.javaClass.simpleName)
        }
    }

    /**
     * 设置分辨率数据
     */
    fun setResolution(@StringRes resId: Int){
        live_online_tv.text = CodeUtil.getStringFromResource(resId)
    }

    /**
     * 设置点赞数据
     */
    fun setLikeNum(likeNum:String){
        // An empty string keeps the text already shown; any other value is reformatted by
        // LiveRoomUtil.getNum before display.
        live_online_thumbs_up_num_tv.text = if(TextUtils.equals(likeNum,"")) live_online_thumbs_up_num_tv.text else LiveRoomUtil.getNum(likeNum)
    }

    /**
     * 设置观看数数据
     */
    fun setWatchNum(watchNum:String){
        live_online_watch_num_tv.text = watchNum
    }

    /**
     * 设置在线人数
     */
    fun setOnlineNum(onlineNum:String){
        live_online_online_num_tv.text = onlineNum
    }

    /**
     * 添加弹幕数据
     */
    fun addLiveBarrageData(entity: LiveRoomPersonActionEntity){
        live_barrage_view.addData(entity)
    }

    /**
     * 添加评论数据
     */
    fun addCommentData(entity: LiveOnlineCommentEntity){
        // Appends at the end, so the new item's index is size - 1, e.g. a list of 3 grows to 4 and
        // row 3 is inserted.
        mCommentList.add(entity)
        mLiveCommentAdapter?.notifyItemInserted(mCommentList.size - 1)
        // Jump to the new last row only if the user was already at the bottom, so reading older
        // comments is not interrupted.
        if (isAutoScroll) {
            live_online_comment_rv.scrollToPosition(mCommentList.size - 1)
        }
    }

    /**
     * 删除挂件
     */
    private fun deletePendant(){
        // Hides both containers but leaves their texts and widget state untouched, unlike
        // hintWidgetInfo.
        live_online_widget_left_cl.visibility = View.GONE
        live_online_widget_right_cl.visibility = View.GONE
    }

    /**
     * 左挂件渲染
     */
    fun showLeftPendant(){
        live_online_widget_left_cl.visibility = View.VISIBLE
    }

    /**
     * 右挂件渲染
     */
    fun showRightPendant(){
        live_online_widget_right_cl.visibility = View.VISIBLE
    }

    /**
     * 分发点击事件
     */
    private fun sendClickEvent(type: LiveInPanelEventType){
        // No-op until setOnClickCall has supplied a callback.
        clickListener?.invoke(type)
    }

    // Replaces any earlier callback; only one listener is kept.
    fun setOnClickCall(call:((LiveInPanelEventType)->Unit)){
        this.clickListener = call
    }

    /**
     * 显示挂件信息
     */
    private fun showWidgetInfo(widgetEntity: LiveWidgetEntity?){
        this.widgetEntity = widgetEntity
        // A null entity gives widgetId 0 and positions 1, yet the pos == 1 test below fails for
        // null, so the right-side branch runs with empty title and content.
        this.widgetId = this.widgetEntity?.widgetId ?: 0
        widgetPos = this.widgetEntity?.pos ?: 1
        widgetPosFinal = this.widgetEntity?.pos ?: 1
        // Position 1 shows the left container; any other value shows the right one. The hidden
        // side gets its hint texts back.
        if(this.widgetEntity?.pos == 1) {
            live_online_widget_left_cl.visibility = VISIBLE

            live_online_widget_left_title_edt.text = this.widgetEntity?.title ?: ""
            live_online_widget_left_content_edt.text = this.widgetEntity?.content ?: ""

            live_online_widget_right_cl.visibility = View.GONE

            live_online_widget_move_to_right_iv.visibility = View.GONE

            live_online_widget_left_delete_iv.visibility = View.GONE

            live_online_widget_right_title_edt.setText(R.string.live_widget_title_hint)
            live_online_widget_right_content_edt.setText(R.string.live_widget_content_hint)

        }else {
            live_online_widget_right_cl.visibility = VISIBLE

            live_online_widget_right_title_edt.text = this.widgetEntity?.title ?: ""
            live_online_widget_right_content_edt.text = this.widgetEntity?.content ?: ""

            // In the right-side case the content field and delete icon are hidden, unlike the left
            // case, which hides the move-to-right and left delete icons.
            live_online_widget_right_content_edt.visibility = View.GONE
            live_online_widget_right_delete_iv.visibility = View.GONE

            live_online_widget_left_cl.visibility = View.GONE

            live_online_widget_left_title_edt.setText(R.string.live_widget_title_hint)
            live_online_widget_left_content_edt.setText(R.string.live_widget_content_hint)
        }
    }

    private fun confirmWidgetInfo(){
    }

    /**
     * 隐藏挂件信息并重置输入内容
     */
    private fun hintWidgetInfo(){
        // Hides both containers and the confirm button, restores all four hint texts, then clears
        // the stored widget.
        live_online_widget_left_cl.visibility = View.GONE
        live_online_widget_right_cl.visibility = View.GONE
        live_online_widget_confirm_tv.visibility = View.GONE
        live_online_widget_left_title_edt.setText(R.string.live_widget_title_hint)
        live_online_widget_right_title_edt.setText(R.string.live_widget_title_hint)
        live_online_widget_right_content_edt.setText(R.string.live_widget_content_hint)
        live_online_widget_left_content_edt.setText(R.string.live_widget_content_hint)
        widgetId = 0
        widgetEntity = null
    }
}
