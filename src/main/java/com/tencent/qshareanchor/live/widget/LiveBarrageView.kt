/*
 * Shows live-room action notices in three independent banners: types 1–3 use the enter banner, 4–5
 * the buy banner, and 6–7 the already-buy banner. Each banner has its own queue, timer and showing
 * flag. addData routes an entity to its banner's show method, which appends it to the queue. If
 * that banner is idle, the show method fills it via showData, slides it in and starts a timer.
 * When the timer finishes, the banner slides out, the queue head is dropped, and the next entry is
 * shown or the banner is hidden.
 */
package com.tencent.qshareanchor.live.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.live.entity.LiveRoomPersonActionEntity
import com.tencent.qshareanchor.utils.DensityUtil
import com.tencent.qshareanchor.utils.LiveRoomUtil

class LiveBarrageView : ConstraintLayout {
    /**
     * Each queue's index 0 is the entity currently on screen. It is removed only in onFinish, so
     * entries are shown first-in, first-out.
     */
    private val typeEnterList = ArrayList<LiveRoomPersonActionEntity>()
    private val typeBuyList = ArrayList<LiveRoomPersonActionEntity>()
    private val typeAlreadyBuyList = ArrayList<LiveRoomPersonActionEntity>()
    /**
     * Holds the timer built by the latest show call for its banner. onFinish cancels through this
     * field.
     */
    private var typeEnterDownTimer: LiveNoticeCountDownTimer? = null
    private var typeBuyDownTimer: LiveNoticeCountDownTimer? = null
    private var typeAlreadyBuyDownTimer: LiveNoticeCountDownTimer? = null
    /**
     * These flags are true while a banner is displaying an entry. A show call that finds its flag
     * true only queues the entity and leaves the running timer alone.
     */
    private var isShowTypeEnter: Boolean = false
    private var isShowTypeBuy: Boolean = false
    private var isShowTypeAlreadyBuy : Boolean = false
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet,0)
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // attachToRoot is true, so the banner children become children of this view, and the
        // findViewById calls below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.live_barrage_view, this,true)
        initView()
    }
    private fun initView(){}

    /**
     * A null entity is ignored, and types outside 1–7 are dropped without effect. For example,
     * type 5 goes to showBuyType and leaves the other two banners untouched.
     */
    fun addData(entity: LiveRoomPersonActionEntity?) {
        if (entity == null) return
        when(entity.type) {
            1, 2, 3 -> {
                showEnterType(true, entity)
            }
            4, 5 -> {
                showBuyType(true, entity)
            }
            6, 7 -> {
                showAlreadyBuyType(true, entity)
            }
            else -> {}
        }
    }
    /**
     * isInit is true for a new arrival, which must be appended. It is false when onFinish re-shows
     * the queue head, which is already in the list. Trace: two enter entities arrive back to back.
     * The first is appended and shown, and its timer starts. The second is only appended, giving
     * size 2. When the timer finishes, the first is removed and showEnterType(false, second)
     * displays the second.
     */
    private fun showEnterType(isInit: Boolean, actionEntity: LiveRoomPersonActionEntity) {
        findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl)
            .visibility = View.VISIBLE
        // Only onFinish is overridden, so nothing changes on screen until the timer ends.
        typeEnterDownTimer = LiveNoticeCountDownTimer(1000L,1000L,object : LiveNoticeCountDownTimer.LiveTimerListener {
            override fun onFinish() {
                findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl).exitAnimator()
                isShowTypeEnter = false
                // The head is the entry just shown, and it was added before showing, so the list
                // is non-empty here.
                typeEnterList.removeAt(0)
                // Show the next queued entry, or hide the bar once the queue is empty
                if (typeEnterList.size > 0) {
                    // Clearing the flag before this call lets the recursive show pass its idle
                    // check and start a fresh timer.
                    showEnterType(false, typeEnterList[0])
                }else {
                    findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl).visibility = View.GONE
                    typeEnterDownTimer!!.cancel()
                }
            }
        })
        // The entity is appended whether or not the banner is busy, so busy-time arrivals wait
        // their turn.
        if (isInit) {
            typeEnterList.add(actionEntity)
        }
        if (!isShowTypeEnter) {
            isShowTypeEnter = true
            // Content is set before the enter animation starts, so the banner slides in already
            // showing this entry.
            showData(actionEntity)
            findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl).enterAnimator()
            typeEnterDownTimer?.start()
        }
    }

    /**
     * Same queue-and-timer flow as showEnterType, applied to the buy banner for types 4 and 5.
     */
    private fun showBuyType(isInit: Boolean, actionEntity: LiveRoomPersonActionEntity) {
        findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl)
            .visibility = View.VISIBLE
        typeBuyDownTimer = LiveNoticeCountDownTimer(1000L,
            1000L,object : LiveNoticeCountDownTimer.LiveTimerListener {
                override fun onFinish() {
                    findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl).exitAnimator()
                    isShowTypeBuy = false
                    // Drops the entry that just finished, so the queue shrinks by one each time a
                    // timer ends.
                    typeBuyList.removeAt(0)
                    if (typeBuyList.size > 0) {
                        showBuyType(false, typeBuyList[0])
                    }else {
                        findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl).visibility = View.GONE
                        typeBuyDownTimer!!.cancel()
                    }
                }
            })
        if (isInit) {
            typeBuyList.add(actionEntity)
        }
        if (!isShowTypeBuy) {
            isShowTypeBuy = true
            showData(actionEntity)
            findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl).enterAnimator()
            typeBuyDownTimer?.start()
        }
    }

    /**
     * Same flow again for the already-buy banner, types 6 and 7.
     */
    private fun showAlreadyBuyType(isInit: Boolean, actionEntity: LiveRoomPersonActionEntity) {
        findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl)
            .visibility = View.VISIBLE
        typeAlreadyBuyDownTimer = LiveNoticeCountDownTimer(1000L,
            1000L,object : LiveNoticeCountDownTimer.LiveTimerListener {
                override fun onFinish() {
                    findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl).exitAnimator()
                    isShowTypeAlreadyBuy = false
                    // The head matches the entity shown by the preceding showAlreadyBuyType call.
                    typeAlreadyBuyList.removeAt(0)
                    if (typeAlreadyBuyList.size > 0) {
                        showAlreadyBuyType(false, typeAlreadyBuyList[0])
                    }else {
                        findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl).visibility = View.GONE
                        typeAlreadyBuyDownTimer!!.cancel()
                    }
                }
            })
        if (isInit) {
            typeAlreadyBuyList.add(actionEntity)
        }
        if (!isShowTypeAlreadyBuy) {
            isShowTypeAlreadyBuy = true
            showData(actionEntity)
            findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl).enterAnimator()
            typeAlreadyBuyDownTimer?.start()
        }
    }

    private fun View.enterAnimator() {
        // Width is 0 until the view has been laid out, so the animation distance falls back to
        // 100dp converted to pixels. After layout, the measured width is used.
        LiveRoomUtil.getEnterAnimator(this,(if (this.width == 0) DensityUtil.dip2px(100f) else this.width).toFloat()).start()
    }
    private fun View.exitAnimator() {
        // Uses the same width fallback as enterAnimator, so a banner exits across the same
        // distance it entered.
        LiveRoomUtil.getExitAnimator(this,(if (this.width == 0) DensityUtil.dip2px(100f) else this.width).toFloat()).start()
    }
    /**
     * The type selects which banner's children to fill. Types with no branch here change nothing,
     * though addData never passes them in.
     */
    private fun showData(actionEntity: LiveRoomPersonActionEntity) {
       when(actionEntity.type){
           1 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl)
                   .setBackgroundResource(R.drawable.live_online_person_in_bg)
               // Type 1 hides the icon because types 2 and 3 share this banner and set a visible
               // icon. Without this, their icon would remain on an enter notice.
               findViewById<ImageView>(R.id.live_online_type_enter_iv)!!.visibility = View.GONE
               findViewById<TextView>(R.id.live_online_type_enter_name).text = actionEntity.nick
               findViewById<TextView>(R.id.live_online_type_enter_dec).setText(R.string.coming)
           }
           2 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl)
                   .setBackgroundResource(R.drawable.live_online_action_type_subcribe_bg)
               findViewById<ImageView>(R.id.live_online_type_enter_iv)
                   .setImageResource(R.drawable.live_online_action_type_subscribe_ic)
               findViewById<ImageView>(R.id.live_online_type_enter_iv).visibility = View.VISIBLE
               findViewById<TextView>(R.id.live_online_type_enter_name).text = actionEntity.nick
               findViewById<TextView>(R.id.live_online_type_enter_dec).setText(R.string.subscribe_num_owner)
           }
           3 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_enter_cl)
                   .setBackgroundResource(R.drawable.live_online_action_type_share_bg)
               findViewById<ImageView>(R.id.live_online_type_enter_iv)
                   .setImageResource(R.drawable.live_online_action_type_share_ic)
               findViewById<ImageView>(R.id.live_online_type_enter_iv).visibility = View.VISIBLE
               findViewById<TextView>(R.id.live_online_type_enter_name).text = actionEntity.nick
               findViewById<TextView>(R.id.live_online_type_enter_dec).setText(R.string.share_live)
           }
           4 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl)
                   .setBackgroundResource(R.drawable.live_online_action_type_interest_bg)
               findViewById<ImageView>(R.id.live_online_type_buy_iv)
                   .setImageResource(R.drawable.live_online_action_type_interest_ic)
               findViewById<TextView>(R.id.live_online_type_buy_name).text = actionEntity.nick
               // Types 4 and 5 never change the icon's visibility; they only swap its image.
               findViewById<TextView>(R.id.live_online_type_buy_dec).setText(R.string.interest_goods)
           }
           5 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_buy_cl)
                   .setBackgroundResource(R.drawable.live_online_action_type_rush_bg)
               findViewById<ImageView>(R.id.live_online_type_buy_iv)
                   .setImageResource(R.drawable.live_online_action_type_rush_ic)
               findViewById<TextView>(R.id.live_online_type_buy_name).text = actionEntity.nick
               findViewById<TextView>(R.id.live_online_type_buy_dec).setText(R.string.rushing_purchase)
           }
           6 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl)
                   .setBackgroundResource(R.drawable.live_online_action_already_type_interest_bg)
               findViewById<ImageView>(R.id.live_online_type_already_buy_iv)
                   .setImageResource(R.drawable.live_online_action_already_type_interest_ic)
               findViewById<TextView>(R.id.live_online_type_already_buy_name).text = actionEntity.nick
               // ext is cut to its first 6 characters plus an ellipsis. For example, "ABCDEFGH"
               // becomes "ABCDEF...", while a 6-character ext is shown unchanged.
               findViewById<TextView>(R.id.live_online_type_already_buy_dec).text =
                   if (actionEntity.ext.length > 6) "${actionEntity.ext.substring(0,6)}..." else actionEntity.ext
           }
           7 -> {
               findViewById<ConstraintLayout>(R.id.live_online_type_already_buy_cl)
                   .setBackgroundResource(R.drawable.live_online_action_private_type_interest_bg)
               findViewById<ImageView>(R.id.live_online_type_already_buy_iv)
                   .setImageResource(R.drawable.live_online_action_private_type_interest_ic)
               findViewById<TextView>(R.id.live_online_type_already_buy_name).text = actionEntity.nick
               // privateMsg chooses between the open and the closed description string.
               findViewById<TextView>(R.id.live_online_type_already_buy_dec)
                   .setText(if (actionEntity.privateMsg) R.string.live_private_open_barrage_des else R.string.live_private_close_barrage_des)
           }
       }
    }
}
