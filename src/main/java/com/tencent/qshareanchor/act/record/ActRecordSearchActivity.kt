/*
 * Provides a search screen for the activity records of one plan, where the user can tick records
 * and award the selected ones in a batch. startActivity passes planId and activityType as extras.
 * initData copies them into ActRecordViewModel and observes the record total, which decides
 * whether the list, the header title and the select-all row are shown. A search stores the typed
 * key in the view model and loads the list into dataObserverable, which the adapter renders.
 * Selection lives in each entity's select flag and is shared by the select-all box, the item click
 * handlers, the counter on the confirm button and submit.
 */
package com.tencent.qshareanchor.act.record

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.record.model.ActRecordEntity
import com.tencent.qshareanchor.act.record.model.ActivityType
import com.tencent.qshareanchor.act.record.viewmodel.ActRecordViewModel
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.base.utils.hideKeyboard
import com.tencent.qshareanchor.databinding.ActRecordSearchActivityBinding
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.TipsToast
import com.tencent.qshareanchor.utils.binding.ItemChildClickPresenter
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

class ActRecordSearchActivity : BaseActivity(), ItemChildClickPresenter<ActRecordEntity>, ItemClickPresenter<ActRecordEntity>, LoadMorePresenter,
    RefreshPresenter {

    companion object {
        /**
         * Launches the screen with the extra keys that initData reads back; the type is an int
         * value compared against ActivityType values.
         */
        fun startActivity(context: Context, planId: Long, activityType: Int) {
            val intent = Intent(context, ActRecordSearchActivity::class.java)
            intent.apply {
                putExtra("planId", planId)
                putExtra("activityType", activityType)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ActRecordViewModel::class.java)
    }

    private val adapter by lazy {
        // The adapter renders viewModel.dataObserverable directly, so the handlers below change
        // that list and then call notifyDataSetChanged2 to redraw it; this activity receives both
        // item clicks and child-view clicks.
        BindViewAdapter(this, R.layout.act_record_list_item, viewModel.dataObserverable).apply {
            setOnItemClickPresenter(this@ActRecordSearchActivity)
            setOnItemChildClickPresenter(this@ActRecordSearchActivity)
        }
    }

    /**
     * Set in onCreate from the inflated list header, so it stays null until then and is used with
     * safe calls.
     */
    private var tvListTitle: TextView? = null

    // The views of act_record_search_activity, looked up by id.
    private val back: AppCompatImageView get() = findViewById(R.id.back)
    /**
     * Each read repeats the findViewById lookup, so these only resolve after setContentView in
     * onCreate.
     */
    private val prize_search_et: EditText get() = findViewById(R.id.prize_search_et)
    private val prize_search_tv: TextView get() = findViewById(R.id.prize_search_tv)
    private val prize_record_all_ll: ConstraintLayout get() = findViewById(R.id.prize_record_all_ll)
    private val prize_record_all_cb: CheckBox get() = findViewById(R.id.prize_record_all_cb)
    private val prize_record_confirm_tv: AppCompatTextView get() = findViewById(R.id.prize_record_confirm_tv)
    private val prize_record_rv: PullToRefreshRecyclerView get() = findViewById(R.id.prize_record_rv)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActRecordSearchActivityBinding>(
            this, R.layout.act_record_search_activity
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this
        binding.adapter = adapter
        //设置背景色
        binding.prizeRecordRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))

        // The header is inflated without a parent and added to the list; its text view shows the
        // record count.
        val headView = LayoutInflater.from(this).inflate(R.layout.common_list_text_header, null)
        binding.prizeRecordRv.refreshableView.addHeaderView(headView)
        tvListTitle = headView.findViewById(R.id.common_list_text_tv)

       // initData copies the extras into the view model and registers the total observer before
       // initView wires the click handlers.
       initData()

        initView()

    }

    private fun initData() {
        viewModel.planId = intent.getLongExtra("planId",0L)
        // A missing activityType falls back to ActivityTypeAct.
        viewModel.activityType = intent.getIntExtra("activityType", ActivityType.ActivityTypeAct.value)

        // For example, a total of 5 shows the list and a title built from prize_record_amount_x
        // with 5, and also the select-all row unless the type is directional; a total of 0 hides
        // all three.
        viewModel.recordTotalLiveData.observe(this, Observer{
            if (it > 0){
                if(viewModel.activityType != ActivityType.ActivityTypeDirectional.value){
                    prize_record_all_ll.visible()
                }
                prize_record_rv.visible()
                tvListTitle?.visible()
                tvListTitle?.run {
                    text = String.format(getString(R.string.prize_record_amount_x), it)
                }
            }else{
                prize_record_all_ll.gone()
                prize_record_rv.gone()
                tvListTitle?.gone()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        back.click {
            finish()
        }

        prize_search_tv.click {
            search()
        }

        prize_search_et.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        // Applies the box's current checked state to every loaded record, awardable or not, then
        // redraws and recounts.
        prize_record_all_cb.click {
            viewModel.dataObserverable.forEach {
                it.select = prize_record_all_cb.isChecked
            }
            adapter.notifyDataSetChanged2()
            updateSelectCount()
        }

        prize_record_confirm_tv.click {
            submit()
        }

        // The results area stays hidden until the total observer reports a positive count.
        prize_record_all_ll.gone()
        prize_record_rv.gone()
    }

    private fun clearSearch() {
        // Resets the key and empties the shared list, so a later load starts from nothing.
        viewModel.searchKey = ""
        viewModel.dataObserverable.clear()
        adapter.notifyDataSetChanged2()
        prize_record_all_ll.gone()
        prize_record_rv.gone()
    }

    private fun search() {
        val searchKeyStr = prize_search_et.text.toString()
        // Only a truly empty field counts as empty; text made of spaces is still sent as a search
        // key.
        if (searchKeyStr.isEmpty()) {
            clearSearch()

            val tips = resources.getString(R.string.prize_record_search_input_tips)
            TipsToast.showTips(tips)
        } else {
            hideKeyboard(prize_search_et)
            viewModel.searchKey = searchKeyStr
            // false marks a fresh load rather than the next page.
            loadData(false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateSelectCount() {
        // Only records that are both selected and awardable count, so 3 ticked records with 2
        // awardable show the label followed by "(2)".
        val selects = viewModel.dataObserverable.filter { it.select && it.isAward }
        prize_record_confirm_tv.text = if (selects.isEmpty()) {
            CodeUtil.getStringFromResource(R.string.prize_batch_award)
        }else{
            CodeUtil.getStringFromResource(R.string.prize_batch_award) + "(${selects.size})"
        }
    }

    private fun copy(text: String) {
        val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the clipboard as plain text labelled "Phone".
        cmb.setPrimaryClip(ClipData.newPlainText("Phone", text))
    }

    override fun onLoadMore() {
        viewModel.nextPage()
    }

    override fun loadData(isLoadMore: Boolean) {
        // Once loading finishes, the callback recounts the confirm button, because the list
        // contents may have changed.
        viewModel.loadData(isLoadMore) {
            updateSelectCount()
        }
    }

    override fun onItemClick(view: View, position: Int, item: ActRecordEntity) {
        // Flips the row's checkbox and the entity's flag together, so the view and the data agree
        // without a redraw.
        view.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !item.select
        item.select = !item.select

        val unSelect = viewModel.dataObserverable.filter { !it.select }
        // The select-all box is checked only when no loaded record is unselected, counting
        // non-awardable records too.
        prize_record_all_cb.isChecked = unSelect.isEmpty()

        updateSelectCount()
    }

    override fun onItemChildClick(view: View, position: Int, item: ActRecordEntity) {
        when (view.id) {
            R.id.prize_record_copy_iv -> {
                // The row's copy icon carries the phone text in its tag.
                val phoneTxt = view.tag as String
                copy(phoneTxt)
                TipsToast.showTips(R.string.prize_record_copy_phone)
            }
            else -> {
                // Any other child view toggles the selection the same way onItemClick does.
                view.findViewById<CheckBox>(R.id.prize_record_cb).isChecked = !item.select
                item.select = !item.select

                val unSelect = viewModel.dataObserverable.filter { !it.select }
                prize_record_all_cb.isChecked = unSelect.isEmpty()

                updateSelectCount()
            }
        }
    }

    private fun submit() {
        val keys: ArrayList<String> = ArrayList()
        val selects = viewModel.dataObserverable.filter { it.select && it.isAward }
        // Collects the recordId of each selected awardable record.
        keys.addAll(selects.map { it.recordId })
        if (keys.size > 0) {
            viewModel.batchAward(
                keys, {
                    viewModel.dataObserverable.forEach {
                        if (it.select && it.isAward) {
                            it.status = 4
                        }
                    }
                    adapter.notifyDataSetChanged2()
                    updateSelectCount()
                    TipsToast.showSuccessTips(String.format(getString(R.string.prize_award_x_success), it.updateCount))
                }, {
                    // The failure callback shows the message it is given as a warning.
                    TipsToast.showWarningTips(it)
                })
        } else {
            // Shown when nothing awardable is selected, and no request is sent.
            TipsToast.showWarningTips(String.format(getString(R.string.prize_award_tips)))
        }
    }

}
