package com.tencent.qshareanchor.pkrank

import android.os.Bundle
import android.view.View
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.BaseFragment

/**
 * A panel that EditPKTemplateActivity shows over its form (in fragment_container, sliding in from
 * the right); the activity's back key closes the panel through exitSelf while it is shown.
 */
open class PKRankBaseFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The panel lies over the form, so its root takes the touches meant for the form below.
        view.isClickable = true
    }

    /**
     * Removes this panel from the activity, sliding it out to the right when [anim] is true. Does
     * nothing once the panel is no longer added.
     */
    fun exitSelf(anim: Boolean) {
        val manager = activity?.supportFragmentManager ?: return
        if (!isAdded) return
        val transaction = manager.beginTransaction()
        if (anim) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right)
        }
        transaction.remove(this).commit()
    }
}
