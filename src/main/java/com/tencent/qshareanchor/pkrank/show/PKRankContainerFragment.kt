/*
 * A full-screen container fragment that hosts PKRankShowFragment and starts the PK rank polling
 * from arguments built by newInstance. It also passes planId and, when present, anchorId to a
 * coupon view model. Tapping the transparent strip at the top hides the container with slide
 * animations. While an enter or exit animation runs, the strip is made invisible, and it becomes
 * visible again 100 ms after the animation ends.
 */
package com.tencent.qshareanchor.pkrank.show

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.invisible
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.live.coupon.LiveCouponViewModel
import com.tencent.qshareanchor.utils.ext.showEmpty

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class PKRankContainerFragment : BaseFragment(), Animation.AnimationListener {
    /**
     * When the fragment is attached, this is scoped to the activity, so other code asking the
     * activity's provider for PKRankShowViewModel gets the same instance. Otherwise it falls back
     * to this fragment.
     */
    val viewModel: PKRankShowViewModel by lazy {
        ViewModelProvider(activity ?: this).get(PKRankShowViewModel::class.java)
    }

    /**
     * Scoped to this fragment only, so its planId, anchorId and selectCoupon do not outlive it.
     */
    private val couponViewModel: LiveCouponViewModel by lazy {
        ViewModelProvider(this).get(LiveCouponViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pk_rank_container_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable root consumes touches, so taps do not fall through to views behind the
        // container.
        view.isClickable = true
        val topTransparentBg = view.findViewById<View>(R.id.top_transparent_bg)
        (arguments?.getInt("height"))?.run {
            // The top strip takes 30% of the passed height, e.g. 2000 px gives 600 px. A missing
            // key reads as 0 and gives a zero-height strip.
            val layoutParams = topTransparentBg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = (this * 0.3f).toInt()
            topTransparentBg.layoutParams = layoutParams
        }
        topTransparentBg.click {
            exitSelf()
        }
        val showFragment = PKRankShowFragment.newInstance()
        childFragmentManager.beginTransaction().replace(R.id.sub_fragment_container, showFragment).show(showFragment).commit()
        // Bundle.getLong returns 0 for a missing key, so these are null only when arguments is
        // null. A value of 0 is treated as absent below.
        val pkId = arguments?.getLong("pkId")
        val planId = arguments?.getLong("planId")
        val anchorId = arguments?.getLong("anchorId")
        if (pkId != null && pkId != 0.toLong() && planId != null && planId != 0.toLong()) {
            // An anchorId of 0, which is the newInstance default, starts the loop without an
            // anchor. Otherwise the id is passed as a decimal string and also stored on the coupon
            // view model.
            if (anchorId == null || anchorId == 0.toLong()) {
                viewModel.startFetchRankDataLoop(pkId)
            } else {
                viewModel.startFetchRankDataLoop(pkId, anchorId.toString())
                couponViewModel.anchorId = anchorId
            }
            couponViewModel.planId = planId
        } else {
            // pkId 或者 planId 为空时显示空状态
            viewModel.showEmpty()
        }
    }

    /**
     * Clears the selected coupon and hides the fragment rather than removing it, so the instance
     * stays in the manager. The isAdded check skips the transaction when the fragment is not
     * attached.
     */
    fun exitSelf() {
        if (isAdded) {
            couponViewModel.selectCoupon.value = null
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom,
                R.anim.enter_from_bottom,
                R.anim.exit_to_bottom
            )?.hide(this)?.commit()
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The animation is loaded here only so this fragment can listen to it. A nextAnim of 0
        // means no custom animation was set, and returning null keeps the default behaviour.
        return if (nextAnim != 0) {
            AnimationUtils.loadAnimation(context, nextAnim).apply {
                setAnimationListener(this@PKRankContainerFragment)
            }
        } else {
            null
        }
    }

    override fun onAnimationEnd(animation: Animation?) {
        launch {
            delay(100)
            val topTransparentBg = view?.findViewById<View>(R.id.top_transparent_bg)
            topTransparentBg?.visible()
        }
    }

    override fun onAnimationRepeat(animation: Animation?) = Unit

    override fun onAnimationStart(animation: Animation?) {
        // invisible keeps the strip's layout space, so the layout does not shift during the
        // animation.
        view?.findViewById<View>(R.id.top_transparent_bg)?.invisible()
    }

    companion object {
        /**
         * anchorId defaults to 0, which onViewCreated treats as no anchor.
         */
        fun newInstance(height: Int, pkId: Long, planId: Long, anchorId: Long = 0): PKRankContainerFragment {
            val fragment = PKRankContainerFragment()
            val bundle = Bundle()
            bundle.putInt("height", height)
            bundle.putLong("pkId", pkId)
            bundle.putLong("planId", planId)
            bundle.putLong("anchorId", anchorId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
