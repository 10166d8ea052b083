/*
 * Shows the live room's goods in a bottom panel with two tabs, and lets the user act on each item
 * or add more goods. The list, its page state and the off-shelf count all come from a
 * LiveGoodsViewModel, which this fragment observes. Choosing a tab asks the view model to fill
 * showGoodsList, and the adapter reads that same list. Each row button calls a view model action
 * based on the item's status. Every action button is rate-limited through one shared click
 * timestamp. Closing the panel hides the fragment instead of removing it.
 */
package com.tencent.qshareanchor.live

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.invisible
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.establish.AddGoodsActivity
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.PageState
import com.tencent.qshareanchor.widget.LiveLeaveDialog
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.LoadingView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The views of live_goods_manager_fragment and live_goods_manager_item, by their ids
private val View.top_transparent_bg: View get() = findViewById(R.id.top_transparent_bg)
private val View.close_iv: View get() = findViewById(R.id.close_iv)
private val View.top_tab_layout: TabLayout get() = findViewById(R.id.top_tab_layout)
private val View.content_cl: ConstraintLayout get() = findViewById(R.id.content_cl)
private val View.goods_list_rv: RecyclerView get() = findViewById(R.id.goods_list_rv)
private val View.live_goods_add_all_push: TextView get() = findViewById(R.id.live_goods_add_all_push)
private val View.live_goods_add_more_tv: View get() = findViewById(R.id.live_goods_add_more_tv)
private val View.live_goods_loading_view: LoadingView get() = findViewById(R.id.live_goods_loading_view)
private val View.empty_view_title: View get() = findViewById(R.id.empty_view_title)
private val View.live_goods_more_action_cl: View get() = findViewById(R.id.live_goods_more_action_cl)
private val View.goods_price_tv: TextView get() = findViewById(R.id.goods_price_tv)
private val View.on_shelf_btn: TextView get() = findViewById(R.id.on_shelf_btn)
private val View.badge_tv: TextView get() = findViewById(R.id.badge_tv)

/**
 * @description 直播间商品列表。
 */
class LiveGoodsListFragment : BaseFragment(), TabLayout.OnTabSelectedListener {

    // Time of the last accepted action click. checkClick is the only code that writes it, and only
    // when it lets a click through.
    private var lastClickTime: Long = 0L

    // When an activity is attached, the view model is scoped to it, so other screens of that
    // activity see the same goods lists. Without an activity it falls back to this fragment's own
    // scope.
    val viewModel by lazy {
        if (activity != null) {
            ViewModelProvider(activity!!).get(LiveGoodsViewModel::class.java)
        } else {
            ViewModelProvider(this).get(LiveGoodsViewModel::class.java)
        }
    }

    companion object {
        /**
         * The caller's bundle may carry "height", which initView uses to size the panel.
         */
        fun newInstance(args: Bundle): LiveGoodsListFragment {
            val fragment = LiveGoodsListFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Each tab keeps its title as its tag, and selectTab matches the tag against these
         * entries. Renaming an entry keeps the two in step, but reordering the entries swaps what
         * each tab loads.
         */
        val TITLES = arrayOf(
            "已推送",
            "未推送"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.live_goods_manager_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /* 距上次点击不足 3 秒时提示并返回 true */
    private fun checkClick(): Boolean {
        val isForbid: Boolean
        // The comparison is strict, so a gap of exactly 3000 ms is still refused. For example,
        // with an accepted click at 10000 and another at 12000, the second is refused and the
        // stamp stays at 10000, so the next click goes through only after 13000.
        if ((System.currentTimeMillis() - lastClickTime) > 3000) {
            lastClickTime = System.currentTimeMillis()
            isForbid = false
        } else {
            TipsToast.showWarningTips(getString(R.string.live_room_goods_click_tips))
            isForbid = true
        }
        return isForbid
    }

    // Must run after onCreateView, since every step goes through requireView().
    private fun initView() {
        requireView().top_transparent_bg.click {
            exitSelf()
        }
        requireView().close_iv.click {
            exitSelf()
        }

        /*二级分类*/
        TITLES.forEach { title ->
            val tab = requireView().top_tab_layout.newTab()
            val view = View.inflate(context, R.layout.live_goods_manager_tab, null)
            view.findViewById<TextView>(R.id.tab_title_tv).text = title
            tab.customView = view
            tab.tag = title
            requireView().top_tab_layout.addTab(tab)
        }
        // Selection is shown by the tab's own indicator image and bold title, which selectTab and
        // onTabUnselected toggle.
        requireView().top_tab_layout.setSelectedTabIndicator(0)
        requireView().top_tab_layout.addOnTabSelectedListener(this)
        // Tab 0 is selected after a short delay, not at once. Its listener then loads the first
        // list through selectTab.
        launch {
            delay(300L)
            requireView().top_tab_layout.getTabAt(0)?.select()
        }
        // Bundle.getInt returns 0 for a missing key, so the block runs whenever arguments exist.
        // The panel takes 70% of the given height, so 2000 gives 1400.
        arguments?.getInt("height")?.let {
            val constraintLayout = requireView().content_cl
            val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (it * 0.7f).toInt()
            requireView().content_cl.layoutParams = layoutParams
        }
        requireView().goods_list_rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val goodsListAdapter = context?.let {
            // The adapter gets the view model's showGoodsList, and the bind code indexes that same
            // list. This means the adapter reflects whatever the view model puts there.
            BindViewAdapter<Goods>(it, R.layout.live_goods_manager_item, viewModel.showGoodsList) {
                onBindViewHolder = { holder, position ->
                    val item: Goods = viewModel.showGoodsList[position]
                    holder.itemView.goods_price_tv.text = (item.price / 100f).toString()
                    when (item.status) {
                        // Status 0 shows the on-shelf label with no badge. Statuses 1 and 2 show
                        // the item's seqNo in a badge and call sendTop or cancelTop. A price of
                        // 1999 displays as 19.99. Any other status changes nothing, so the row
                        // keeps whatever the recycled view last showed.
                        0 -> {
                            holder.itemView.on_shelf_btn.setText(R.string.live_room_goods_on_shelf)
                            holder.itemView.on_shelf_btn.setBackgroundResource(R.drawable.live_room_goods_btn_red_bg)
                            holder.itemView.on_shelf_btn.click {
                                if (!checkClick()) {
                                    viewModel.onShelf(item)
                                }
                            }
                            holder.itemView.badge_tv.gone()
                        }
                        1 -> {
                            holder.itemView.on_shelf_btn.setText(R.string.live_room_goods_on_top)
                            holder.itemView.on_shelf_btn.setBackgroundResource(R.drawable.live_room_goods_btn_red_bg)
                            holder.itemView.on_shelf_btn.click {
                                if (!checkClick()) {
                                    viewModel.sendTop(item)
                                }
                            }
                            holder.itemView.badge_tv.visible()
                            holder.itemView.badge_tv.text = item.seqNo.toString()
                            holder.itemView.badge_tv.setBackgroundResource(R.drawable.live_goods_serial_bg)
                        }
                        2 -> {
                            holder.itemView.on_shelf_btn.setText(R.string.live_room_goods_cancel_top)
                            holder.itemView.on_shelf_btn.setBackgroundResource(R.drawable.live_room_goods_btn_dark_red_bg)
                            holder.itemView.on_shelf_btn.click {
                                if (!checkClick()) {
                                    viewModel.cancelTop(item)
                                }
                            }
                            holder.itemView.badge_tv.visible()
                            holder.itemView.badge_tv.text = item.seqNo.toString()
                            holder.itemView.badge_tv.setBackgroundResource(R.drawable.live_goods_serial_bg)
                        }
                    }
                }
            }
        }
        requireView().goods_list_rv.adapter = goodsListAdapter

        requireView().live_goods_add_all_push.click {
            // An empty list makes the button do nothing, with no tip and no update to the click
            // stamp.
            if (viewModel.showGoodsList.size == 0) {
                return@click
            }
            if (!checkClick()) {
                // The confirmation text is formatted with the current list size. Only the second
                // button runs onShelfAll.
                LiveLeaveDialog.Builder(requireContext()).setMessage(
                    String.format(
                        getString(R.string.live_room_goods_all_on_shelf_confirm_tips),
                        viewModel.showGoodsList.size
                    )
                ).setButton1(R.string.cancel) { dialog ->
                    dialog.dismiss()
                }.setButton2(R.string.live_room_goods_all_on_shelf) { dialog ->
                    viewModel.onShelfAll()
                    dialog.dismiss()
                }.create().show()
            }
        }

        requireView().live_goods_add_more_tv.click {
            gotoAddMoreGoods()
        }

        // The button label is rebuilt with the count each time the view model publishes a new
        // value.
        viewModel.offShelfCount.observe(viewLifecycleOwner, Observer<Int> {
            requireView().live_goods_add_all_push.text =
                String.format(getString(R.string.live_room_goods_all_on_shelf_with_count), it)
        })
        viewModel.pageState.observe(viewLifecycleOwner, Observer<PageState> {
            when (it) {
                is PageState.Loading -> {
                    requireView().live_goods_loading_view.showLoading()
                }
                is PageState.Content -> {
                    requireView().live_goods_loading_view.showContent()
                }
                is PageState.Empty -> {
                    // The empty layout's own views are looked up after showEmpty, and the panel is
                    // set up from the state's message.
                    requireView().live_goods_loading_view.showEmpty()
                    val emptyContentTv = requireView().live_goods_loading_view.findViewById<TextView>(R.id.empty_content_tv)
                    val gotoPushTv = requireView().live_goods_loading_view.findViewById<TextView>(R.id.goto_push_tv)
                    // The branch is chosen by comparing the message to string resources. A message
                    // that matches none of them shows the empty view but leaves its text, button
                    // and tabs as they were.
                    when {
                        it.message == getString(R.string.live_room_goods_empty_no_goods) -> {
                            emptyContentTv.setText(R.string.live_room_goods_empty_no_goods)
                            gotoPushTv.visible()
                            gotoPushTv.setText(R.string.live_room_goods_goto_add)
                            // Hiding the tabs makes selectTab return early, so tab events are
                            // ignored until another empty state shows the tabs again.
                            requireView().top_tab_layout.invisible()
                            requireView().empty_view_title.visible()
                            gotoPushTv.click {
                                gotoAddMoreGoods()
                            }
                        }
                        it.message == getString(R.string.live_room_goods_empty_none_on_shelf) -> {
                            emptyContentTv.setText(R.string.live_room_goods_empty_none_on_shelf)
                            gotoPushTv.visible()
                            gotoPushTv.setText(R.string.live_room_goods_goto_on_shelf)
                            requireView().top_tab_layout.visible()
                            requireView().empty_view_title.invisible()
                            gotoPushTv.click {
                                // Jumps to the second tab, whose listener loads its list through
                                // selectTab.
                                requireView().top_tab_layout.getTabAt(1)?.select()
                            }
                        }
                        it.message == getString(R.string.live_room_goods_empty_all_on_shelf) -> {
                            emptyContentTv.setText(R.string.live_room_goods_empty_all_on_shelf)
                            gotoPushTv.visible()
                            requireView().top_tab_layout.visible()
                            requireView().empty_view_title.invisible()
                            gotoPushTv.setText(R.string.live_room_goods_goto_add_more)
                            gotoPushTv.click {
                                gotoAddMoreGoods()
                            }
                        }
                    }
                }
                is PageState.Error -> {
                    // The message is shown in a tip, and a fallback text is used when it is null.
                    requireView().live_goods_loading_view.dismiss()
                    TipsToast.showWarningTips(it.message ?: "操作失败")
                }
            }
        })
    }

    // Nothing happens without an activity. The current goods list is passed on as preselected
    // items, and the anchor id falls back to 0 when no live details are loaded yet.
    private fun gotoAddMoreGoods() {
        if (activity != null) {
            // setEnterActivity is called only when the host is a LivePreviewActivity.
            if (activity is LivePreviewActivity) {
                (activity as LivePreviewActivity).setEnterActivity()
            }
            AddGoodsActivity.startIntent(
                activity!!,
                LoginManager.loginData.saasId.toLong(),
                viewModel.liveOnlineDetails.value?.live?.anchorId ?: 0,
                defaultGoods = viewModel.allGoodsList.map {
                    // Every current item is passed with isSelect set to true. An item with no
                    // image gets an empty string.
                    LiveGoodsEntity(
                        price = it.price,
                        primaryImage = it.primaryImage ?: "",
                        saasId = it.saasId.toString(),
                        spuId = it.spuId,
                        storeId = it.storeId,
                        title = it.title,
                        isSelect = true
                    )
                } as ArrayList<LiveGoodsEntity>,
                isRoom = true
            )
        }
    }

    // Reselecting a tab runs the full selection again, so its list is reloaded.
    override fun onTabReselected(tab: TabLayout.Tab?) {
        selectTab(tab)
    }

    // Undoes what selectTab sets on the tab's custom view. The safe calls make a null tab or
    // missing view a no-op.
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.visibility = View.GONE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectTab(tab)
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        // While the tab row is hidden, tab events leave the list, the styling and the action bar
        // untouched.
        if (requireView().top_tab_layout.visibility != View.VISIBLE) {
            return
        }
        // The content view is shown before loading, so a previous empty or loading view is
        // cleared.
        requireView().live_goods_loading_view.showContent()
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT_BOLD
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.visibility = View.VISIBLE
        // The second tab also shows the bottom action bar with the add-all and add-more buttons.
        // The first tab hides it.
        when (tab?.tag) {
            TITLES[0] -> {
                viewModel.showOnShelf()
                requireView().live_goods_more_action_cl.gone()
            }
            TITLES[1] -> {
                viewModel.showOffShelf()
                requireView().live_goods_more_action_cl.visible()
            }
        }
    }

    // Has no effect if the fragment is not added.
    fun exitSelf() {
        if (isAdded) {
            // The fragment is hidden, not removed, so its view and observers stay in place while
            // it is off screen. The same slide animations are used for enter, exit and back-stack
            // pops.
            activity?.supportFragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom,
                    R.anim.enter_from_bottom,
                    R.anim.exit_to_bottom
                )
                ?.hide(this)
                ?.commit()
        }
    }
}
