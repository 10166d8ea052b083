/*
 * Shows a bottom-sheet menu of live-room actions built from the home_live_menu_dialog layout. Two
 * constructor flags decide which share rows are shown. Each action row, when clicked, runs its
 * optional callback and then dismisses the sheet. The menu handles no action itself, so all
 * behaviour comes from the lambdas the caller passes in.
 */
package com.tencent.qshareanchor.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.base.kext.gone
import com.tencent.qshareanchor.utils.clickWithTrigger as oneClick

/**
 * A null callback is allowed; clicking its row then only dismisses the sheet.
 */
class HomeLiveMenuDialog(
    val isTraining: Boolean = false,
    val closeShare: Int = 0,
    val onShareMine: (() -> Unit)? = null,
    val onShareMaster: (() -> Unit)? = null,
    val onRoomCancel: (() -> Unit)? = null,
    val onEdit: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.home_live_menu_dialog, container, false)

    override fun onStart() {
        super.onStart()
        // 仅移除系统底部抽屉的默认背景
        dialog?.window?.findViewById<View?>(R.id.design_bottom_sheet)?.apply {
            // Every step uses a safe call, so nothing happens if the dialog or the sheet container
            // is absent.
            setBackgroundResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any nonzero value hides the row and its divider together. For example, closeShare = 1
        // hides both, and 0 leaves both visible.
        if (closeShare != 0) {
            requireView().findViewById<TextView>(R.id.live_menu_share_mine).gone()
            requireView().findViewById<View>(R.id.live_menu_share_mine_divider).gone()
        }
        if (isTraining) {
            requireView().findViewById<TextView>(R.id.live_menu_share_master).gone()
            requireView().findViewById<View>(R.id.live_menu_share_master_divider).gone()
        }

        // The callback runs before dismiss(), so it fires while the fragment is still attached.
        requireView().findViewById<TextView>(R.id.live_menu_edit).oneClick {
            onEdit?.invoke()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.live_menu_share_mine).oneClick {
            onShareMine?.invoke()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.live_menu_share_master).oneClick {
            onShareMaster?.invoke()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.live_menu_room_cancel).oneClick {
            onRoomCancel?.invoke()
            dismiss()
        }
        // The plain cancel row has no callback and only closes the sheet.
        requireView().findViewById<TextView>(R.id.live_menu_cancel).oneClick {
            dismiss()
        }

    }

    /**
     * With isMaster false, this hides edit, both share rows and room-cancel, leaving only cancel.
     * With true, it shows all four again, undoing any hiding done in onViewCreated.
     */
    private fun updateRole(isMaster: Boolean = true) {
        requireView().findViewById<TextView>(R.id.live_menu_edit).visibility = if (isMaster) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.live_menu_share_mine).visibility = if (isMaster) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.live_menu_share_master).visibility = if (isMaster) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(R.id.live_menu_room_cancel).visibility = if (isMaster) View.VISIBLE else View.GONE
    }

}
