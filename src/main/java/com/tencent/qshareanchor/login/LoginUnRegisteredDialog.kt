/*
 * A Builder creates the dialog, writes the optional text resource and listener straight into its
 * fields, and shows it tagged with the class's simple name. onViewCreated swaps in the text only
 * when one was set, otherwise the layout's own text stays, and wires the button. onResume sizes
 * the window to its content and centres it.
 */
package com.tencent.qshareanchor.login

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment

/**
 * Tells the user the account cannot be opened yet (e.g. not on the white list). Its one button
 * closes it and then calls the listener.
 */
class LoginUnRegisteredDialog : BaseDialogFragment() {

    /**
     * 0 means no text was set.
     */
    @StringRes
    private var content: Int = 0
    private var listener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.login_un_registered_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (content != 0) {
            view.findViewById<TextView>(R.id.login_un_registered_content_tv).setText(content)
        }
        view.findViewById<TextView>(R.id.login_un_registered_confirm_tv).setOnClickListener {
            dismiss()
            listener?.invoke()
        }
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.also {
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        // Set on every resume; while false, back presses and taps outside do not close the dialog,
        // so the button is the only way out.
        isCancelable = false
    }

    /**
     * The listener is read when the button is tapped, so it may be set after show().
     */
    class Builder(private val activity: FragmentActivity) {
        /**
         * One dialog per Builder; show() returns this same instance.
         */
        private val dialog = LoginUnRegisteredDialog()

        fun setContent(@StringRes content: Int): Builder {
            dialog.content = content
            return this
        }

        /**
         * Replaces any listener set earlier.
         */
        fun setListeren(listener: () -> Unit): Builder {
            dialog.listener = listener
            return this
        }

        fun show(): LoginUnRegisteredDialog {
            dialog.show(activity.supportFragmentManager, LoginUnRegisteredDialog::class.java.simpleName)
            return dialog
        }
    }
}
