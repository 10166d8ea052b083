/*
 * First tips page before face verification. Its next button only sets the activity-scoped
 * pageStatus to 2, and whatever observes that value moves on to the second page.
 */
package com.tencent.qshareanchor.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment
import com.tencent.qshareanchor.base.kext.click

/**
 * 人脸验证提示第一页，下一步进入第二页
 */
class FaceTipsFirstFragment : BaseFragment() {

    // 与实名认证页共用的 ViewModel
    private val viewModel by lazy {
        // requireActivity() needs this fragment attached when the view model is first used, which
        // is the case when the button is clicked.
        ViewModelProvider(requireActivity()).get(AuthenticationTrueNameViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.face_tips_first_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AppCompatButton>(R.id.face_tips_first_next_btn).click {
            viewModel.pageStatus.value = 2
        }
    }
}
