/*
 * Shows a paged list of PK rank templates for one anchor in one of two modes, chosen by the "type"
 * extra: browsing, where templates are created and edited, or selecting, where a template is used
 * to set up an activity that is returned to the caller. onCreate binds the layout to the view
 * model and sets the title and button text for the mode. It also builds an adapter whose bind
 * callback formats each template's prize rows and wires taps to EditPKTemplateActivity. Paging and
 * refresh callbacks forward to the view model. Editor results either reload the list or, in select
 * mode, hand the chosen activity entity back and finish.
 */
package com.tencent.qshareanchor.pkrank.repository

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.PkRankTemplateRepositoryActivityBinding
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateActivity
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.utils.binding.LoadMorePresenter
import com.tencent.qshareanchor.utils.binding.RefreshPresenter
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.adapter.BindingViewHolder
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView

class PKRankTemplateRepositoryActivity : BaseActivity(), LoadMorePresenter, RefreshPresenter {

    /**
     * Lazy, so the provider is first queried after onCreate has begun; the ViewModel is scoped to
     * this activity and outlives configuration changes.
     */
    val viewModel: PKRankTemplateRepositoryViewModel by lazy {
        ViewModelProvider(this)[PKRankTemplateRepositoryViewModel::class.java]
    }
    var type: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: PkRankTemplateRepositoryActivityBinding = DataBindingUtil.setContentView(
            this,
            R.layout.pk_rank_template_repository_activity
        )
        // A data binding observes LiveData in its expressions only once a lifecycle owner is set.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.loadmorePresenter = this
        binding.refreshPresenter = this

        val anchorId = intent.getStringExtra("anchorId")
        viewModel.anchorId = anchorId
        type = intent.getStringExtra("type")
        if (type == TYPE_VIEW) {
            findViewById<TitleBar>(R.id.template_repository_title).setCenterTxt(R.string.pk_rank_repository_title)
            findViewById<Button>(R.id.new_template_btn).setText(R.string.pk_rank_repository_new_template)
        } else if (type == TYPE_SELECT) {
            findViewById<TitleBar>(R.id.template_repository_title).setCenterTxt(R.string.pk_rank_repository_title_select)
            findViewById<Button>(R.id.new_template_btn).setText(R.string.pk_rank_repository_new_act)
        }

        // The adapter and the bind callback read the same viewModel.templateList, so the view
        // model's list changes are what the rows show.
        binding.adapter = BindViewAdapter(
            this,
            R.layout.pk_rank_template_repository_item,
            viewModel.templateList
        ) {
            // Adapter position 1 maps to templateList[0], and every element must be a
            // PKRankTemplate for the cast to succeed.
            onBindViewHolder = { holder: BindingViewHolder<out ViewDataBinding>, _: Int ->
                // the list has a header, so adapter positions are shifted by one
                val index = holder.adapterPosition - 1
                val template = viewModel.templateList[index] as PKRankTemplate
                if (template.rankCategory.contains(1)) {
                    // Category codes pick the row: 1 fills the popularity row, 2 the new-fans row
                    // and 3 the interaction row; rows for absent codes are left untouched.
                    val rankName = getString(R.string.pk_rank_repository_popularity_rank)
                    val rankResult = convertPrizeListToString(template.popularityPrize)
                    holder.itemView.findViewById<TextView>(R.id.popularity_rank_tv).text =
                        "${rankName}：${rankResult}"
                }
                if (template.rankCategory.contains(2)) {
                    val rankName = getString(R.string.pk_rank_repository_new_fans_rank)
                    val rankResult = convertPrizeListToString(template.newFollowerPrize)
                    holder.itemView.findViewById<TextView>(R.id.new_fans_rank_tv).text =
                        "${rankName}：${rankResult}"
                }
                if (template.rankCategory.contains(3)) {
                    val rankName = getString(R.string.pk_rank_repository_interactive_rank)
                    val rankResult = convertPrizeListToString(template.interactionPrize)
                    holder.itemView.findViewById<TextView>(R.id.interactive_rank_tv).text =
                        "$rankName：$rankResult"
                }

                if (type == TYPE_VIEW) {
                    // In view mode, tapping the card opens the editor to change this template.
                    holder.itemView.findViewById<ConstraintLayout>(R.id.pk_rank_template_content_cl)
                        .click {//编辑
                            EditPKTemplateActivity.startActivity(
                                this@PKRankTemplateRepositoryActivity,
                                "edit_template",
                                template
                            )
                        }
                } else if (type == TYPE_SELECT) {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.pk_rank_template_content_cl)
                        .click {
                            EditPKTemplateActivity.startActivity(
                                this@PKRankTemplateRepositoryActivity,
                                "set_activity",
                                template
                            )
                        }
                    holder.itemView.findViewById<AppCompatImageView>(R.id.template_edit_iv)
                        .click {
                            EditPKTemplateActivity.startActivity(
                                this@PKRankTemplateRepositoryActivity,
                                "edit_template",
                                template
                            )
                        }
                }


                holder.itemView.findViewById<TextView>(R.id.pk_rank_template_item_delete_tv)
                    .click {//删除
                        // The tap goes straight to the view model; no confirmation is shown here.
                        viewModel.deleteTemplate(template)
                    }

            }
        }

        findViewById<PullToRefreshRecyclerView>(R.id.template_repository_rv).updateBgColor(
            resources.getColor(
                R.color.color_F5F5F5
            )
        )

        // View mode opens an empty template editor; select mode opens activity setup without a
        // template.
        findViewById<Button>(R.id.new_template_btn).click {
            if (type == TYPE_VIEW) {
                EditPKTemplateActivity.startActivity(
                    this@PKRankTemplateRepositoryActivity,
                    "create_template"
                )
            } else if (type == TYPE_SELECT) {
                EditPKTemplateActivity.startActivity(this@PKRankTemplateRepositoryActivity, "set_activity")
            }
        }

        // First page load, passing isRefresh as false.
        loadData(false)
    }

    override fun onLoadMore() {
        // Called by the list when scrolling reaches its end; paging state lives in the view model.
        viewModel.nextPageTemplateList()
    }

    override fun loadData(isRefresh: Boolean) {
        // Shared by refresh callbacks, the first load and the reload after a saved template;
        // isRefresh is passed through unchanged.
        viewModel.loadTemplateList(isRefresh)
    }

    /**
     * SAVE_TEMPLATE_SUCCESS reloads the list, presumably after a template edit; SAVE_ACT_SUCCESS carries a chosen activity
     * entity, which is passed back to this screen's caller as SELECT_OK (100) before closing. The
     * request code is not checked, and any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == EditPKTemplateActivity.SAVE_TEMPLATE_SUCCESS) {
            loadData(false)
        } else if (resultCode == EditPKTemplateActivity.SAVE_ACT_SUCCESS) {
            // Null when data is null or lacks the extra; the result is still sent, carrying null.
            val actEntity = data?.getParcelableExtra<PKRankActEntity>("actEntity")
            val param = Intent()
            param.putExtra("actEntity", actEntity)
            setResult(SELECT_OK, param)
            finish()
        }

    }

    companion object {
        const val TYPE_VIEW = "type_view"
        const val TYPE_SELECT = "type_select"
        /**
         * Used only for the select-mode launch; onActivityResult here does not compare it.
         */
        const val REQUEST_CODE = 1
        /**
         * The result code callers of the select mode receive together with the "actEntity" extra.
         */
        const val SELECT_OK = 100
        fun startActivity(
            activity: Activity,
            type: String,
            anchorId: String? = null
        ) {
            val intent = Intent(activity, PKRankTemplateRepositoryActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("anchorId", anchorId)
            // Any other type string starts nothing.
            if (type == TYPE_VIEW) {
                activity.startActivity(intent)
            } else if (type == TYPE_SELECT) {
                activity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    /**
     * Joins prize lines using two resource formats. A prize whose minRanking equals its maxRanking
     * uses the single-rank format with (rank, name); otherwise the range format is used with (min,
     * max, name). Items are separated by "，" and the last ends with "。". For example, prizes
     * (1,1,"A") and (2,5,"B") give single(1,A) + "，" + range(2,5,B) + "。". An empty list gives "".
     */
    private fun convertPrizeListToString(prizeList: List<PrizeEntity>): String {
        val buffer = StringBuilder()
        var formatStr: String
        var index = 0
        prizeList.forEach { prize ->
            if (prize.minRanking == prize.maxRanking) {
                formatStr = getString(R.string.pk_rank_rule_content_no_end)
                String.format(
                    formatStr,
                    prize.minRanking,
                    prize.prizeName
                ).let {
                    buffer.append(it)
                }
            } else {
                formatStr = getString(R.string.pk_rank_rule_content_with_end)
                String.format(
                    formatStr,
                    prize.minRanking,
                    prize.maxRanking,
                    prize.prizeName
                ).let {
                    buffer.append(it)
                }
            }
            // index tracks the current position, so only the final prize gets the full stop.
            if (index != prizeList.size - 1) {
                buffer.append("，")
            } else {
                buffer.append("。")
            }
            index ++
        }
        return buffer.toString()
    }
}
