/*
 * Shows the PK activity's rule page over the ranking, using the same PKRankShowViewModel as the
 * ranking. Once the view exists, it is bound to that view model, and every value of
 * rankDetailLiveData shows or hides the three prize sections by the detail's rank categories,
 * fills them through showPrize and sets the activity description. The title bar's back button pops
 * the page through removeSelf. Observing with viewLifecycleOwner stops updates once the page's
 * view is destroyed.
 */
package com.tencent.qshareanchor.pkrank.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.PkRankRuleFragmentBinding
import com.tencent.qshareanchor.pkrank.repository.PrizeEntity
import com.tencent.qshareanchor.widget.TitleBar

/**
 * The rules of the live's PK activity: the prize rules of each rank it runs and its description.
 */
class PKRankRuleFragment : PKRankSubFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pk_rank_rule_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<PkRankRuleFragmentBinding>(view)?.let {
            it.viewModel = viewModel
            // The view lifecycle owner lets LiveData fields that the layout reads update the
            // views, and only while this view exists.
            it.lifecycleOwner = viewLifecycleOwner
        }
        view.findViewById<TitleBar>(R.id.pk_rank_rule_title).setBackClickListener {
            removeSelf()
        }
        // This runs again on every new detail, so a category missing from a later detail hides its
        // section again.
        viewModel.rankDetailLiveData.observe(viewLifecycleOwner) {
            // Rank categories: 1 = popularity, 2 = new followers, 3 = interaction
            showPrize(view, it.rankCategory.contains(1), R.id.popularity_prize_tips_tv, R.id.popularity_prize_tv, it.popularityPrize)
            showPrize(view, it.rankCategory.contains(2), R.id.new_fans_prize_tips_tv, R.id.new_fans_prize_tv, it.newFollowerPrize)
            showPrize(view, it.rankCategory.contains(3), R.id.interactive_prize_tips_tv, R.id.interactive_prize_tv, it.interactionPrize)
            view.findViewById<TextView>(R.id.act_desc_tv).text = it.activityDesc
        }
    }

    /**
     * Shows a rank's prize rules one per line, in the same wording as the rule lists elsewhere;
     * a rank the activity does not run is hidden with its title.
     */
    private fun showPrize(view: View, shown: Boolean, tipsId: Int, prizeId: Int, prizes: List<PrizeEntity>) {
        val tips = view.findViewById<TextView>(tipsId)
        val prize = view.findViewById<TextView>(prizeId)
        if (!shown) {
            tips.gone()
            prize.gone()
            return
        }
        tips.visible()
        prize.visible()
        // An empty prize list leaves the text empty while the section and its title stay visible.
        prize.text = prizes.joinToString("\n") {
            // For example, minRanking 1 with maxRanking 1 uses the single-place wording, while 2
            // with 5 uses the range wording with both ends.
            if (it.minRanking == it.maxRanking) {
                getString(R.string.pk_rank_rule_content_no_end, it.minRanking, it.prizeName)
            } else {
                getString(R.string.pk_rank_rule_content_with_end, it.minRanking, it.maxRanking, it.prizeName)
            }
        }
    }

    companion object {
        /**
         * It takes no arguments, because all its data comes from the activity-scoped view model.
         */
        fun newInstance(): PKRankRuleFragment {
            return PKRankRuleFragment()
        }
    }
}
