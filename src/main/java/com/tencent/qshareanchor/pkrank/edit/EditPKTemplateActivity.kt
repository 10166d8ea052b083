/*
 * Edits a PK rank template or configures an activity from one, with the mode chosen by the "type"
 * intent extra. The layout is data-bound to an EditPKTemplateViewModel: switch changes are pushed
 * into its LiveData, and three RecyclerViews display its observable rule lists. Add buttons and
 * rule rows open a side fragment that receives the rule type and a position. Saving either asks
 * the view model to save or update and finishes once templateId emits, or builds a PKRankActEntity
 * and returns it to the caller.
 */
package com.tencent.qshareanchor.pkrank.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.databinding.EditPkTemplateActivityBinding
import com.tencent.qshareanchor.pkrank.PKRankBaseFragment
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplate
import com.tencent.qshareanchor.widget.LiveLeaveDialog
import com.tencent.qshareanchor.widget.SwitchButton
import com.tencent.qshareanchor.widget.TitleBar
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import com.tencent.qshareanchor.widget.adapter.ObservableAdapterList

class EditPKTemplateActivity : BaseActivity() {

    /**
     * Mode keys, rule-category keys, input-field keys, plus the request code used to start this
     * screen and the result codes it returns.
     */
    companion object {
        const val TYPE_CREATE_TEMPLATE = "create_template"
        const val TYPE_EDIT_TEMPLATE = "edit_template"
        const val TYPE_SET_ACTIVITY = "set_activity"

        const val ADD_POPULAR_RULE = "popular"
        const val ADD_NEW_FANS_RULE = "newFans"
        const val ADD_INTERACTIVE_RULE = "interactive"

        const val SET_ACT_NAME = "actName"
        const val SET_ACT_DES = "actDes"

        const val FROM_REPOSITORY = 1
        const val SAVE_TEMPLATE_SUCCESS = 100
        const val SAVE_ACT_SUCCESS = 200

        /**
         * Always launches for a result under FROM_REPOSITORY. The "entity" extra is added only
         * when a template is given, so create mode normally starts with an empty form.
         */
        fun startActivity(activity: Activity, type: String = TYPE_CREATE_TEMPLATE, template: PKRankTemplate? = null) {
            val intent = Intent(activity, EditPKTemplateActivity::class.java)
            intent.putExtra("type", type)
            template?.let {
                intent.putExtra("entity", it)
            }
            activity.startActivityForResult(intent, FROM_REPOSITORY)
        }
    }

    /**
     * Holds the launch mode for the save click handler, which reads this field rather than the
     * local in onCreate.
     */
    var type: String? = ""
    /**
     * The last PKRankBaseFragment shown; onBackPressed checks it to decide whether back closes the
     * overlay or the screen.
     */
    var fragment: PKRankBaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<EditPkTemplateActivityBinding>(this,
                R.layout.edit_pk_template_activity)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // If the extra is missing or unknown, none of the branches match: the title keeps its
        // layout default and the save click does nothing.
        val type = intent.getStringExtra("type")

        this.type = type
        when (type) {
            TYPE_CREATE_TEMPLATE -> {
                findViewById<TitleBar>(R.id.title_bar).setCenterTxt(R.string.pk_rank_new_template)
            }
            TYPE_EDIT_TEMPLATE -> {
                findViewById<TitleBar>(R.id.title_bar).setCenterTxt(R.string.pk_rank_edit_template)
                // Edit mode pre-fills the view model from the passed template; if the template is
                // absent, the form stays empty.
                val entity: PKRankTemplate? = intent.getParcelableExtra("entity")
                entity?.let {
                    viewModel.showEntity(entity)
                }
            }
            // Activity mode reuses the template form but relabels the name field and the save
            // button.
            TYPE_SET_ACTIVITY -> {
                findViewById<TitleBar>(R.id.title_bar).setCenterTxt(R.string.pk_rank_set_act)
                findViewById<TextView>(R.id.act_name).setText(R.string.pk_rank_act_name)
                findViewById<TextView>(R.id.template_save_tv).setText(R.string.pk_rank_set_act)
                val entity: PKRankTemplate? = intent.getParcelableExtra("entity")
                entity?.let {
                    viewModel.showEntity(entity)
                }
            }
        }
        findViewById<RelativeLayout>(R.id.act_name_rl).click {
            showInputFragment(SET_ACT_NAME)
        }
        findViewById<RelativeLayout>(R.id.act_des_rl).click {
            showInputFragment(SET_ACT_DES)
        }

        // Each switch writes its checked state directly into the matching LiveData; the listener
        // parameters go unused.
        findViewById<SwitchButton>(R.id.show_hour_rank_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.showHoursLiveData.value = isChecked
        }
        findViewById<SwitchButton>(R.id.popularity_rank_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.popularLiveData.value = isChecked
        }
        // A position of -1 is passed for add buttons, while rule rows pass their real index, which
        // lets the fragment tell a new rule from an existing one.
        findViewById<TextView>(R.id.add_popularity_prize_rule_tv).click {
            showAddRuleFragment(ADD_POPULAR_RULE, -1)
        }
        findViewById<SwitchButton>(R.id.new_fans_rank_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.newFansLiveData.value = isChecked
        }
        findViewById<TextView>(R.id.add_new_fans_prize_rule_tv).click {
            showAddRuleFragment(ADD_NEW_FANS_RULE, -1)
        }
        findViewById<SwitchButton>(R.id.interactive_rank_switch).setOnCheckedChangeListener { buttonView, isChecked ->
            viewModel.interactiveLiveData.value = isChecked
        }
        findViewById<TextView>(R.id.add_interactive_prize_rule_tv).click {
            showAddRuleFragment(ADD_INTERACTIVE_RULE, -1)
        }
        // Every rule list is wired the same way; the category key is passed so that tapping a row
        // opens the fragment for that category.
        val popularRv = findViewById<RecyclerView>(R.id.popularity_rule_rv)
        setRuleListAdapter(popularRv, viewModel.popularRuleList, ADD_POPULAR_RULE)
        val newFansRv = findViewById<RecyclerView>(R.id.new_fans_rule_rv)
        setRuleListAdapter(newFansRv, viewModel.newFansRuleList, ADD_NEW_FANS_RULE)
        val interactiveRv = findViewById<RecyclerView>(R.id.interactive_rule_rv)
        setRuleListAdapter(interactiveRv, viewModel.interactiveRuleList, ADD_INTERACTIVE_RULE)
        findViewById<TextView>(R.id.template_save_tv).click {
            // Only create and activity modes reach the two branches below; edit mode is handled in
            // the last branch.
            when (this@EditPKTemplateActivity.type) {
                TYPE_CREATE_TEMPLATE -> {
                    viewModel.saveTemplate()
                }
                TYPE_SET_ACTIVITY -> {
                    // Publishing an activity asks for confirmation first; only the confirm button
                    // builds and returns the result.
                    LiveLeaveDialog.Builder(this@EditPKTemplateActivity)
                            .setMessage(R.string.pk_rank_act_publish_tips)
                            .setButton1(R.string.pk_rank_act_publish_tips_cancel
                            ) { dialog -> dialog.dismiss() }
                            .setButton2(R.string.pk_rank_act_publish_tips_confirm
                            ) { dialog ->
                                dialog.dismiss()
                                // If generateEntity returns null, the dialog closes but the screen
                                // stays open with nothing returned.
                                val act = viewModel.generateEntity()
                                act?.let {
                                    val intent = Intent().also {
                                        // Copies the generated fields into a PKRankActEntity,
                                        // which the launching screen reads from the "actEntity"
                                        // extra.
                                        it.putExtra("actEntity", PKRankActEntity(act.activityDesc, act.activityName, act.anchorId, act.newFollowerPrize, act.popularityPrize, act.interactionPrize, act.rankCategory))
                                    }
                                    setResult(SAVE_ACT_SUCCESS, intent)
                                    finish()
                                }
                            }
                            .setButton2TextColor(resources.getColor(R.color.color_FF584C)).setCancelable(
                                    true).setCanceledOnTouchOutside(true).create().show()
                }
                TYPE_EDIT_TEMPLATE -> {
                    // Reads the template from the launch intent again to get its id; if it is
                    // missing, the click returns without saving.
                    val entity: PKRankTemplate = intent.getParcelableExtra<PKRankTemplate>("entity") ?: return@click
                    viewModel.updateTemplate(entity.pkTemplateId)
                }
            }
        }
        // Create and edit saves both end here: any non-null templateId counts as a successful
        // save, and a null value is ignored.
        viewModel.templateId.observe(this, Observer {
            it?.let {
                setResult(SAVE_TEMPLATE_SUCCESS)
                finish()
            }
        })
    }

    /**
     * Created lazily on first access, which happens at the binding assignment in onCreate, after
     * super.onCreate.
     */
    val viewModel: EditPKTemplateViewModel by lazy {
        ViewModelProvider(this).get(EditPKTemplateViewModel::class.java)
    }

    private fun setRuleListAdapter(recyclerView: RecyclerView,
        rules: ObservableAdapterList<EditPKTemplateRuleEntity>, type: String) {
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = BindViewAdapter(this, R.layout.edit_pk_template_item, rules) {
            setOnBindViewHolder { holder, position ->
                val item = rules[position]
                // When start equals end, a single-value format is used: for example, start 3 and
                // end 3 use the no-end string, while start 1 and end 5 use the range string with
                // both numbers.
                val content = if (item.end == item.start) {
                    String.format(getString(R.string.pk_rank_rule_content_no_end), item.start, item.content)
                } else {
                    String.format(getString(R.string.pk_rank_rule_content_with_end), item.start, item.end, item.content)
                }
                holder.itemView.findViewById<TextView>(R.id.rule_content_tv).text = content
            }
        }
        // A row tap reopens the rule fragment with that row's index in the same list.
        adapter.setOnItemClickListener { position, _, _ ->
            showAddRuleFragment(type, position)
        }
        recyclerView.adapter = adapter
    }

    private fun showInputFragment(type: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        showFragment(EditPKTemplateInputFragment.newInstance(bundle))
    }

    private fun showAddRuleFragment(type: String, position: Int) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putInt("position", position)
        showFragment(EditPKTemplateNewRuleFragment.newInstance(bundle))
    }

    /**
     * Replace means the container holds at most one overlay at a time. The same enter and exit
     * animations are set for pop transitions.
     */
    private fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right,
                        R.anim.enter_from_right, R.anim.exit_to_right)
                .replace(R.id.fragment_container, fragment)
                .show(fragment)
                .commit()
        // Only PKRankBaseFragment instances are tracked, and the field is never cleared, so
        // onBackPressed also checks isAdded and isHidden.
        if (fragment is PKRankBaseFragment) {
            this.fragment = fragment
        }
    }

    override fun onBackPressed() {
        // While an overlay is attached and visible, back closes it through exitSelf(true) instead
        // of finishing the screen.
        if (fragment?.isAdded == true && fragment?.isHidden == false) {
            fragment?.exitSelf(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code. A missing "pkId" yields 0, and
        // that 0 is still passed to getDetail. A null intent skips the reload.
        if (resultCode == SAVE_TEMPLATE_SUCCESS) {
            val pkId = data?.getLongExtra("pkId", 0)
            pkId?.let {
                viewModel.getDetail(pkId)
            }
        }
    }
}
