/*
 * Hosts the coupon sub-pages in a child container and opens on the send-coupon page. The caller
 * supplies a height, a plan id and an optional anchor id through newInstance. onViewCreated reads
 * them from the arguments, sizes a transparent top strip to 30% of the height and copies any
 * non-zero ids into the view model. Tapping that strip calls exitSelf, which clears the selected
 * coupon, closes the keyboard and hides the fragment with a bottom slide. The fragment listens to
 * its own transition animations so the strip is hidden while the panel moves and shown again
 * shortly after.
 */
package com.tencent.qshareanchor.live.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.invisible
import com.tencent.qshareanchor.base.kext.visible

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description 优惠券二级页面容器
 * */
open class LiveCouponContainerFragment : BaseFragment(), Animation.AnimationListener {

  /**
   * The view model is scoped to this fragment by ViewModelProvider(this) and is created on first
   * access.
   */
  val viewModel by lazy {
    ViewModelProvider(this).get(LiveCouponViewModel::class.java)
  }

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.live_coupon_container_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // A clickable root consumes touches, so taps on the panel do not reach the views beneath it.
    view.isClickable = true
    val topTransparentBg = view.findViewById<View>(R.id.top_transparent_bg)
    // The strip is 30% of the passed height, so height 1000 gives 300 px. The height is null only
    // when there are no arguments.
    val height = arguments?.getInt("height")
    // 设置透明背景的高度
    height?.let {
      topTransparentBg.layoutParams =
          (topTransparentBg.layoutParams as ConstraintLayout.LayoutParams).also { params ->
            params.height = (it * 0.3f).toInt()
          }
    }

    // getLong returns 0 for a missing key, so the 0L check keeps the view model's own value when
    // newInstance got no anchorId.
    arguments?.getLong("anchorId")?.let {
      if (it != 0L) {
        viewModel.anchorId = it
      }
    }
    arguments?.getLong("planId")?.let {
      if (it != 0L) {
        viewModel.planId = it
      }
    }
    // The transparent strip above the panel acts as a tap-outside-to-close area.
    topTransparentBg.click {
      exitSelf()
    }
    // 默认加载发券页面
    val fragment = LiveCouponBaseSubFragment.newInstance(LiveCouponBaseSubFragment.LiveCouponPage.SEND_COUPON)
    // replace removes any child already in the container before the send-coupon page is added.
    childFragmentManager.beginTransaction()
        .replace(R.id.sub_fragment_container, fragment)
        .show(fragment)
        .commit()
  }

  // 隐藏当前容器
  fun exitSelf() {
    // The guard keeps a detached fragment from touching the fragment manager or calling context!!
    // in hideKeyboard.
    if (isAdded) {
      viewModel.selectCoupon.value = null
      hideKeyboard()
      // hide keeps the fragment added and its state intact, so it can be shown again instead of
      // being rebuilt.
      activity?.supportFragmentManager?.beginTransaction()
          ?.setCustomAnimations(
              R.anim.enter_from_bottom, R.anim.exit_to_bottom,
              R.anim.enter_from_bottom, R.anim.exit_to_bottom
          )
          ?.hide(this)?.commit()
    }
  }

  private fun hideKeyboard() {
    val inputManager: InputMethodManager? =
        ContextCompat.getSystemService(context!!, InputMethodManager::class.java)
    if (inputManager != null && inputManager.isActive) {
      inputManager.hideSoftInputFromWindow(
          view?.windowToken, 0
      )
    }
  }

  /**
   * nextAnim is 0 when no custom animation was set, and returning null then leaves the default
   * transition in place.
   */
  override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
    var anim: Animation? = null

    if (nextAnim != 0) {
      anim = AnimationUtils.loadAnimation(context, nextAnim)
      anim.setAnimationListener(this)
    }

    return anim
  }

  override fun onAnimationStart(animation: Animation?) {
    // The strip is hidden during the slide so it does not show over the moving panel.
    view?.findViewById<View>(R.id.top_transparent_bg)?.invisible()
  }

  override fun onAnimationRepeat(animation: Animation?) {

  }

  override fun onAnimationEnd(animation: Animation?) {
    // The strip reappears 100 ms after the animation ends. view is null-checked because the view
    // may be gone by then.
    launch {
      delay(100)
      view?.findViewById<View>(R.id.top_transparent_bg)
          ?.visible()
    }
  }

  companion object {
    /**
     * anchorId is left out of the bundle when null, and onViewCreated then reads it as 0 and
     * ignores it.
     */
    fun newInstance(height: Int, planId: Long, anchorId: Long? = null) = LiveCouponContainerFragment()
        .apply {
          arguments = Bundle().apply {
            putInt("height", height)
            putLong("planId", planId)
            anchorId?.let { putLong("anchorId", it) }
          }
        }
  }
}
