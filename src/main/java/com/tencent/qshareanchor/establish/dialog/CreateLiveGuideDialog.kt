package com.tencent.qshareanchor.establish.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.click
import com.tencent.qshareanchor.dialog.base.BaseDialogFragment

/**
 * How to fill in a plan. Shown by CreateLiveActivity the first time it opens and from its title
 * bar; "I know" closes it.
 */
class CreateLiveGuideDialog : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.create_live_guide_dialog, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.create_live_guide_confirm).click {
            dismiss()
        }
    }
}
