/*
 * Shows a pull-to-refresh list of group activities for one plan and activity type, and returns the
 * one the user picks to the calling screen. The caller's planId and type extras are copied into
 * GroupActViewModel, whose dataObserverable list backs the adapter. Loading goes through the view
 * model, and a callback shows or hides a header tip by list size. Picking an item, either here or
 * on a child screen started for REQUEST_CODE_SELECT_ACT, sets RESULT_OK with the entity under
 * "data" and finishes.
 */
package com.tencent.qshareanchor.act.group

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.act.group.viewmodel.GroupActViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.GroupactActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

class GroupActActivity : BaseActivity(),
    ItemClickPresenter<GroupActEntity>, LoadMorePresenter,
    RefreshPresenter {
    companion object {
        /**
         * Request code used to start this screen and, in onActivityResult, to recognise an entity
         * returned by a child screen; GroupActCreateActivity checks it too.
         */
        const val REQUEST_CODE_SELECT_ACT = 1201

        /**
         * @param planId 选品单 id
         * @param type 活动类型 1预热活动 2开团活动
         */
        fun startActivity(context: Activity, planId: Long, type: Int) {
            val intent = Intent(context, GroupActActivity::class.java)
            intent.putExtra("planId", planId)
            intent.putExtra("type", type)
            context.startActivityForResult(intent, REQUEST_CODE_SELECT_ACT)
        }
    }

    private var tvListTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel and adapter here triggers their lazy creation; the adapter reads
        // viewModel.dataObserverable, so both exist before initData loads anything.
        val binding = DataBindingUtil.setContentView(this, R.layout.groupact_activity) as GroupactActivityBinding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        val listView = binding.groupactRv
        listView.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))
        // The header holds a tip text that starts hidden and is shown only once a load reports at
        // least one item.
        val headerView = LayoutInflater.from(this).inflate(R.layout.common_list_text_header, null)
        listView.refreshableView.addHeaderView(headerView)
        tvListTitle = headerView.findViewById(R.id.common_list_text_tv)
        tvListTitle?.setText(R.string.groupact_tips)
        tvListTitle?.gone()
        initData()
        initView()
    }

    private fun initData() {
        // Missing extras fall back to type 1 and planId 0; both are set before loadData(false), so
        // the view model holds them when the first, non-paged load starts.
        viewModel.type = intent.getIntExtra("type", 1)
        viewModel.planId = intent.getLongExtra("planId", 0)
        loadData(false)
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.groupact_tb).showRight(R.drawable.prize_record_search_icon) {
            GroupActSearchActivity.startActivity(this, viewModel.planId, viewModel.type)
        }
    }

    private val adapter: BindViewAdapter<GroupActEntity> by lazy {
        BindViewAdapter(this, R.layout.groupact_list_item, viewModel.dataObserverable).also {
            it.setOnItemClickPresenter(this)
        }
    }

    private val viewModel: GroupActViewModel by lazy {
        ViewModelProvider(this).get(GroupActViewModel::class.java)
    }

    override fun onLoadMore() {
        viewModel.nextPage()
    }

    override fun loadData(isLoadMore: Boolean) {
        // The callback runs after the view model's load; for example, an empty list (size 0) hides
        // the header tip, while 3 items show it.
        viewModel.loadData(isLoadMore) {
            if (viewModel.dataObserverable.size > 0) {
                tvListTitle?.visible()
            } else {
                tvListTitle?.gone()
            }
        }
    }

    /**
     * Ends this screen with the chosen entity under "data", the key that both this class and
     * GroupActCreateActivity read back.
     */
    fun select(entity: GroupActEntity) {
        val intent = Intent()
        intent.putExtra("data", entity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onItemClick(view: View, position: Int, data: GroupActEntity) {
        select(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_ACT && resultCode == Activity.RESULT_OK) {
            // An entity picked on the child screen is passed on unchanged as this screen's own
            // result.
            val entity = data?.getParcelableExtra<GroupActEntity>("data") as GroupActEntity
            select(entity)
        }
    }
}
