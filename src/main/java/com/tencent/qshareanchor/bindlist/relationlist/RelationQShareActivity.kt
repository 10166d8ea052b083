/*
 * Shows a paged list of Q codes and lets the user unbind or rebind each one, filter the list, and
 * switch push of history on or off. onCreate binds the layout to RelationQShareViewModel and
 * builds an adapter that reads viewModel.qShareList directly. Each row's status decides its time
 * label and its button action. The filter type LiveData chooses which status is passed when
 * loading. Unbind failures come back through showUnBindFailedTips; each message is shown once and
 * then cleared.
 */
package com.tencent.qshareanchor.bindlist.relationlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.RelationQShareActivityBinding
import com.tencent.qshareanchor.utils.clickWithTrigger
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.LiveLeaveDialog
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter

/**
 * q码号列表
 */
class RelationQShareActivity : BaseActivity(), LoadMorePresenter, RefreshPresenter {

    /**
     * Created on first access in onCreate. ViewModelProvider(this) scopes it to this activity, so
     * the list and filter survive configuration changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this).get(RelationQShareViewModel::class.java)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, RelationQShareActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: RelationQShareActivityBinding =
            DataBindingUtil.setContentView(this, R.layout.relation_q_share_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this

        // The adapter indexes viewModel.qShareList by the bound position, so any change to that
        // list must be reported to the adapter before rows rebind.
        binding.adapter = BindViewAdapter(this, R.layout.relation_q_share_item, viewModel.qShareList) {
            setOnBindViewHolder { holder, position ->
                val entity = viewModel.qShareList[position]
                // Status 1 shows the bind time, 2 the unbind time and 5 the shield time, each
                // formatted with updateTime. Any other status gets an empty string, so a recycled
                // row does not keep the previous row's label.
                val timeContent = when (entity.status) {
                    1 -> String.format(getString(R.string.relation_q_share_bind_time), entity.updateTime)
                    2 -> String.format(getString(R.string.relation_q_share_unbind_time), entity.updateTime)
                    5 -> String.format(getString(R.string.relation_q_share_shield_time), entity.updateTime)
                    else -> ""
                }
                holder.itemView.findViewById<TextView>(R.id.relation_q_share_item_time_tv).text = timeContent

                when (entity.status) {
                    // Bound (1) and shielded (5) entries both offer unbind, drawn with a grey
                    // style.
                    1, 5 -> {
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setText(R.string.relation_q_share_unbind)
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setBackgroundResource(R.drawable.relation_q_share_unbind_bg)
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setTextColor(resources.getColor(R.color.color_9999))
                        holder.itemView.findViewById<Button>(R.id.unbind_btn).click {
                            // Reads adapterPosition when the click happens, not when the row was
                            // bound. It subtracts one before passing it as the index; for example,
                            // adapter position 3 is sent as 2.
                            showConfirmDialog(holder.adapterPosition - 1)
                        }
                    }
                    // Unbound entries (2) get a white-text rebind button that opens the same
                    // mini-program invite flow as gotoInviteTv.
                    2 -> { // 重新绑定
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setText(R.string.relation_q_share_rebind)
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setBackgroundResource(R.drawable.relation_q_share_rebind_bg)
                        holder.itemView.findViewById<Button>(R.id.unbind_btn)
                            .setTextColor(resources.getColor(R.color.white))
                        holder.itemView.findViewById<Button>(R.id.unbind_btn).click {
                            viewModel.jumpToMiniProgramForInvite()
                        }
                    }
                }
            }
        }

        binding.gotoInviteTv.click {
            viewModel.jumpToMiniProgramForInvite()
        }
        binding.relationQShareAllCl.click {
            RelationQShareSelectFragment().show(supportFragmentManager, "selectDialog")
        }
        binding.relationQShareRv.updateBgColor(resources.getColor(R.color.color_F5F5F5))

        // isChecked is read after the click, so the value sent is the state the user just switched
        // to. The isPushHistory observer below sets the switch from the view model's value.
        binding.relationQSharePushSwitch.clickWithTrigger {
            viewModel.updatePushHistory(binding.relationQSharePushSwitch.isChecked)
        }

        // Maps the filter type to a status argument and a header label. Type 0 passes no status, 1
        // passes 5 (shielded) and 2 passes 2 (unbound). Any other value changes nothing.
        viewModel.qShareListType.observe(this, Observer {
            when (it) {
                0 -> {
                    viewModel.loadBindQShareList(false)
                    binding.relationQShareAllTv.setText(R.string.relation_q_share_all_q_code)
                }
                1 -> {
                    viewModel.loadBindQShareList(false, 5)
                    binding.relationQShareAllTv.setText(R.string.relation_q_share_shield_q_code)
                }
                2 -> {
                    viewModel.loadBindQShareList(false, 2)
                    binding.relationQShareAllTv.setText(R.string.relation_q_share_unbind_q_code)
                }
            }
        })
        viewModel.isPushHistory.observe(this, Observer {
            binding.relationQSharePushSwitch.isChecked = it
        })
        // An empty string means there is nothing to show. The dialog's button resets the value to
        // "", so the same message is not shown again when the observer is re-attached.
        viewModel.showUnBindFailedTips.observe(this, Observer {
            if (it.isEmpty()) {
                return@Observer
            }
            LiveLeaveDialog.Builder(this)
                .setMessage(it)
                .setButton1(R.string.live_i_know, LiveLeaveDialog.OnClickListener { dialog ->
                    dialog.dismiss()
                    viewModel.showUnBindFailedTips.value = ""
                }).setButton1TextColor(getResources().getColor(R.color.color_f7452b))
                .create()
                .show()
        })
        // Loads the first page with the current filter, then asks for the saved push state that
        // feeds isPushHistory.
        loadData(false)
        viewModel.getPushHistoryState()
    }

    /**
     * Paging is left to the view model, which gets no filter argument here.
     */
    override fun onLoadMore() {
        viewModel.nextPageBindQShareList()
    }

    override fun loadData(isRefresh: Boolean) {
        // Uses the same type-to-status mapping as the observer. A null type, before any value is
        // set, falls to else and loads without a status, like type 0.
        when (viewModel.qShareListType.value) {
            0 -> {
                viewModel.loadBindQShareList(false)
            }
            1 -> {
                viewModel.loadBindQShareList(false, 5)
            }
            2 -> {
                viewModel.loadBindQShareList(false, 2)
            }
            else -> {
                viewModel.loadBindQShareList(false)
            }
        }
    }

    /**
     * Both buttons dismiss the dialog and unbind the entry at position. The clear button passes 1
     * and the save button passes 0 as the second argument. Cancelling with back or an outside tap
     * does nothing.
     */
    private fun showConfirmDialog(position: Int) {
        LiveLeaveDialog.Builder(this)
            .setMessage(R.string.relation_q_share_confirm)
            .setButton1(R.string.relation_q_share_clear, LiveLeaveDialog.OnClickListener { dialog ->
                dialog.dismiss()
                viewModel.unbindQShare(position, 1)
            })
            .setButton2(R.string.relation_q_share_save, LiveLeaveDialog.OnClickListener { dialog ->
                dialog.dismiss()
                viewModel.unbindQShare(position, 0)
            })
            .setButton2TextColor(getResources().getColor(R.color.color_FF584C))
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .create()
            .show()
    }
}
