/*
 * Lets the user confirm the provider behind a typed service code: it shows the code, asks the
 * activity-scoped view model for the provider's name and displays the name when serviceInfo emits.
 * The code arrives through the arguments set by newInstance and reads as "" if absent. Back and
 * confirm both hide the page through exitSelf; only confirm then runs the listener from
 * setConfirmListener.
 */
package com.tencent.qshareanchor.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import com.tencent.qshareanchor.widget.TitleBar

/**
 * Shows which service provider the typed service code belongs to, so the user can confirm it
 * before registering with it. It slides over its activity, which shares its view model with it.
 */
class LoginConfirmServiceFragment : Fragment() {

    companion object {
        private const val KEY_INVITE_CODE = "invite_code"

        fun newInstance(inviteCode: String): LoginConfirmServiceFragment {
            return LoginConfirmServiceFragment().apply {
                arguments = Bundle().apply { putString(KEY_INVITE_CODE, inviteCode) }
            }
        }
    }

    /**
     * Kept only in memory; while it is null, confirm just hides the page.
     */
    private var confirmListener: (() -> Unit)? = null

    /**
     * Resolved on first use, which must come after the fragment is attached, because
     * requireActivity throws before that.
     */
    private val viewModel: LoginPhoneLoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginPhoneLoginViewModel::class.java)
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_confirm_service_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inviteCode = arguments?.getString(KEY_INVITE_CODE) ?: ""
        view.findViewById<TitleBar>(R.id.login_confirm_service_titlebar).setBackClickListener {
            exitSelf()
        }
        view.findViewById<TextView>(R.id.login_confirm_service_code_tv).text =
            getString(R.string.login_confirm_service_code, inviteCode)
        // Tied to the view's lifecycle, so the observer goes away with the view while the hidden
        // fragment stays.
        viewModel.serviceInfo.observe(viewLifecycleOwner, {
            view.findViewById<TextView>(R.id.login_confirm_service_name_tv).text = it.name
        })
        view.findViewById<TextView>(R.id.login_confirm_service_confirm_tv).click {
            exitSelf()
            confirmListener?.invoke()
        }
        // Runs each time the view is created, so a recreated view asks for the name again.
        viewModel.getServiceName(inviteCode)
    }

    /**
     * Slides the page out of sight; it stays added (hidden) to its activity.
     */
    fun exitSelf() {
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right)
            .hide(this)
            .commit()
    }
}
