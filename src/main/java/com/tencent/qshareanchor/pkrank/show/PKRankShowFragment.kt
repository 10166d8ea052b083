/*
 * Shows a PK ranking screen: one tab per rank type, a ranked list, and a rolling prize text, with
 * controls to pause or resume updates and to open rule, explain and send-coupon pages inside the
 * parent fragment's container. Tabs are built when viewModel.rankTypeLiveData emits. A later
 * select of the first tab runs selectTab, which calls setCurrentType and chooses between the prize
 * panel and the tips text using rankDetailLiveData. The list adapter and its click handler index
 * viewModel.showOnUiList by position. Pausing starts a coroutine that reveals a restore hint after
 * five minutes, and resuming cancels it.
 */
package com.tencent.qshareanchor.pkrank.show

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.PkRankShowFragmentBinding
import com.tencent.qshareanchor.live.coupon.LiveCouponBaseSubFragment
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel
import com.tencent.qshareanchor.utils.ext.showEmpty
import com.tencent.qshareanchor.widget.VerticalScrollTextView
import com.tencent.qshareanchor.widget.adapter.BindViewAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PKRankShowFragment : BaseFragment(), TabLayout.OnTabSelectedListener {
    companion object {
        fun newInstance(): PKRankShowFragment {
            return PKRankShowFragment()
        }

        /**
         * Keys match the tab tags read in selectTab. A type not in this map gives a null title, so
         * that tab shows no text.
         */
        val TITLES = mapOf(
            1 to "人气榜",
            2 to "吸粉榜",
            3 to "互动榜"
        )
    }

    /**
     * Lazy, so the first access decides the scope: the activity's store when attached, else this
     * fragment's. With the activity scope, any fragment of that activity asking for
     * PKRankShowViewModel gets this same instance.
     */
    val viewModel by lazy {
        activity?.let {
            ViewModelProvider(it).get(PKRankShowViewModel::class.java)
        } ?: run {
            ViewModelProvider(this).get(PKRankShowViewModel::class.java)
        }
    }
    /**
     * Scoped to the parent fragment when there is one, so the values written on a send-prize click
     * live in the parent's store. There, other fragments that ask the parent scope for
     * LiveCouponViewModel see them.
     */
    private val couponViewModel by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(LiveCouponViewModel::class.java)
        } ?: run {
            ViewModelProvider(this).get(LiveCouponViewModel::class.java)
        }
    }

    /**
     * Pending job that shows the restore hint. A pause sets isUpdateRunning to false, so the next
     * click takes the resume branch, which cancels this job.
     */
    private var showUpdateTipsJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without binding here; onViewCreated attaches the data binding to this view.
        return inflater.inflate(R.layout.pk_rank_show_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null for a layout without data binding, and the ?. calls below then skip
        // the binding setup.
        val binding = DataBindingUtil.bind<PkRankShowFragmentBinding>(view)
        binding?.viewModel = viewModel
        // Binding expressions follow viewLifecycleOwner, so they stop observing when the view is
        // destroyed rather than when the fragment is.
        binding?.lifecycleOwner = viewLifecycleOwner
        requireView().findViewById<ImageView>(R.id.close_iv).click {
            (parentFragment as? PKRankContainerFragment)?.exitSelf()
        }
        // Added to the parent's child fragment manager with a back stack entry, so Back removes
        // the rule page and leaves this screen under it.
        requireView().findViewById<TextView>(R.id.pk_rank_rule_tv).click {
            parentFragment?.let {
                val ruleFragment = PKRankRuleFragment.newInstance()
                it.childFragmentManager.beginTransaction()
                    .add(R.id.sub_fragment_container, ruleFragment)
                    .addToBackStack("PKRankSubFragment")
                    .show(ruleFragment)
                    .commit()
            }
        }
        requireView().findViewById<ImageView>(R.id.pk_rank_update_tips_iv).click {
            parentFragment?.let {
                val explainFragment = PKRankUpdateExplainFragment.newInstance()
                it.childFragmentManager.beginTransaction()
                    .add(R.id.sub_fragment_container, explainFragment)
                    .addToBackStack("PKRankSubFragment")
                    .show(explainFragment)
                    .commit()
            }
        }
        requireView().findViewById<TextView>(R.id.pk_rank_update_pause_tv).click {
            // A null value counts as not running, so it takes the resume branch.
            if (viewModel.isUpdateRunning.value == true) {
                viewModel.isUpdateRunning.value = false
                // After five minutes of pause, show the hint about restoring updates
                showUpdateTipsJob = launch {
                    // 5 × 60 × 1000 = 300000 ms. A pause at time t shows the hint at t + 300000 ms
                    // unless resume is clicked first.
                    delay(5 * 60 * 1000)
                    requireView().findViewById<TextView>(R.id.pk_rank_update_restore_tips_tv).visible()
                }
            } else {
                // Cancel before hiding, so a pending job cannot show the hint again after the
                // resume.
                showUpdateTipsJob?.cancel()
                requireView().findViewById<TextView>(R.id.pk_rank_update_restore_tips_tv).gone()
                viewModel.isUpdateRunning.value = true
                // The flag is set to true before the loop restarts.
                viewModel.restartFetchRankDataLoop()
            }
        }
        requireView().findViewById<RecyclerView>(R.id.pk_rank_rv).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.pk_rank_rv).adapter = BindViewAdapter(
            view.context,
            R.layout.pk_rank_show_item,
            viewModel.showOnUiList
        ) {
            onBindViewHolder = { holder, position ->
                val itemView = holder.itemView
                val rankIcon = itemView.findViewById<ImageView>(R.id.rank_icon)
                val rankTv = itemView.findViewById<TextView>(R.id.rank_tv)
                when (position) {
                    // Positions 0–2 show a medal icon and hide the number. INVISIBLE keeps
                    // rankTv's space, so rows stay aligned. Position 5, for example, takes the
                    // else branch and shows rankTv.
                    0 -> {
                        rankIcon.visibility = View.VISIBLE
                        rankIcon.setImageResource(R.drawable.first_icon)
                        rankTv.visibility = View.INVISIBLE
                    }
                    1 -> {
                        rankIcon.visibility = View.VISIBLE
                        rankIcon.setImageResource(R.drawable.second_icon)
                        rankTv.visibility = View.INVISIBLE
                    }
                    2 -> {
                        rankIcon.visibility = View.VISIBLE
                        rankIcon.setImageResource(R.drawable.third_icon)
                        rankTv.visibility = View.INVISIBLE
                    }
                    else -> {
                        rankIcon.visibility = View.INVISIBLE
                        rankTv.visibility = View.VISIBLE
                    }
                }
                val rankEntity = viewModel.showOnUiList[position]
                itemView.findViewById<TextView>(R.id.rank_send_prize_tv).click {
                    parentFragment?.let {
                        // Opens the send-coupon page in the parent's container. The three values
                        // set after commit clear any chosen coupon, set scene 2 and pass the
                        // ranked entity.
                        val couponFragment = LiveCouponBaseSubFragment.newInstance(LiveCouponBaseSubFragment.LiveCouponPage.SEND_COUPON)
                        it.childFragmentManager.beginTransaction()
                            .add(R.id.sub_fragment_container, couponFragment)
                            .addToBackStack("PKRankSubFragment")
                            .show(couponFragment)
                            .commit()
                        couponViewModel.selectCoupon.value = null
                        couponViewModel.sendCouponScene.value = 2
                        couponViewModel.sendCouponRankEntity.value = rankEntity
                    }
                }
            }
        }
        viewModel.rankTypeLiveData.observe(viewLifecycleOwner) {
            // An empty type list shows the empty state and returns before any tab or listener is
            // added.
            if (it.isEmpty()) {
                viewModel.showEmpty()
                return@observe
            }
            it.forEach { type ->
                requireView().findViewById<TabLayout>(R.id.top_tab_layout).let { tabLayout ->
                    val tab = tabLayout.newTab()
                    // Each type gets a custom tab view whose title and indicator image selectTab
                    // and onTabUnselected change. The tag carries the type for selectTab.
                    val tabView = View.inflate(context, R.layout.live_pk_rank_show_tab, null)
                    val tabTv = tabView.findViewById<TextView>(R.id.tab_title_tv)
                    tabTv.text = TITLES[type]
                    tab.customView = tabView
                    tab.tag = type
                    tabLayout.addTab(tab)
                }
            }
            // A drawable resource of 0 removes TabLayout's own indicator; the tab_indicator_iv
            // image in each tab view takes its place.
            requireView().findViewById<TabLayout>(R.id.top_tab_layout).setSelectedTabIndicator(0)
            // The listener is added after the tabs. addTab selects the first tab on its own
            // without calling it, so the later select() of that tab arrives as a reselect.
            requireView().findViewById<TabLayout>(R.id.top_tab_layout).addOnTabSelectedListener(this)
            launch {
                delay(300)
                // Runs 300 ms after the tabs are added, so the first tab's prize or tips state
                // appears only after that delay.
                requireView().findViewById<TabLayout>(R.id.top_tab_layout).getTabAt(0)?.select()
            }
        }
        viewModel.showOnPrizeList.observe(viewLifecycleOwner) {
            requireView().findViewById<VerticalScrollTextView>(R.id.pk_rank_rule_content_tv).setDataSource(it)
        }
        viewModel.rankDetailLiveData.observe(viewLifecycleOwner) {
            // Each detail update reselects the first tab, re-running selectTab so hasPrize is
            // computed from the new prize lists. This also moves the user back to the first tab.
            requireView().findViewById<TabLayout>(R.id.top_tab_layout).getTabAt(0)?.select()
        }
    }

    /**
     * Reselection must run selectTab too, because the first tab is already selected when the
     * delayed select() arrives.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        selectTab(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Undoes what selectTab sets: normal weight and a hidden indicator image.
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.visibility = View.GONE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        selectTab(tab)
    }

    private fun selectTab(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<ImageView>(R.id.tab_indicator_iv)?.let {
                val tabLayout = requireView().findViewById<TabLayout>(R.id.top_tab_layout)
                // With a single tab the indicator is INVISIBLE, which keeps its space but does not
                // mark a choice among one.
                it.visibility = if (tabLayout.tabCount == 1) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
        }
        tab?.customView?.findViewById<TextView>(R.id.tab_title_tv)?.typeface = Typeface.DEFAULT_BOLD
        // With a null tab, the ?. chains above did nothing; the return keeps the panels unchanged.
        if (tab == null) return
        var hasPrize = false
        // Tags other than 1–3 leave hasPrize false. The tips text is then shown without a type
        // being set or its text changed.
        when (tab.tag) {
            1 -> {
                viewModel.setCurrentType(1)
                requireView().findViewById<TextView>(R.id.pk_rank_explain_tips_tv).setText(R.string.pk_rank_popularity_tips)
                // True only when the detail and its popularity prize list are non-null and the
                // list is non-empty. A null detail gives false, and the tips are shown.
                hasPrize = viewModel.rankDetailLiveData.value?.popularityPrize.isNullOrEmpty().not()
            }
            2 -> {
                viewModel.setCurrentType(2)
                requireView().findViewById<TextView>(R.id.pk_rank_explain_tips_tv).setText(R.string.pk_rank_new_fans_tips)
                hasPrize =viewModel.rankDetailLiveData.value?.newFollowerPrize.isNullOrEmpty().not()
            }
            3 -> {
                viewModel.setCurrentType(3)
                requireView().findViewById<TextView>(R.id.pk_rank_explain_tips_tv).setText(R.string.pk_rank_interactive_tips)
                hasPrize = viewModel.rankDetailLiveData.value?.interactionPrize.isNullOrEmpty().not()
            }
        }
        // The prize panel and the tips text are never shown together.
        if (hasPrize) {
            requireView().findViewById<ConstraintLayout>(R.id.pk_rank_prize_cl).visible()
            requireView().findViewById<TextView>(R.id.pk_rank_explain_tips_tv).gone()
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.pk_rank_prize_cl).gone()
            requireView().findViewById<TextView>(R.id.pk_rank_explain_tips_tv).visible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rolling starts on each resume. onStop stops it, so it is off while the fragment is not
        // visible.
        requireView().findViewById<VerticalScrollTextView>(R.id.pk_rank_rule_content_tv).startPlay()
    }

    override fun onStop() {
        // Stopped before super.onStop, while the view is still present.
        requireView().findViewById<VerticalScrollTextView>(R.id.pk_rank_rule_content_tv).stopPlay()
        super.onStop()
    }
}
