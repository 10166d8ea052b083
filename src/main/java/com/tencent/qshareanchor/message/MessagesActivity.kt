/*
 * Shows a paged list of messages, with date header rows placed between them, backed by the
 * observable list in MessagesViewModel. onCreate binds the view model and this activity into the
 * layout as the load-more and refresh presenter. It registers one row layout per view type with
 * the multi-view adapter, then starts the first load. Scrolling to the end calls nextPage, and a
 * refresh goes through loadData. The title bar's right-hand text marks all messages as read.
 */
package com.tencent.qshareanchor.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.group.model.GroupActEntity
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.databinding.MessagesActivityBinding
import com.tencent.qshareanchor.message.model.MessageEntity
import com.tencent.qshareanchor.message.viewmodel.MessagesViewModel
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.DateUtil
import com.tencent.qshareanchor.utils.binding.ItemClickPresenter
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindMultiViewAdapter

class MessagesActivity : BaseActivity(), ItemClickPresenter<MessageEntity>,
    LoadMorePresenter, RefreshPresenter {

    /**
     * The lazy adapter reads viewModel when it is built, so it first resolves inside onCreate.
     */
    private val adapter by lazy {
        BindMultiViewAdapter<Any>(
            this,
            viewModel.dataObserverable,
            object : BindMultiViewAdapter.MultiViewType {
                // Date headers are plain strings, everything else is a message entry
                override fun getViewType(item: Any) =
                    if (item is String) VIEW_TYPE_DATE else VIEW_TYPE_DATA
            }, {
                setOnBindViewHolder { holder, position ->
                    val item = viewModel.dataObserverable[position]
                    // Header rows hold their own display text. Every other item is cast to
                    // MessageEntity, so the list may hold only Strings and MessageEntity objects.
                    if (item is String) {
                        holder.itemView.findViewById<TextView>(R.id.message_list_date_tv).text =
                            item
                    } else {
                        val entity = item as MessageEntity
                        holder.itemView.findViewById<TextView>(R.id.message_list_title_tv).text =
                            entity.title
                        // Only hour and minute are shown, for example 09:05.
                        holder.itemView.findViewById<TextView>(R.id.message_list_time_tv).text =
                            DateUtil.getFormatDatetime(entity.time, "HH:mm")
                        // The message text fills the placeholder in messages_x_to_detail.
                        holder.itemView.findViewById<TextView>(R.id.message_list_content_tv).text =
                            String.format(CodeUtil.getStringFromResource(R.string.messages_x_to_detail), entity.content.text)
                    }
                }
            }
        )
    }
    /**
     * The view model is scoped to this activity through ViewModelProvider, so the same instance
     * survives configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[MessagesViewModel::class.java]
    }

    companion object {
        /**
         * These ids are returned by getViewType and mapped to row layouts in onCreate.
         */
        const val VIEW_TYPE_DATE = 0
        const val VIEW_TYPE_DATA = 1

        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, MessagesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<MessagesActivityBinding>(
            this,
            R.layout.messages_activity
        ).apply {
            // The lifecycle owner lets LiveData-backed expressions in the layout update as data
            // changes.
            lifecycleOwner = this@MessagesActivity
            viewModel = this@MessagesActivity.viewModel
            loadmorePresenter = this@MessagesActivity
            refreshPresenter = this@MessagesActivity
            // Both view types get a layout before the adapter is attached to the list.
            this@MessagesActivity.adapter.addViewTypeToLayoutMap(VIEW_TYPE_DATE, R.layout.message_list_date_item)
            this@MessagesActivity.adapter.addViewTypeToLayoutMap(VIEW_TYPE_DATA, R.layout.message_list_item)
            messagesRv.setAdapter(this@MessagesActivity.adapter)
            messagesRv.updatePullBgColor(CodeUtil.getColorFromResource(R.color.color_F5F5F5))
            // An empty LinearLayout with only dp_4 of top padding is added as a list header,
            // leaving a gap above the first row.
            val lp = LinearLayout(this@MessagesActivity)
            lp.setPadding(0, CodeUtil.getDimensionFromResource(R.dimen.dp_4), 0, 0)
            messagesRv.refreshableView.addHeaderView(lp)
        }

        initData()
        initView()
    }

    private fun initData() {
        // The first load passes false, marking it as not a refresh.
        loadData(false)
    }

    private fun initView() {
        findViewById<TitleBar>(R.id.messages_tb).apply {
            showRightTxt(
                CodeUtil.getStringFromResource(R.string.messages_all_read)
            ) { viewModel.markAllReadMsg { } }
        }
    }

    override fun onItemClick(
        v: View,
        position: Int,
        item: MessageEntity
    ) {
    }

    /**
     * This is invoked through the layout's load-more presenter and asks the view model for the
     * following page.
     */
    override fun onLoadMore() {
        viewModel.nextPage()
    }

    /**
     * This serves both initData and the refresh presenter; the result callback is left empty.
     */
    override fun loadData(isRefresh: Boolean) {
        viewModel.loadData(isRefresh) {}
    }

    /**
     * This returns the chosen GroupActEntity under the key "data" with RESULT_OK, then closes the
     * screen.
     */
    fun select(groupActEntity: GroupActEntity) {
        val intent = Intent()
        intent.putExtra("data", groupActEntity)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
