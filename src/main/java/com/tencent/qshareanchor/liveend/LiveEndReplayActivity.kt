/*
 * Plays back the recording of a finished live session and lets the anchor share it or open its
 * goods list. The session's LiveEndEntity comes from the launching intent or, when it is absent,
 * from LiveEndViewModel by plan id; init then attaches TXLivePlayer to the view and binds the
 * controls. Player callbacks in onPlayEvent drive the progress bar and the time labels, and the
 * bar stays disabled until playback begins. The goods list fragment is built on first request,
 * slides up from the bottom and takes the back press while visible. Playback is paused in onStop
 * and stopped in onDestroy.
 */
package com.tencent.qshareanchor.liveend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.manager.share.LiveShareManager
import com.tencent.qshareanchor.manager.share.LiveShareModel
import com.tencent.qshareanchor.manager.share.ShareLiveType
import com.tencent.qshareanchor.system.MainApplication
import com.tencent.qshareanchor.utils.StringUtil
import com.tencent.qshareanchor.utils.TCTimeUtil
import com.tencent.qshareanchor.utils.ext.showLoading
import com.tencent.qshareanchor.utils.ext.showSuccess
import com.tencent.rtmp.ITXLivePlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXLivePlayer

class LiveEndReplayActivity : BaseActivity(), ITXLivePlayListener {
    companion object {
        private const val PARAMS_LIVE_END_ENTITY = "params_live_end_entity"
        private const val PARAMS_PLAN_ID = "params_plan_id"
        /**
         * The entity is optional. When it is left out, onCreate fetches it by planId, so planId
         * must always name a real plan.
         */
        fun startActivity(context: Context, entity: LiveEndEntity? = null, planId: Long) {
            val intent = Intent(context, LiveEndReplayActivity::class.java)
            if (entity != null) {
                intent.putExtra(PARAMS_LIVE_END_ENTITY, entity)
            }
            intent.putExtra(PARAMS_PLAN_ID, planId)
            context.startActivity(intent)
        }
    }

    internal val viewmodel: LiveEndViewModel by lazy {
        ViewModelProvider(this).get(LiveEndViewModel::class.java)
    }

    /**
     * The player is built on first access. onStop and onDestroy also touch it, so it exists by
     * then even if init never started playback.
     */
    private val player: TXLivePlayer by lazy {
        TXLivePlayer(this)
    }

    private val liveGoodsListViewModel: LiveEndReplayGoodsListViewModel by lazy {
        ViewModelProvider(this).get(LiveEndReplayGoodsListViewModel::class.java)
    }

    /**
     * This holds 0 when the intent carries no plan id, and that 0 is then sent to every request
     * made with it.
     */
    private var mPlanId = 0L
    private var liveGoodsListFragment: LiveEndReplayGoodsListFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_end_replay_activity)
        mPlanId = intent.getLongExtra(PARAMS_PLAN_ID, 0)
        // The extra's presence, not its value, picks the path. If the extra is present but reads
        // back as null, init still runs and binds the buttons, but no playback starts.
        if (intent.hasExtra(PARAMS_LIVE_END_ENTITY)) {
            val data = intent.getParcelableExtra<LiveEndEntity>(PARAMS_LIVE_END_ENTITY)
            init(data)
        } else {
            viewmodel.liveEndInfo(mPlanId) {
                init(it)
            }
        }
        // The goods list is requested at once on both paths, so it does not wait for the entity to
        // arrive.
        liveGoodsListViewModel.fetchLiveGoodsList(mPlanId.toLong())
    }

    private fun init(data: LiveEndEntity?) {
        if (data != null) {
            // The replay is played as an on-demand MP4 from the entity's URL. The view and
            // listener are attached right after starting.
            player.startPlay(data.replayUrl, TXLivePlayer.PLAY_TYPE_VOD_MP4)
            player.setPlayerView(findViewById(R.id.play_vv))
            player.setPlayListener(this)
            findViewById<TextView>(R.id.live_online_watch_num_tv).text =
                StringUtil.numbersToStringWithW(data.totalWatchCount)
            findViewById<TextView>(R.id.live_online_thumbs_up_num_tv).text =
                StringUtil.numbersToStringWithW(data.favourNum)
            // The icon and its word are switched to show the action the next tap will take.
            findViewById<AppCompatImageView>(R.id.play_pause_iv).click {
                // The toggle goes by the player's own state rather than a local flag, so it stays
                // correct after onStop has paused playback.
                if (player.isPlaying) {
                    player.pause()
                    findViewById<AppCompatImageView>(R.id.play_pause_iv).setImageResource(R.drawable.live_replay_play_icon)
                    findViewById<TextView>(R.id.play_pause_word_tv).setText(R.string.icon_word_play)
                } else {
                    player.resume()
                    findViewById<AppCompatImageView>(R.id.play_pause_iv).setImageResource(R.drawable.live_replay_pause_icon)
                    findViewById<TextView>(R.id.play_pause_word_tv).setText(R.string.icon_word_pause)
                }
            }
        }
        findViewById<ImageView>(R.id.live_replay_share_iv).click {
            shareLivePlayback()
        }
        findViewById<ImageView>(R.id.live_replay_good_list_iv).click {
            showGoodList()
        }
        findViewById<AppCompatImageView>(R.id.live_end_replay_back_iv).click {
            onBackPressed()
        }
        // Seeking is blocked until onPlayEvent receives PLAY_EVT_PLAY_BEGIN, because before that
        // the bar has no max set from a real duration.
        findViewById<SeekBar>(R.id.play_progress_sb).isEnabled = false
        findViewById<SeekBar>(R.id.play_progress_sb).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(p0: SeekBar?) {
                if (p0 != null) {
                    val seekBarIndicator = p0.progress // 得出该separator处于第几个位置
                    // The seek happens only when the thumb is released. The progress value is in
                    // the same units as the EVT_PLAY_DURATION that was set as the bar's max.
                    player.seek(seekBarIndicator)
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onProgressChanged(p0: SeekBar?, p1: Int, p2: Boolean) {

            }
        })
    }

    private fun shareLivePlayback() {
        // Each emission that carries a non-null live builds a fresh share model. A missing image
        // or name becomes an empty string, and so does an empty cover.
        viewmodel.searchLiveOnlineDetails(mPlanId.toLong(), LoginManager.loginData.anchorId.toLong())
            .observe(this, Observer {
                it.live?.let { live ->
                    val shareModel = LiveShareModel(
                        live.planId.toLong(),
                        live.anchorId,
                        ShareLiveType.SHARE_MINE_LIVE_PLAYBACK,
                        live.title,
                        live.qxImg ?: "",
                        if (TextUtils.isEmpty(live.cover))
                            ""
                        else
                            live.cover,
                        live.qxName ?: "",
                        "",
                        true
                    )
                    shareModel.liveDesc = ""
                    LiveShareManager.liveShare(shareModel, supportFragmentManager)
                        .observe(this@LiveEndReplayActivity, Observer { isShowLoading ->
                            if (isShowLoading) {
                                viewmodel.showLoading(false)
                            } else {
                                viewmodel.showSuccess()
                            }
                        })
                }
            })
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends playback when the screen is destroyed. onStop only pauses, so returning to the
        // screen can resume from the same point.
        player.stopPlay(true)
    }

    override fun onPlayEvent(event: Int, param: Bundle?) {
        when (event) {
            TXLiveConstants.PLAY_EVT_PLAY_BEGIN -> {
                findViewById<SeekBar>(R.id.play_progress_sb).isEnabled = true
            }
            TXLiveConstants.PLAY_EVT_PLAY_END -> {
                Toast.makeText(
                    MainApplication.getInstance(),
                    "回放结束",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Each progress event resets the bar's max and position and both time labels. For
            // example, a duration of 300 with a progress of 120 sets max to 300 and places the
            // thumb at 40 percent.
            TXLiveConstants.PLAY_EVT_PLAY_PROGRESS -> {
                if (param != null) {
                    val duration = param.get("EVT_PLAY_DURATION") as Int // 获取总时长
                    val progress = param.get("EVT_PLAY_PROGRESS") as Int // 获取进度
                    findViewById<SeekBar>(R.id.play_progress_sb).max = duration
                    findViewById<SeekBar>(R.id.play_progress_sb).progress = progress
                    findViewById<TextView>(R.id.total_time_tv).text =
                        TCTimeUtil.formattedTime(duration.toLong())
                    findViewById<TextView>(R.id.current_play_tv).text =
                        TCTimeUtil.formattedTime(progress.toLong())
                }
            }
            else -> {

            }
        }
    }

    override fun onNetStatus(param: Bundle?) {
        LogUtil.d("param:$param")
    }

    override fun onBackPressed() {
        // The back press is taken only while the fragment is added and not hidden, and it closes
        // the list through exitSelf. In every other case the activity handles it normally.
        if (liveGoodsListFragment?.isAdded == true) {
            if (liveGoodsListFragment?.isHidden == false) {
                liveGoodsListFragment?.exitSelf()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    private fun showGoodList() {
        // The fragment is created once and gets the decor view's height at that moment. Later
        // calls reuse the same instance, so that height is not updated.
        if (liveGoodsListFragment == null) {
            val bundle = Bundle()
            bundle.putInt("height", window.decorView.height)
            liveGoodsListFragment = LiveEndReplayGoodsListFragment.newInstance(bundle)
        }
        supportFragmentManager.beginTransaction().apply {
            // A fragment that is already added is only shown again. The first call adds it to the
            // container and then shows it.
            if (liveGoodsListFragment!!.isAdded) {
                setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom,
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom
                ).show(liveGoodsListFragment!!).commit()
            } else {
                add(R.id.goods_list_fragment_container, liveGoodsListFragment!!)
                    .setCustomAnimations(
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_bottom,
                        R.anim.enter_from_bottom,
                        R.anim.exit_to_bottom
                    )
                    .show(liveGoodsListFragment!!).commit()
            }
        }
    }

}
