/*
 * Shows a two-tab search screen for related accounts. A caller opens it for a result through
 * startIntent, which packs an anchor id, preselected users, excluded users and two group id lists
 * into the intent. onCreate reads these extras back and builds two RelatedAccountContentFragment
 * instances with the same arguments. A single search button passes the typed text to both
 * fragments at once, each with its own search type. A ViewPager with a TabLayout shows the two
 * fragments as tabs.
 */
package com.tencent.qshareanchor.establish.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseActivity
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.establish.RelatedAccountContentFragment
import com.tencent.qshareanchor.model.UserInfo
import com.tencent.qshareanchor.utils.CodeUtil

class RelatedAccountSearchActivity : BaseActivity() {

    companion object {
        /**
         * Public so that the calling activity can match this request code, 34343, in its
         * onActivityResult.
         */
        const val REQUEST_CODE_RESULT = 34343
        private const val PARAMS_ANCHORID = "params_anchorId"
        private const val PARAMS_SELECTED = "params_selected"
        private const val PARAMS_LOADING = "params_loading"
        private const val PARAMS_DEFAULT_MEMBER = "params_default_member"
        private const val PARAMS_SELECT_ALL = "params_select_all"
        private const val PARAMS_EXCLUDE_MEMBER = "params_exclude_member"
        private const val PARAMS_QID_GROUP = "params_qid_group"
        private const val PARAMS_EXCLUDE_GROUP = "params_exclude_group"

        fun startIntent(
            context: Activity,
            anchorId: String,
            defaultUser: ArrayList<UserInfo> = arrayListOf(),
            selectAll: Boolean = false,
            excludeUser: ArrayList<UserInfo> = arrayListOf(),
            qidGroup: ArrayList<Int> = arrayListOf(),
            excludeGroup: ArrayList<Int> = arrayListOf(),
        ) {
            val intent = Intent(context, RelatedAccountSearchActivity::class.java)
            intent.putExtra(PARAMS_ANCHORID, anchorId)
            intent.putExtra(PARAMS_DEFAULT_MEMBER, defaultUser)
            intent.putExtra(PARAMS_SELECT_ALL, selectAll)
            intent.putExtra(PARAMS_EXCLUDE_MEMBER, excludeUser)
            intent.putExtra(PARAMS_QID_GROUP, qidGroup)
            intent.putExtra(PARAMS_EXCLUDE_GROUP, excludeGroup)
            // The screen is started for a result, so the request code and any result go back to
            // the calling activity passed as context.
            context.startActivityForResult(intent, REQUEST_CODE_RESULT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.related_account_search_activity)

        initView()

        val anchorId = intent.getStringExtra(PARAMS_ANCHORID)
        // Missing list extras become empty lists, so both fragments always get non-null lists. The
        // anchor id has no such fallback and is null if it was not passed.
        val defaultUser = intent.getParcelableArrayListExtra<UserInfo>(PARAMS_DEFAULT_MEMBER)
            ?: arrayListOf()
        val selectAll = intent.getBooleanExtra(PARAMS_SELECT_ALL, false)
        val excludeUser = intent.getParcelableArrayListExtra<UserInfo>(PARAMS_EXCLUDE_MEMBER)
            ?: arrayListOf()
        val qidGroup = intent.getIntegerArrayListExtra(PARAMS_QID_GROUP)
            ?: arrayListOf()
        val excludeGroup = intent.getIntegerArrayListExtra(PARAMS_EXCLUDE_GROUP)
            ?: arrayListOf()

        // Each pair holds a tab title and its fragment. List order sets the tab positions: 0 is
        // phone and 1 is name. The search click reaches the fragments by these same indexes. The
        // callbacks passed to newInstances have empty bodies.
        val fragments = listOf(
            CodeUtil.getStringFromResource(R.string.account_filter_by_phone) to RelatedAccountContentFragment.newInstances(
                anchorId, defaultUser, selectAll, excludeUser, qidGroup, excludeGroup, true, { }
            ) { _, _, _, _, _ ->
            },
            CodeUtil.getStringFromResource(R.string.account_filter_by_name) to RelatedAccountContentFragment.newInstances(
                anchorId, defaultUser, selectAll, excludeUser, qidGroup, excludeGroup, true, { }
            ) { _, _, _, _, _ ->
            },
        )

        findViewById<TextView>(R.id.related_account_search_tv).click {
            val searchEt = findViewById<EditText>(R.id.related_account_search_et)
            // Only text of length zero is skipped. A query of spaces still reaches both fragments.
            if (TextUtils.isEmpty(searchEt.text.toString())) {
                return@click
            }

            // search type 1 for the phone tab, 2 for the name tab
            fragments[0].second.loadDataBySearch(searchEt.text.toString(), 1)
            // Both tabs get the same query on every click, whichever tab is showing, so switching
            // tabs shows results that were already requested.
            fragments[1].second.loadDataBySearch(searchEt.text.toString(), 2)
        }

        val vp = findViewById<ViewPager>(R.id.related_account_search_viewpager)
        // getItem returns the instances built above, not new ones. The search click therefore acts
        // on the same fragments the pager shows.
        vp.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position].second

            override fun getPageTitle(position: Int): CharSequence? = fragments[position].first
        }

        val tab = findViewById<TabLayout>(R.id.related_account_search_tab)
        // This looks up the same ViewPager as vp. The tab labels come from getPageTitle, i.e. the
        // first element of each pair.
        tab.setupWithViewPager(findViewById(R.id.related_account_search_viewpager))
    }

    private fun initView() {
        // The back icon closes the screen without setting any result.
        findViewById<AppCompatImageView>(R.id.back).click {
            finish()
        }
    }
}
