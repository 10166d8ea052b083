/*
 * Hosts a related-account content fragment and relays user actions and returned selections to it.
 * startIntent packs an anchor id, preset and excluded members, a select-all flag and two integer
 * group lists into extras. onCreate reads them back, with "0" or empty defaults, and builds the
 * fragment. The title-bar search and the filter dropdown both act on that fragment, and a result
 * carrying the expected codes is handed to it through updateManager.
 */
package com.tencent.qshareanchor.establish.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.establish.RelatedAccountContentFragment
import com.tencent.qshareanchor.establish.account.dialog.RelatedAccountFilterDialog
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.widget.TitleBar

class RelatedAccountComptActivity : BaseActivity() {

    /**
     * Assigned in onCreate after initTitle, but the listeners registered there only dereference it
     * when clicked, by which time it is set.
     */
    private lateinit var fragment: RelatedAccountContentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.related_account_compt_activity)
        initTitle()
        // With no anchor id extra, "0" is used here and again when the filter dialog is built.
        val liveId = intent.getStringExtra(PARAMS_ANCHOR_ID) ?: "0"
        val defaultMemberList = intent.getParcelableArrayListExtra<UserInfo>(PARAMS_DEFAULT_MEMBER)
            ?: ArrayList()
        val isSelectAll = intent.getBooleanExtra(PARAMS_SELECT_ALL, false)
        val excludeMemberList =
            intent.getParcelableArrayListExtra<UserInfo>(PARAMS_EXCLUDE_MEMBER) ?: ArrayList()
        val qidGroupList = intent.getIntegerArrayListExtra(PARAMS_QID_GROUP) ?: ArrayList()
        val excludeGroupList = intent.getIntegerArrayListExtra(PARAMS_EXCLUDE_GROUP) ?: ArrayList()
        fragment = RelatedAccountContentFragment.newInstances(liveId, defaultMemberList,  isSelectAll, excludeMemberList, qidGroupList, excludeGroupList)

        // replace swaps out any fragment already in the container, such as one restored after
        // recreation, so the field matches the fragment on screen.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.related_account_container, fragment)
            commit()
        }
    }

    private fun initTitle() {
        findViewById<TitleBar>(R.id.create_live_title_bar).showRight(R.drawable.prize_record_search_icon) {
            fragment.startSearchIntent()
        }

        findViewById<TextView>(R.id.related_account_filter).click {
            // The dialog receives the anchor id, the fixed string "70000001" and the fragment's
            // current level.
            RelatedAccountFilterDialog(this, intent.getStringExtra(PARAMS_ANCHOR_ID) ?: "0", "70000001", fragment.currentLevel())
                .apply {
                    onFilterConfirmListener = {
                        this@RelatedAccountComptActivity.fragment.loadDataByFilter(it.firstOrNull()?.levelNum ?: RelatedAccountViewModel.DEFAULT_LEVEL_FILTER)
                    }
                    onFilterResetListener = {
                        this@RelatedAccountComptActivity.fragment.loadDataByFilter(RelatedAccountViewModel.DEFAULT_LEVEL_FILTER)
                    }
                }
                .showAsDropDown(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must equal 34343; any other pairing is
        // ignored.
        if (requestCode == CREATE_LIVE_REQUEST_Q_MEMBER && resultCode == CREATE_LIVE_REQUEST_Q_MEMBER) {
            val selectMember = data?.getParcelableArrayListExtra<UserInfo>("selectedMember") ?: emptyList()
            val excludeMember = data?.getParcelableArrayListExtra<UserInfo>("excludeMember") ?: emptyList()
            data?.getLongExtra("totalMember", 0)
            // A null data Intent yields false and empty lists, so updateManager still runs with an
            // empty selection.
            val isSelectAll = data?.getBooleanExtra("isAllSelect", false) ?: false
            val selectGroupQid = data?.getIntegerArrayListExtra("qidGroups") ?: ArrayList<Int>()
            val excludeGroupQid = data?.getIntegerArrayListExtra("excludeQidGroups") ?: ArrayList<Int>()
            fragment.updateManager(isSelectAll, selectGroupQid, excludeGroupQid, selectMember, excludeMember)
        }
    }

    companion object {
        /**
         * Exposes the private request code value to callers outside the class.
         */
        fun getCREATE_LIVE_REQUEST_Q_MEMBER() = CREATE_LIVE_REQUEST_Q_MEMBER

        private var CREATE_LIVE_REQUEST_Q_MEMBER = 34343
        private var PARAMS_DEFAULT_MEMBER = "params_default_member"
        private var PARAMS_SELECT_ALL = "params_select_all"
        private var PARAMS_EXCLUDE_MEMBER = "params_exclude_member"
        private var PARAMS_QID_GROUP = "params_qid_group"
        private var PARAMS_EXCLUDE_GROUP = "params_exclude_group"
        private var PARAMS_ANCHOR_ID = "params_anchor_id"

        /**
         * Omitted arguments become empty lists and false, matching the defaults onCreate applies
         * when reading.
         */
        fun startIntent(
            context: Activity,
            anchorId: String,
            defaultUser: ArrayList<UserInfo> = ArrayList(),
            selectAll: Boolean = false,
            excludeUser: ArrayList<UserInfo> = ArrayList(),
            qidGroup: ArrayList<Int> = ArrayList(),
            excludeGroup: ArrayList<Int> = ArrayList()
        ) {
            val intent = Intent(context, RelatedAccountComptActivity::class.java)
            intent.putExtra(PARAMS_ANCHOR_ID, anchorId)
            intent.putExtra(PARAMS_DEFAULT_MEMBER, defaultUser)
            intent.putExtra(PARAMS_SELECT_ALL, selectAll)
            intent.putExtra(PARAMS_EXCLUDE_MEMBER, excludeUser)
            intent.putExtra(PARAMS_QID_GROUP, qidGroup)
            intent.putExtra(PARAMS_EXCLUDE_GROUP, excludeGroup)
            // Because the caller's activity starts this one, the result is delivered to the
            // caller's onActivityResult under request code 34343.
            context.startActivityForResult(
                intent,
                CREATE_LIVE_REQUEST_Q_MEMBER
            )
        }
    }
}
