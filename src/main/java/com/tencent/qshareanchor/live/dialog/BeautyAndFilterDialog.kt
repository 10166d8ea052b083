/*
 * Shows a bottom-anchored panel with a skin-care tab and a filter tab that share one RecyclerView
 * and one SeekBar, swapping the adapter and the bar's maximum per tab. Both constructors build the
 * UI through initUI, which wires the listeners, the window attributes and two adapters fed from
 * SkinCareFilterViewModel.INSTANCE, then opens the skin-care tab. An item click makes that item
 * the current one and moves the bar to its progress. Bar changes write back into that item, and
 * each change reaches the caller through the callback given to setOnClickCall.
 */
package com.tencent.qshareanchor.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.margin
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.live.adapter.BeautyAdapter
import com.tencent.qshareanchor.live.model.BeautyFilterData
import com.tencent.qshareanchor.live.model.SkinCareFilterPanelEventType
import com.tencent.qshareanchor.live.viewmodel.SkinCareFilterViewModel
import com.tencent.qshareanchor.utils.BigDecimalUtils
import com.tencent.qshareanchor.utils.DisplayUtil
import com.tencent.qshareanchor.utils.LiveRoomUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

// The views of skin_care_filter_view, by their ids
private val Dialog.dialog_live_filter_skin: View get() = findViewById(R.id.dialog_live_filter_skin)
private val Dialog.dialog_live_filter_filter: View get() = findViewById(R.id.dialog_live_filter_filter)
private val Dialog.dialog_live_filter_skin_indicator: View get() = findViewById(R.id.dialog_live_filter_skin_indicator)
private val Dialog.dialog_live_filter_filter_indicator: View get() = findViewById(R.id.dialog_live_filter_filter_indicator)
private val Dialog.dialog_live_filter_online_beauty_beauty: SeekBar get() = findViewById(R.id.dialog_live_filter_online_beauty_beauty)
private val Dialog.dialog_live_filter_filter_list: RecyclerView get() = findViewById(R.id.dialog_live_filter_filter_list)
private val Dialog.dialog_live_filter_online_progress_value: TextView get() = findViewById(R.id.dialog_live_filter_online_progress_value)
private val Dialog.live_online_tools_back_iv: View get() = findViewById(R.id.live_online_tools_back_iv)

class BeautyAndFilterDialog : Dialog, SeekBar.OnSeekBarChangeListener {

    private var beautyAdapter: BeautyAdapter? = null
    private var filterAdapter: BeautyAdapter? = null
    // Item last clicked in either tab. It stays null until a click, so earlier bar moves only
    // update the label and never reach clickListener.
    private var mData: BeautyFilterData? = null
    private var clickListener: ((SkinCareFilterPanelEventType, BeautyFilterData) -> Unit)? = null
    // Pixel width of the seek bar. It is 0 until the first layout pass and is used only to place
    // the value label.
    private var seekBarWidth = 0

    constructor(context: Context) : this(context, R.style.DialogTheme) {
        initUI()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        initUI()
    }

    // Order matters: initAdapter ends with showSkinCare, which attaches beautyAdapter, so the
    // adapters must exist before that call.
    private fun initUI() {
        setContentView(R.layout.skin_care_filter_view)
        dialog_live_filter_skin.setOnClickListener {
            showSkinCare()
        }
        dialog_live_filter_filter.setOnClickListener {
            showFilter()
        }
        live_online_tools_back_iv.setOnClickListener {
            dismiss()
        }
        dialog_live_filter_online_beauty_beauty.setOnSeekBarChangeListener(this)
        setDialogTheme()
        getSeekBarWidth()
        initAdapter()
    }

    // Anchors the window to the bottom at full width, with dimAmount 0 and a transparent
    // background. Any exception here is only logged, leaving the default window look.
    private fun setDialogTheme() {
        try {
            val attributes = window?.attributes
            attributes?.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                windowAnimations = R.style.popup_bottom_anim
            }
            window?.attributes = attributes
            window?.setBackgroundDrawableResource(R.color.transparent)
        } catch (e: Exception) {
            LogUtil.e(e)
        }
    }

    // The width is 0 before layout, so it is read in a global layout listener. That listener fires
    // on every layout pass, which keeps seekBarWidth current.
    private fun getSeekBarWidth() {
        dialog_live_filter_online_beauty_beauty.viewTreeObserver.addOnGlobalLayoutListener {
            seekBarWidth = dialog_live_filter_online_beauty_beauty.width
        }
    }

    private fun initAdapter() {
        LiveRoomUtil.setRecyclerViewLayoutManager(context, 2, dialog_live_filter_filter_list)
        beautyAdapter = BeautyAdapter(SkinCareFilterViewModel.INSTANCE.skinCareItem, R.layout.item_beauty_view)
        filterAdapter = BeautyAdapter(SkinCareFilterViewModel.INSTANCE.filterItem, R.layout.item_filter_view)
        beautyAdapter?.setOnItemClick { i, item ->
            itemClick(i, item, beautyAdapter)
        }
        filterAdapter?.setOnItemClick { i, item ->
            itemClick(i, item, filterAdapter)
        }
        showSkinCare()
    }

    // Shared by both adapters. Setting the bar's progress fires onProgressChanged when the value
    // differs, so the listener can be called twice for one click with the same item.
    private fun itemClick(i: Int, mData: BeautyFilterData, adapter: BeautyAdapter?) {
        this@BeautyAndFilterDialog.mData = mData
        this.mData?.let { cData ->
            for (index in adapter?.data?.indices!!) {
                adapter.data[index].isSelector = index == i
            }
            adapter.notifyDataSetChanged()
            dialog_live_filter_online_beauty_beauty.progress = cData.progress
            clickListener?.invoke(cData.tabType, cData)
        }
    }

    // Skin-care values run 0..9. mData still holds the last item from whichever tab was clicked.
    private fun showSkinCare() {
        dialog_live_filter_skin.isSelected = true
        dialog_live_filter_filter.isSelected = false
        dialog_live_filter_skin_indicator.visibility = View.VISIBLE
        dialog_live_filter_filter_indicator.visibility = View.GONE
        dialog_live_filter_online_beauty_beauty.max = 9
        dialog_live_filter_filter_list.adapter = beautyAdapter
        beautyAdapter?.notifyDataSetChanged()
    }

    private fun showFilter() {
        dialog_live_filter_skin.isSelected = false
        dialog_live_filter_filter.isSelected = true

        dialog_live_filter_skin_indicator.visibility = View.GONE
        dialog_live_filter_filter_indicator.visibility = View.VISIBLE
        // Filter values run 0..10, and onProgressChanged detects that maximum to show the value in
        // tenths.
        dialog_live_filter_online_beauty_beauty.max = 10
        dialog_live_filter_filter_list.adapter = filterAdapter
        filterAdapter?.notifyDataSetChanged()
    }

    fun setOnClickCall(call: ((SkinCareFilterPanelEventType, BeautyFilterData) -> Unit)) {
        clickListener = call
    }

    // Moves the label with the thumb. For example, progress 5 of max 10 on a 600 px bar gives 300
    // px, plus (1 − 0.5) × 24 dp, an extra margin that shrinks to 0 at the top end.
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        val max = seekBar?.max ?: 9
        val seekBarPercent = progress / max.toFloat()
        val thumbWidth = seekBarWidth * seekBarPercent
        val marging = (1 - seekBarPercent) * DisplayUtil.dpToPx(24)
        dialog_live_filter_online_progress_value.margin((thumbWidth + marging).toInt())

        // Filter values (max 10) are shown in tenths, skin care values as they are
        val div = if (max == 10) 10 else 1
        // Passes progress and div to divFloat1 to build the label text. Filter progress 7 uses 7 /
        // 10, while skin-care progress 7 uses 7 / 1.
        val progString = BigDecimalUtils.divFloat1(progress, div)
        dialog_live_filter_online_progress_value.text = progString
        // Stores the new value in the current item so a later click on it restores that position,
        // then reports it. Nothing is sent before the first item click.
        mData?.let { cData ->
            cData.progress = progress
            clickListener?.invoke(cData.tabType, cData)
        }
    }

    // The touch-tracking callbacks do nothing; all updates happen in onProgressChanged.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
