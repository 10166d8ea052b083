/*
 * A bottom-sheet style dialog lists the live room's running command and group activities, reading
 * both from an ActViewModel shared through the host activity. onViewCreated wires the LiveData
 * observers first and the click handlers second. The command observer starts a Chronometer whose
 * tick listener rewrites the countdown text and clears the command activity about a minute after
 * its lottery time. A non-null group activity triggers a stats query whose answer arrives through
 * statsLiveData. Whenever either activity turns null, the dialog dismisses itself if neither is
 * left; tapping an entry dismisses it and opens that activity's own dialog.
 */
package com.tencent.qshareanchor.live.widget

import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.act.command.fragment.CmdActResultFragment
import com.tencent.qshareanchor.act.command.fragment.CmdActShowFragment
import com.tencent.qshareanchor.act.command.model.CmdActEntity
import com.tencent.qshareanchor.act.group.fragment.GroupActDetailFragment
import com.tencent.qshareanchor.act.record.viewmodel.ActViewModel
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.base.kext.visible
import com.tencent.qshareanchor.utils.CodeUtil
import com.tencent.qshareanchor.utils.clickWithTrigger as singleClick

class LiveActDialogFragment : DialogFragment() {

    /**
     * The model is scoped to the activity when one is attached, so this dialog shares its LiveData
     * with anything else that gets ActViewModel from the same activity. It falls back to a
     * fragment-scoped instance otherwise.
     */
    private val viewModel by lazy {
        if (activity != null) {
            ViewModelProvider(activity!!).get(ActViewModel::class.java)
        } else {
            ViewModelProvider(this).get(ActViewModel::class.java)
        }
    }

    companion object {
        fun newInstance(): LiveActDialogFragment {
            return LiveActDialogFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.live_act_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initView()
    }

    /**
     * The window is reconfigured on every resume, before super. dimAmount 0 together with
     * FLAG_DIM_BEHIND leaves the content behind the dialog undimmed.
     */
    override fun onResume() {
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.dimAmount = 0.0F
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.windowAnimations = R.style.popup_bottom_anim
                window.attributes = layoutParams
                window.setBackgroundDrawableResource(R.color.transparent)
            }
        }
        super.onResume()
    }

    /**
     * Dismissing is a no-op unless the dialog is showing. This lets the click handlers and the
     * null-activity observers call dismiss more than once without harm.
     */
    override fun dismiss() {
        if (dialog?.isShowing == true) {
            super.dismiss()
        }
    }

    // Updates the countdown text; clears the command activity once it is more than a minute past the lottery time
    private val onChronometerTickListener = Chronometer.OnChronometerTickListener {
        val entity = viewModel.commandActLiveData.value
        if (entity == null) {
            return@OnChronometerTickListener
        }
        // Seconds are truncated toward zero. With 125,400 ms left, diff is 125 and the text shows
        // 2 minutes 5 seconds. With 30 s past the lottery time, diff is -30 and the "have to
        // lottery draw" text is shown. Clearing starts only at diff -61, that is, 61 or more whole
        // seconds past.
        var diff = (entity.lotteryTime - System.currentTimeMillis()) / 1000
        if (diff > 0) {
            (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).format =
                String.format(CodeUtil.getStringFromResource(R.string.live_act_cmd_act_time)
                    , String.format(getString(R.string.minute_x_second_x), diff / 60, diff % 60))
        } else if (diff < -60) {
            // Setting null fires the command observer, which hides the chronometer and may dismiss
            // the dialog.
            viewModel.commandActLiveData.value = null
        } else {
            (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).format =
                String.format(CodeUtil.getStringFromResource(R.string.live_act_cmd_act_time),
                    getString(R.string.live_have_to_lottery_draw))
        }
    }

    private fun initData() {
        // Observers are bound to viewLifecycleOwner, so initData must run once the view exists.
        viewModel.commandActLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).visible()
                (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).base = SystemClock.elapsedRealtime() + (it.lotteryTime - System.currentTimeMillis())
                (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).start()
            } else {
                (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).gone()
                refreshActivityStatus()
            }
        })
        viewModel.groupActLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                (requireView().findViewById<TextView>(R.id.live_act_group_tv)).visible()
                // The group label shows no count until statsLiveData delivers the query result.
                viewModel.queryGroupActivityStats(it.activityId)
            } else {
                (requireView().findViewById<TextView>(R.id.live_act_group_tv)).gone()
                refreshActivityStatus()
            }
        })
        viewModel.statsLiveData.observe(viewLifecycleOwner, {
            if (it != null) {
                (requireView().findViewById<TextView>(R.id.live_act_group_tv)).text =
                    String.format(CodeUtil.getStringFromResource(R.string.live_act_group_act_amount_x)
                        , it.successGroupNum)
            }
        })
    }

    private fun initView() {
        // Each entry dismisses this dialog before opening the next one through the activity's
        // fragment manager.
        requireView().findViewById<ImageView>(R.id.live_act_back_iv).singleClick {
            this.dismiss()
        }
        (requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv)).onChronometerTickListener = onChronometerTickListener
        requireView().findViewById<Chronometer>(R.id.live_act_cmd_tv).singleClick {
            this.dismiss()
            showCommandActivity()
        }
        requireView().findViewById<TextView>(R.id.live_act_group_tv).singleClick {
            this.dismiss()
            showGroupActivity()
        }
    }

    private fun refreshActivityStatus() {
        if (viewModel.commandActLiveData.value == null && viewModel.groupActLiveData.value == null) {
            this.dismiss()
        }
    }

    private fun showCommandActivity() {
        val entity = viewModel.commandActLiveData.value
        if (entity != null) {
            // A lottery time still in the future opens the prize dialog; otherwise the result
            // dialog opens. Nothing happens when no command activity is set.
            if (entity.lotteryTime > System.currentTimeMillis()) {
                showPrizeDialog(entity)
            } else {
                showPrizeResultDialog()
            }
        }
    }

    private fun showGroupActivity() {
        activity?.supportFragmentManager?.let { fm ->
            viewModel.groupActLiveData.value?.let {
                // The group entity only gates the dialog and is not passed to it.
                GroupActDetailFragment.newInstance().show(fm, GroupActDetailFragment::class.java.simpleName)
            }
        }
    }

    private fun showPrizeDialog(entity: CmdActEntity){
        activity?.supportFragmentManager?.let { fm ->
            CmdActShowFragment.newInstance(entity).show(fm, CmdActShowFragment::class.java.simpleName)
        }
    }

    private fun showPrizeResultDialog(){
        activity?.supportFragmentManager?.let { fm ->
            CmdActResultFragment.newInstance().show(fm, CmdActShowFragment::class.java.simpleName)
        }
    }
}
