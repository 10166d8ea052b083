/*
 * Lets the user pick goods for a live session in two modes of the same screen, chosen by the
 * is-live-goods extra. In picking mode, rows come from AddGoodsViewModel paging. The user ticks
 * rows under a limit of MAC_COUNT that counts both ticked rows and excludeGoods, and confirming
 * either returns them or opens another instance in managing mode. Managing mode shows the goods
 * passed in as defaults, lets the user mark rows for deletion, and can open picking mode again to
 * add more. Instances hand lists to each other through results under three keys, with hasAddGoods
 * deciding whether to return to an instance already open or start a new one.
 */
package com.tencent.qshareanchor.establish

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.log.LogUtil
import com.tencent.qshareanchor.databinding.AddGoodsActivityBinding
import com.tencent.qshareanchor.establish.model.LiveGoodsEntity
import com.tencent.qshareanchor.manager.QShareActivityManager
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DisplayUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

// The views of add_goods_activity by their ids, as the synthetic import gave them
private val AddGoodsActivity.add_goods_finish: LinearLayout get() = findViewById(R.id.add_goods_finish)
private val AddGoodsActivity.add_goods_finish_tv: TextView get() = findViewById(R.id.add_goods_finish_tv)
private val AddGoodsActivity.add_goods_manager: LinearLayout get() = findViewById(R.id.add_goods_manager)
private val AddGoodsActivity.add_goods_recycler: PullToRefreshRecyclerView get() = findViewById(R.id.add_goods_recycler)
private val AddGoodsActivity.add_goods_title: TitleBar get() = findViewById(R.id.add_goods_title)
private val AddGoodsActivity.goods_page_cb: CheckBox get() = findViewById(R.id.goods_page_cb)
private val AddGoodsActivity.selectAllCheckBox: CheckBox get() = findViewById(R.id.selectAllCheckBox)
private val AddGoodsActivity.tvSure: AppCompatTextView get() = findViewById(R.id.tvSure)

class AddGoodsActivity : BaseActivity(), ItemChildClickPresenter<LiveGoodsEntity>,
        ItemClickPresenter<LiveGoodsEntity>, LoadMorePresenter, RefreshPresenter {

    companion object {
        private const val PARAMS_SAAS_ID = "params_saas_id"
        private const val PARAMS_ANCHOR_ID = "params_anchor_id"
        private const val PARAMS_GOODS = "params_goods"
        private const val PARAMS_EXCLUDE_GOODS = "params_exclude_goods"
        private const val PARAMS_IS_LIVE_GOODS = "params_is_live_goods"
        private const val PARAMS_IS_ROOM = "params_is_room"
        /**
         * Used both as the request code in startIntent and as the result code every instance sets,
         * so onActivityResult checks both against this one value.
         */
        val SELECTED_GOODS_LIST_RESULT_CODE = 33333

        /**
         * Starts another instance for a result, passing the ids, the goods preloaded as defaults,
         * the goods to exclude and the two mode flags. Defaults end up in viewModel.defaultGoods
         * and excludes in viewModel.excludeGoods, where they count toward the selection limit.
         */
        fun startIntent(
                context: Activity,
                saasId: Long,
                anchorId: Long,
                defaultGoods: ArrayList<LiveGoodsEntity> = arrayListOf(),
                excludeGoods: ArrayList<LiveGoodsEntity> = arrayListOf(),
                isLiveGoods: Boolean = false,
                isRoom: Boolean = false
        ) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            intent.putExtra(PARAMS_SAAS_ID, saasId)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            intent.putExtra(PARAMS_GOODS, defaultGoods)
            intent.putExtra(PARAMS_EXCLUDE_GOODS, excludeGoods)
            intent.putExtra(PARAMS_IS_LIVE_GOODS, isLiveGoods)
            intent.putExtra(PARAMS_IS_ROOM, isRoom)
            context.startActivityForResult(intent, SELECTED_GOODS_LIST_RESULT_CODE)
        }
    }

    val viewModel by lazy {
        ViewModelProvider(this).get(AddGoodsViewModel::class.java)
    }

    // Read from the intent in onCreate and passed on unchanged to the view model and to any
    // instance this one starts.
    private var saasId = 0L
    private var anchorId: Long = 0
    // True for managing mode, which shows defaultGoods, the select-all box and the finish bar
    // instead of paging and the per-page box.
    private var isLiveGoodsManager: Boolean = false
    // When true, confirming returns the ticked rows plus excludeGoods straight to the caller
    // instead of opening managing mode.
    private var isLiveRoom: Boolean = false
    private lateinit var adapter: BindViewAdapter<LiveGoodsEntity>

    // Upper limit on currentSelectCount, so excluded goods use up part of it: with 30 excluded,
    // only 70 more rows can be ticked.
    private val MAC_COUNT = 100
    // 下一个页面返回的内容key值
    private val EXT_PARAMS_CONTENT_ADD = "selectedGoodsList_back"
    // Key for the ticked rows a picking instance sends back to a managing instance already open;
    // the other key carries a managing list back to a picking instance.
    private val EXT_PARAMS_CONTENT_ADD_2 = "selectedGoodsList_back_2"

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        anchorId = intent.getLongExtra(PARAMS_ANCHOR_ID, 0)
        saasId = intent.getLongExtra(PARAMS_SAAS_ID, 0)
        isLiveRoom = intent.getBooleanExtra(PARAMS_IS_ROOM, false)
        isLiveGoodsManager = intent.getBooleanExtra(PARAMS_IS_LIVE_GOODS, false)
        val binding = DataBindingUtil.setContentView<AddGoodsActivityBinding>(this, R.layout.add_goods_activity)
        viewModel.saasId = saasId
        viewModel.anchorId = anchorId
        binding.lifecycleOwner = this
        binding.refreshPresenter = this
        binding.loadmorePresenter = this
        binding.vm = viewModel
        binding.isManager = isLiveGoodsManager
        // Deleted rows stay in dataObservable but are bound with zero height, so they vanish while
        // cancel can still restore them. Every other bind must set the height back to 102dp,
        // because holders are recycled and may still carry a zero height from a deleted row.
        adapter = BindViewAdapter<LiveGoodsEntity>(this, R.layout.establish_add_goods_list_item, viewModel.dataObservable) {
            setOnBindViewHolder { holder, position ->
                if (viewModel.dataObservable[position].isDel) {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = 0
                    holder.itemView.layoutParams = layoutParams
                } else {
                    val layoutParams = holder.itemView.layoutParams
                    layoutParams.height = DisplayUtil.dpToPx(102)
                    holder.itemView.layoutParams = layoutParams
                }
            }
        }.apply {
            setOnItemChildClickPresenter(this@AddGoodsActivity)
            setOnItemClickPresenter(this@AddGoodsActivity)
        }

        binding.adapter = adapter
        // Must be set before initView, since loadData in managing mode dereferences defaultGoods
        // with !!; the elvis keeps it non-null when the extra is absent.
        viewModel.defaultGoods = intent.getParcelableArrayListExtra<LiveGoodsEntity>(PARAMS_GOODS)
                ?: listOf()
        // Appended rather than assigned, so whatever excludeGoods already holds is kept.
        val excludeList = viewModel.excludeGoods
        excludeList.addAll(intent.getParcelableArrayListExtra<LiveGoodsEntity>(PARAMS_EXCLUDE_GOODS)
                ?: listOf())

        initView()
        // Only shown in managing mode. Checking ticks and disables every row, unchecking
        // re-enables and clears every row, and the state is mirrored into viewModel.isAllSelector.
        selectAllCheckBox.click {
            viewModel.isAllSelector = selectAllCheckBox.isChecked
            if (selectAllCheckBox.isChecked) {
                viewModel.dataObservable.forEach {
                    it.isEnable = false
                    it.isSelect = true
                }
                adapter.notifyDataSetChanged()
            } else {
                viewModel.dataObservable.forEach {
                    it.isEnable = true
                    it.isSelect = false
                }
                adapter.notifyDataSetChanged()
            }
            updateSelectCount()
        }
    }
    // Counts open instances of this class by simple name; two or more means another one sits below
    // this screen, so results can be handed back to it instead of starting a new instance.
    private fun hasAddGoods(): Boolean {
        val addGoodsCurs = arrayListOf<Activity>()
        QShareActivityManager.all().forEach {
            if (it.javaClass.simpleName == AddGoodsActivity::class.java.simpleName) {
                addGoodsCurs.add(it)
            }
        }
        return addGoodsCurs.size >= 2
    }
    // Builds the managing-mode title buttons; in picking mode only the center title is set. The
    // left button serves as both continue and cancel, and the right one as both edit and finish,
    // each branching on its current state.
    private fun initTitle() {

        add_goods_title.setCenterTxt(if (isLiveGoodsManager) CodeUtil.getStringFromResource(R.string.establish_add_goods_manager) else CodeUtil.getStringFromResource(
                R.string.establish_add_goods
        ))
        // Declared before both lambdas so each can change the other's text; editTV is assigned
        // after the left lambda is built, but clicks only run later, once it is set.
        var editTV: TextView? = null
        var leftTV: TextView? = null
        if (isLiveGoodsManager) {

            leftTV = add_goods_title.showLeftTxt(CodeUtil.getStringFromResource(R.string.establish_add_goods_continue)) {
                // The label decides the branch: continue opens picking, while any other label
                // (cancel, set on entering edit) leaves edit mode.
                if (it.text == CodeUtil.getStringFromResource(R.string.establish_add_goods_continue)) {

                    // Adding needs room under the limit, so with 100 goods already listed the
                    // picker is not opened.
                    if (viewModel.dataObservable.size >= MAC_COUNT) {
                        TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
                        return@showLeftTxt
                    }
                    // The flags are set on the same objects passed on below, so the receiver gets
                    // them ticked and in edit state.
                    viewModel.dataObservable.forEach {
                        it.isSelect = true
                        it.isEdit = true
                    }

                    // 已经打开了另一个添加商品页面时，直接把结果返回给它
                    if(hasAddGoods()){
                        val intent = Intent()
                        intent.putExtra(EXT_PARAMS_CONTENT_ADD, ArrayList(viewModel.dataObservable))
                        setResult(SELECTED_GOODS_LIST_RESULT_CODE, intent)
                        finish()
                    }else{
                        // No picking instance is open, so one is started with the whole current
                        // list as excluded goods, which then count toward its limit.
                        startIntent(this, saasId, anchorId, ArrayList<LiveGoodsEntity>(), ArrayList(viewModel.dataObservable), false, false)
                    }

                } else {
                    // Cancel restores rows marked for deletion rather than removing them, then
                    // leaves edit mode and refreshes the finish count.
                    viewModel.dataObservable.forEach {
                        it.isDel = false
                    }
                    editTV?.text = CodeUtil.getStringFromResource(R.string.edit)
                    leftTV?.text = CodeUtil.getStringFromResource(R.string.establish_add_goods_continue)
                    add_goods_manager.gone()
                    add_goods_finish.visible()
                    viewModel.dataObservable.forEach {
                        it.isEdit = false
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                    add_goods_finish_tv.text = CodeUtil.getStringFromResource(R.string.finish) + "(" + viewModel.dataObservable.size + ")"
                }
                Unit
            }
            // Toggles edit mode, using the visibility of the management bar to tell which state it
            // is in.
            editTV = add_goods_title.showRightTxt(CodeUtil.getStringFromResource(R.string.edit)) {
                selectAllCheckBox.isChecked = false
                if (add_goods_manager.visibility == View.VISIBLE) {
                    // Finishing edit drops rows marked for deletion for good; before this point,
                    // cancel on the left button can still restore them.
                    viewModel.dataObservable.removeAll(viewModel.dataObservable.filter { it.isDel })
                    leftTV?.text = CodeUtil.getStringFromResource(R.string.establish_add_goods_continue)

                    add_goods_manager.gone()
                    add_goods_finish.visible()
                    it.text = CodeUtil.getStringFromResource(R.string.edit)


                    viewModel.dataObservable.forEach {
                        it.isEdit = false
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                    add_goods_finish_tv.text = CodeUtil.getStringFromResource(R.string.finish) + "(" + viewModel.dataObservable.size + ")"
                } else {
                    // Entering edit mode: the left button becomes cancel, the management bar with
                    // the delete button replaces the finish bar, and every row shows a cleared
                    // checkbox.
                    leftTV?.text = CodeUtil.getStringFromResource(R.string.cancel)
                    add_goods_manager.visible()
                    add_goods_finish.gone()
                    it.text = CodeUtil.getStringFromResource(R.string.finish)

                    viewModel.dataObservable.forEach {
                        it.isEdit = true
                        it.isSelect = false
                    }
                    adapter.notifyDataSetChanged()
                }
                // Runs after either branch so the delete or confirm label matches the new
                // selection.
                updateSelectCount()
            }
        }


    }

    // Wires the bottom bars: the per-page box and confirm button for picking, the select-all box
    // and finish bar for managing.
    private fun initBottom() {
        // When checking, the limit is tested before each row, so rows after the limit is reached
        // keep their previous state. With 98 counted, checking the page box selects two more rows
        // and then stops. Unchecking clears every row.
        goods_page_cb.click {
            val checked = goods_page_cb.isChecked
            for (entity in viewModel.dataObservable) {
                if (checked && currentSelectCount() >= MAC_COUNT) {
                    TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
                    break
                }
                entity.isSelect = checked
            }
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }

        // Managing mode starts outside edit, so the finish bar shows; picking mode shows the bar
        // holding the confirm button.
        if (isLiveGoodsManager) {
            selectAllCheckBox.visibility = View.VISIBLE
            goods_page_cb.visibility = View.GONE
            add_goods_manager.gone()
            add_goods_finish.visible()
        } else {
            selectAllCheckBox.visibility = View.GONE
            goods_page_cb.visibility = View.VISIBLE
            add_goods_manager.visible()
            add_goods_finish.gone()
        }
        tvSure.click {
            handleNormalSure()
        }


        // Returns the whole current list, ticked or not, to the caller under the plain result key.
        add_goods_finish_tv.click {
            val intent = Intent()
            intent.putExtra("selectedGoodsList", ArrayList(viewModel.dataObservable))
            setResult(SELECTED_GOODS_LIST_RESULT_CODE, intent)
            finish()
        }

    }

    private fun handlePageSelect(cb: CheckBox) {
        val rv = add_goods_recycler.refreshableView
        val layoutManager = rv.layoutManager as LinearLayoutManager
        var first = layoutManager.findFirstVisibleItemPosition()
        val headerCount = rv.headerViewsCount
        val footerCount = rv.footerViewsCount
        if (first == 0) {
            first -= headerCount
        }
        val last = layoutManager.findLastVisibleItemPosition()
        LogUtil.d("all select: $first $last $headerCount $footerCount")
        for (i in first..last) {
            val size = viewModel.dataObservable.size
            if (currentSelectCount() >= MAC_COUNT) {
                TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
                break
            }
            if (i < size) {
                viewModel.dataObservable[i].isSelect = cb.isChecked
            }
        }
        rv.addOnScrollListener((object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (layoutManager.findFirstVisibleItemPosition() != first) {
                    goods_page_cb.isChecked = false
                }
            }
        }))
        updateSelectCount()
        adapter.notifyDataSetChanged2()
    }

    // In managing mode, marks ticked rows as deleted, which hides them and drops them from the
    // label count. In picking mode, returns or forwards the ticked rows depending on isLiveRoom
    // and hasAddGoods.
    private fun handleNormalSure() {
        val list = arrayListOf<LiveGoodsEntity>()
        list.addAll(viewModel.dataObservable.filter { it.isSelect })
        if (isLiveGoodsManager) {
            list.forEach {
                it.isDel = true
            }
            adapter.notifyDataSetChanged()
            updateSelectCount()
            return
        }

        // Unlike the per-row checks, this blocks only when the count is above MAC_COUNT, so
        // exactly 100 goes through.
        if (currentSelectCount() > MAC_COUNT) {
            TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
            return
        }
        // The caller gets the ticked rows followed by excludeGoods in one list.
        if(isLiveRoom){
            val intent = Intent()
            val newList = arrayListOf<LiveGoodsEntity>()
            newList.addAll(viewModel.dataObservable.filter { it.isSelect })
            newList.addAll(viewModel.excludeGoods)
            intent.putExtra("selectedGoodsList", newList)
            setResult(SELECTED_GOODS_LIST_RESULT_CODE, intent)
            finish()
        } else if (hasAddGoods()) {
            val intent = Intent()
            intent.putExtra(EXT_PARAMS_CONTENT_ADD_2, arrayListOf<LiveGoodsEntity>().also { list ->
                list.addAll(viewModel.dataObservable
                        .filter { it.isSelect }
                        .onEach { it.isEdit = false })
            })
            setResult(SELECTED_GOODS_LIST_RESULT_CODE, intent)
            finish()
        } else {
            val excludeGoods = viewModel.excludeGoods
            list.addAll(excludeGoods)
            startIntent(this, saasId, anchorId, ArrayList(list), ArrayList(), true, false)
        }
    }

    // The title and bottom bars depend on the mode flags, so this must run after onCreate has read
    // the intent; the finish count reflects whatever loadData added synchronously.
    private fun initView() {
        initTitle()
        initBottom()
        loadData(false)
        add_goods_finish_tv.text = CodeUtil.getStringFromResource(R.string.finish) + "(" + viewModel.dataObservable.size + ")"
    }

    // Also serves refreshes. A refresh empties defaultGoods, so in managing mode it adds nothing;
    // in both modes the page box and select-all state are reset first.
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            viewModel.defaultGoods = listOf()
        }
        goods_page_cb.isChecked = false
        viewModel.isAllSelector = false
        if (isLiveGoodsManager) {
            // Managing mode never pages: the defaults are appended once with their flags cleared.
            viewModel.dataObservable.addAll(viewModel.defaultGoods!!.onEach {
                it.isEdit = false
                it.isSelect = false
            })
        } else {
            // The callback runs after the page arrives; if the page brings no rows while goods are
            // excluded, the next page is requested so the list is not left empty.
            viewModel.loadData(isRefresh) {
                selectAllCheckBox.isChecked = false
                updateSelectCount()
                if (viewModel.excludeGoods.size > 0 && viewModel.dataObservable.size == 0) {
                    viewModel.nextPage()
                }
            }
        }
    }



    // Receives results from instances this one started, telling them apart by which key the data
    // carries.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SELECTED_GOODS_LIST_RESULT_CODE && resultCode == SELECTED_GOODS_LIST_RESULT_CODE) {
            // From a managing instance: its full list replaces this picker's excluded goods.
            if (data != null && data.hasExtra(EXT_PARAMS_CONTENT_ADD)) {
                handleGoods(data.getParcelableArrayListExtra(EXT_PARAMS_CONTENT_ADD) ?: listOf())
            } else if (data != null && data.hasExtra(EXT_PARAMS_CONTENT_ADD_2)) {
                // From a picking instance: every row here is reset and the returned rows go to the
                // top, with the finish count updated.
                viewModel.dataObservable.forEach {
                    it.isEdit = false
                    it.isSelect = false
                }
                val addList = data.getParcelableArrayListExtra<LiveGoodsEntity>(EXT_PARAMS_CONTENT_ADD_2)
                        ?: listOf()
                addList.forEach {
                    it.isEdit = false
                    it.isSelect = false
                }
                viewModel.dataObservable.addAll(0, addList)
                add_goods_finish_tv.text = CodeUtil.getStringFromResource(R.string.finish) + "(" + viewModel.dataObservable.size + ")"
            } else if (data != null && data.hasExtra(
                            "selectedGoodsList"
                    )
            ) {
                // A nested instance finished with a final list; it is passed on unchanged and this
                // screen closes, so each instance in the chain closes in turn back to the first
                // caller.
                val addList = data.getParcelableArrayListExtra<LiveGoodsEntity>("selectedGoodsList") ?: listOf()
                val intent = Intent()
                intent.putExtra("selectedGoodsList", ArrayList<LiveGoodsEntity>(addList))
                setResult(SELECTED_GOODS_LIST_RESULT_CODE, intent)
                finish()
            }
        }
    }

    // Makes the returned list the new excludeGoods, then clears ticks on loaded rows and removes
    // those whose spuId is in the list, since the managing list now holds them. If that empties
    // the page while goods are excluded, the next page is loaded.
    private fun handleGoods(addList: List<LiveGoodsEntity>) {
        viewModel.excludeGoods.clear()
        viewModel.excludeGoods.addAll(addList)
        val set = LinkedHashSet<LiveGoodsEntity>()
        set.addAll(viewModel.excludeGoods)
        set.removeAll(addList)
        viewModel.dataObservable.addAll(0, set)
        val iterator = viewModel.dataObservable.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            entity.isSelect = false
            addList.forEach {
                if (it.spuId == entity.spuId) {
                    iterator.remove()
                }
            }
        }
        adapter.notifyDataSetChanged()
        updateSelectCount()
        if (viewModel.dataObservable.size == 0 && viewModel.excludeGoods.size > 0) {
            viewModel.nextPage()
            goods_page_cb.isChecked = false
        }
    }

    // Newly loaded rows are not covered by the per-page box, so it is cleared before paging.
    override fun onLoadMore() {
        goods_page_cb.isChecked = false
        viewModel.nextPage {
            updateSelectCount()
        }
    }

    // Counts ticked rows, including rows marked deleted, plus every excluded good; all limit
    // checks use this. Example: 5 ticked and 95 excluded gives 100, which blocks any further tick.
    private fun currentSelectCount(): Int {
        return viewModel.dataObservable.filter { it.isSelect }.size + viewModel.excludeGoods.size
    }

    // Only the row checkbox is handled. The box toggles itself on click, so when the limit blocks
    // a new tick, it is forced back to unchecked before the warning.
    override fun onItemChildClick(v: View, position: Int, item: LiveGoodsEntity) {
        if (v.id == R.id.checkbox) {
            if (currentSelectCount() >= MAC_COUNT && !item.isSelect) {
                (v as? CheckBox)?.isChecked = false
                TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
                return
            }
            item.isSelect = !item.isSelect
            // Any untick also clears select-all, so that box never shows checked while a row is
            // unticked.
            if (!item.isSelect) {
                selectAllCheckBox.isChecked = false
                viewModel.isAllSelector = false
            }
            updateSelectCount()
        }
    }


    // A tap on the row body toggles the row's checkbox and its item together, with the same limit
    // check before ticking.
    override fun onItemClick(v: View, position: Int, item: LiveGoodsEntity) {
        if (currentSelectCount() >= MAC_COUNT && !item.isSelect) {
            TipsToast.showWarningTips(R.string.establish_goods_limit_max_tip)
            return
        }
        val checkBox: CheckBox = v.findViewById(R.id.checkbox)
        checkBox.isChecked = !item.isSelect
        item.isSelect = !item.isSelect
        if (item.isSelect == false) {
            selectAllCheckBox.isChecked = false
        }
        updateSelectCount()
    }

    // Labels the bottom button delete in managing mode and confirm otherwise, adding the count in
    // parentheses when it is above zero. The count skips rows marked deleted and excluded goods,
    // so it can be lower than currentSelectCount.
    private fun updateSelectCount() {
        val selectCount = viewModel.dataObservable.filter { it.isSelect && !it.isDel }.size
        tvSure.text = if (selectCount == 0) {
            CodeUtil.getStringFromResource(if(isLiveGoodsManager) R.string.common_delete else R.string.confirm)
        }else {
            "${CodeUtil.getStringFromResource(if(isLiveGoodsManager) R.string.common_delete else R.string.confirm)}($selectCount)"
        }
    }
}
