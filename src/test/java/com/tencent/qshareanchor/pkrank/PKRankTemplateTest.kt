/*
 * Tests the PK-rank template screens against the act server. It covers creating a template in
 * EditPKTemplateActivity, renaming and deleting one from PKRankTemplateRepositoryActivity, and
 * choosing one in select mode so a PKRankActEntity comes back. It also checks the editor's rules
 * on prize ranges. Activities are started by hand: a host calls a startActivity helper, its shadow
 * yields the recorded intent, and the next activity is built from that intent. Results are passed
 * back with receiveResult. Server state is read through templates() rather than the UI, and the
 * server is stopped after each test.
 */
package com.tencent.qshareanchor.pkrank

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.actServer
import com.tencent.qshareanchor.liveend.EndServer.Companion.lastTip
import com.tencent.qshareanchor.liveend.EndServer.Companion.waitFor
import com.tencent.qshareanchor.pkrank.edit.EditPKTemplateActivity
import com.tencent.qshareanchor.pkrank.edit.PKRankActEntity
import com.tencent.qshareanchor.pkrank.repository.PKRankTemplateRepositoryActivity
import com.tencent.qshareanchor.widget.pulltorefresh.PullToRefreshRecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/** PK-rank templates: made, listed, edited, deleted, and set up as a plan's PK activity. */
@RunWith(RobolectricTestRunner::class)
class PKRankTemplateTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own act server.
     */
    private val end = actServer()

    @After
    fun stop() = end.stop()

    /**
     * Returns the first page, up to 20, of the server's valid templates, each as a JSON object.
     */
    private fun templates() = end.ok("api/v1/saas/qshare/lottery/pkTemplate/validPkTemplateList", "pageNum" to 1, "pageSize" to 20)
        .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /**
     * Creates a template directly on the server with rankCategory [1] and one prize, Cup, for
     * ranks 1 to 3.
     */
    private fun template(name: String) = end.ok("api/v1/saas/qshare/lottery/pkTemplate/create", "activityName" to name,
        "rankCategory" to listOf(1), "popularityPrize" to listOf(mapOf("minRanking" to 1, "maxRanking" to 3, "prizeName" to "Cup")))

    /**
     * The repository opens from a plain host activity, built from the intent the host recorded for
     * the given mode.
     */
    private fun openRepository(type: String): PKRankTemplateRepositoryActivity {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PKRankTemplateRepositoryActivity.startActivity(home, type)
        return Robolectric.buildActivity(PKRankTemplateRepositoryActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** Opens the row of [name] in the repository's list (its content, or its [viewId]). */
    private fun clickRow(repository: PKRankTemplateRepositoryActivity, name: String, viewId: Int): ShadowActivity.IntentForResult? {
        val list = repository.findViewById<PullToRefreshRecyclerView>(R.id.template_repository_rv).refreshableView as RecyclerView
        // Waits for the template in the view model and for more than one list child, because
        // adapter position 0 is not a template row.
        waitFor { repository.viewModel.templateList.any { it.activityName == name } && list.childCount > 1 }
        val index = repository.viewModel.templateList.indexOfFirst { it.activityName == name }
        // The template at list index i sits at adapter position i + 1, so the only template, index
        // 0, is at position 1.
        list.findViewHolderForAdapterPosition(index + 1)!!.itemView.findViewById<View>(viewId).performClick()
        // Null when the click started no activity for a result; deleting relies on nothing being
        // returned.
        return shadowOf(repository).nextStartedActivityForResult
    }

    /**
     * Opens the rule dialog with the button [type], fills start, end and prize, then confirms.
     * executePendingTransactions runs the fragment commits, so the dialog's views exist right
     * after the click and are gone before the next rule.
     */
    private fun EditPKTemplateActivity.addRule(type: Int, start: String, end: String, prize: String) {
        findViewById<View>(type).performClick()
        supportFragmentManager.executePendingTransactions()
        findViewById<EditText>(R.id.rule_start_et).setText(start)
        findViewById<EditText>(R.id.rule_end_et).setText(end)
        findViewById<EditText>(R.id.prize_content_et).setText(prize)
        findViewById<View>(R.id.complete_tv).performClick()
        supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun aNewTemplateIsSavedAndListed() {
        val repository = openRepository(PKRankTemplateRepositoryActivity.TYPE_VIEW)
        repository.findViewById<View>(R.id.new_template_btn).performClick()
        val started = shadowOf(repository).nextStartedActivityForResult
        // The editor is built from the intent the new-template button started for a result.
        val edit = Robolectric.buildActivity(EditPKTemplateActivity::class.java, started.intent).setup().get()

        edit.findViewById<View>(R.id.act_name_rl).performClick()
        edit.supportFragmentManager.executePendingTransactions()
        edit.findViewById<EditText>(R.id.create_act_name_et).setText("Spring PK")
        edit.findViewById<View>(R.id.btn_finish).performClick()
        edit.findViewById<CompoundButton>(R.id.popularity_rank_switch).isChecked = true
        edit.addRule(R.id.add_popularity_prize_rule_tv, "1", "3", "Cup")
        // An empty end is saved as a single rank, so start 4 and no end becomes 4-4 below.
        edit.addRule(R.id.add_popularity_prize_rule_tv, "4", "", "Pen")
        edit.findViewById<View>(R.id.template_save_tv).performClick()

        // Saving is asynchronous; the editor finishes once the server has answered.
        waitFor { edit.isFinishing }
        shadowOf(repository).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        val saved = templates().single()
        assertEquals("Spring PK", saved["activityName"].asString)
        assertEquals(listOf("1-3 Cup", "4-4 Pen"), saved.getAsJsonArray("popularityPrize").map {
            val p = it.asJsonObject
            "${p["minRanking"].asInt}-${p["maxRanking"].asInt} ${p["prizeName"].asString}"
        })
        // After the result arrives the repository reloads and lists the one saved template.
        waitFor { repository.viewModel.templateList.size == 1 }
    }

    @Test
    fun aTemplateIsRenamedAndDeleted() {
        template("Old")
        val repository = openRepository(PKRankTemplateRepositoryActivity.TYPE_VIEW)
        val opened = clickRow(repository, "Old", R.id.pk_rank_template_content_cl)!!
        val edit = Robolectric.buildActivity(EditPKTemplateActivity::class.java, opened.intent).setup().get()
        // Sets the name through the view model instead of the name dialog.
        edit.viewModel.templateNameLiveData.value = "New"
        edit.findViewById<View>(R.id.template_save_tv).performClick()
        waitFor { edit.isFinishing }
        assertEquals("New", templates().single()["activityName"].asString)

        shadowOf(repository).receiveResult(opened.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Deleting starts no activity, so the returned value is ignored.
        clickRow(repository, "New", R.id.pk_rank_template_item_delete_tv)
        waitFor { repository.viewModel.templateList.isEmpty() }
        assertEquals(0, templates().size)
    }

    @Test
    fun aTemplateIsSetUpAsThePlansPkActivity() {
        template("For plans")
        val plan = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Select mode is started for a result, so the repository later hands its choice back to
        // this host.
        PKRankTemplateRepositoryActivity.startActivity(plan, PKRankTemplateRepositoryActivity.TYPE_SELECT)
        val opened = shadowOf(plan).nextStartedActivityForResult
        val repository = Robolectric.buildActivity(PKRankTemplateRepositoryActivity::class.java, opened.intent).setup().get()
        val setUp = clickRow(repository, "For plans", R.id.pk_rank_template_content_cl)!!
        val edit = Robolectric.buildActivity(EditPKTemplateActivity::class.java, setUp.intent).setup().get()
        edit.findViewById<View>(R.id.template_save_tv).performClick()
        // Saving in select mode first asks for confirmation in a dialog; its confirm view
        // completes the set-up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.live_online_leave_confirm_tv).performClick()

        assertEquals(EditPKTemplateActivity.SAVE_ACT_SUCCESS, shadowOf(edit).resultCode)
        shadowOf(repository).receiveResult(setUp.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        assertEquals(PKRankTemplateRepositoryActivity.SELECT_OK, shadowOf(repository).resultCode)
        // The chosen activity comes back as a parcelable under actEntity, carrying the template's
        // name, prize and rank category.
        val act = shadowOf(repository).resultIntent.getParcelableExtra<PKRankActEntity>("actEntity")!!
        assertEquals(listOf("For plans", "Cup"), listOf(act.activityName, act.popularityPrize.single().prizeName))
        assertEquals(listOf(1), act.rankCategory)
    }

    @Test
    fun rulesMustNotOverlapAndARankMustBeOn() {
        val repository = openRepository(PKRankTemplateRepositoryActivity.TYPE_VIEW)
        repository.findViewById<View>(R.id.new_template_btn).performClick()
        val edit = Robolectric.buildActivity(EditPKTemplateActivity::class.java, shadowOf(repository).nextStartedActivity).setup().get()
        edit.viewModel.templateNameLiveData.value = "Rules"
        edit.findViewById<View>(R.id.template_save_tv).performClick()
        // With no rank switched on, saving is refused with this tip and the editor stays open.
        assertEquals("至少需要开启一个榜单", lastTip())

        edit.findViewById<CompoundButton>(R.id.popularity_rank_switch).isChecked = true
        edit.addRule(R.id.add_popularity_prize_rule_tv, "1", "3", "Cup")
        // A range of 3 to 5 shares rank 3 with 1 to 3, so it is rejected and only one rule
        // remains.
        edit.addRule(R.id.add_popularity_prize_rule_tv, "3", "5", "Pen")
        assertEquals("排名不可以重叠", lastTip())
        assertEquals(1, edit.viewModel.popularRuleList.size)
        // a range that holds a whole rule overlaps it too
        edit.addRule(R.id.add_popularity_prize_rule_tv, "5", "6", "Pen")
        // 5 to 6 is added, making two rules. 4 to 10 has neither end inside 1–3 or 5–6, yet it
        // holds all of 5–6, so it is still rejected.
        edit.addRule(R.id.add_popularity_prize_rule_tv, "4", "10", "Hat")
        assertEquals(2, edit.viewModel.popularRuleList.size)
        assertFalse(edit.isFinishing)
        // None of the refused saves reached the server.
        assertEquals(0, templates().size)
    }
}
