package com.tencent.qshareanchor.live.coupon

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.databinding.LiveCouponSendFragmentBinding

/**
 * @Description 发券页面
 * The default coupon page: the chosen coupon, how many to send and to whom. Scene 1 sends to the
 * live room (opened from the live's coupon panel), scene 2 to one user of the PK ranking.
 * */
class LiveCouponSendSubFragment : LiveCouponBaseSubFragment() {

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.live_coupon_send_fragment, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = DataBindingUtil.bind<LiveCouponSendFragmentBinding>(view) ?: return
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner
    // Sending to the room shows the panel's header (close, history); sending to a ranked user shows
    // a title bar back to the ranking and that user as the receiver.
    viewModel.sendCouponScene.observe(viewLifecycleOwner) {
      if (it == 2) {
        binding.liveCouponTitleCl.gone()
        binding.pkRankSendCouponTitle.visible()
        binding.liveCouponSendObjectWatcherTv.gone()
      } else {
        binding.pkRankSendCouponTitle.gone()
        binding.liveCouponTitleCl.visible()
        binding.liveCouponSendObjectWatcherTv.visible()
      }
    }
    viewModel.sendCouponRankEntity.observe(viewLifecycleOwner) {
      binding.liveCouponSendObjectTv.text = it?.nickName
    }
    binding.pkRankSendCouponTitle.setBackClickListener {
      removeSelf()
    }
    binding.liveCouponCancel.click {
      (parentFragment as? LiveCouponContainerFragment)?.exitSelf()
    }
    binding.liveCouponHistory.click {
      changeToOtherFragment(LiveCouponBaseSubFragment.LiveCouponPage.HISTORY_COUPON)
    }
    binding.liveCouponSendContentHintTv.click {
      changeToOtherFragment(LiveCouponBaseSubFragment.LiveCouponPage.SELECT_COUPON)
    }
    viewModel.selectCoupon.observe(viewLifecycleOwner) {
      if (it != null) {
        binding.liveCouponSelectLayout.item = it
        showCoupon(binding.liveCouponSelectLayout.root, it)
      }
      refreshCanSend(binding)
    }
    binding.liveCouponSendCountEt.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        refreshCanSend(binding)
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      }
    })
    // The button only sends once a coupon is chosen and a count above 0 is filled in; after a
    // send the view model clears the choice, and the count is cleared here.
    binding.liveCouponSendTv.click {
      if (viewModel.canSendCoupon.value != true) {
        return@click
      }
      viewModel.sendCoupon(sendCount(binding)) {
        binding.liveCouponSendCountEt.setText("")
      }
    }
  }

  private fun sendCount(binding: LiveCouponSendFragmentBinding): Int {
    return binding.liveCouponSendCountEt.text.toString().toIntOrNull() ?: 0
  }

  private fun refreshCanSend(binding: LiveCouponSendFragmentBinding) {
    viewModel.canSendCoupon.value = viewModel.selectCoupon.value != null && sendCount(binding) > 0
  }
}
