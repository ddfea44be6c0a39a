/*
 * Center dialog with confirm, cancel and change-password controls, and every one of them ends by
 * dismissing it. Confirm calls unlockRoom on the held LantaRenContext and passes a new
 * EvviNorLockConfirmCallback, change-password posts a RoomUtilsMarker event, and cancel only
 * dismisses. The binding is set in bindContent, which then calls bindClickListeners, so the
 * handlers are attached only after the view is bound.
 */
package com.galvavik.android.room.evvinor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.LayoutIds
import com.galvavik.android.databinding.GalvavikEvviNorLockCofirmDialogBinding
import com.galvavik.android.room.voice.context.LantaRenContext
import com.galvavik.android.sys.EventBusProxy
import room.model.RoomUtilsMarker
import libx.android.design.dialog.ContainerDialog

/**
 * The context can be null, for example through createInstance(null); confirm then skips unlockRoom
 * but still dismisses.
 */
class EvviNorLockConfirmDialog(
    private var lantaRenContext: LantaRenContext? = null
) : BaseCenterDialogFragment() {
    /**
     * Null until bindContent runs, and the safe calls in bindClickListeners attach nothing while
     * it is null.
     */
    private var binding: GalvavikEvviNorLockCofirmDialogBinding? = null

    override fun getLayoutResId(): Int = LayoutIds.evviNorLockConfirmDialog
    override fun bindContent(view: View, inflater: LayoutInflater) {
        binding = GalvavikEvviNorLockCofirmDialogBinding.bind(view)
        bindClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): ContainerDialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Dims the content behind the dialog to 0.7; if the window is null, no dim is set.
        dialog.window?.setDimAmount(0.7f)
        return dialog
    }

    fun bindClickListeners() {
        binding?.confirmBtn?.setOnClickFunction { onConfirmClick(it) }
        binding?.cancelBtn?.setOnClickFunction { onCancelClick(it) }
        binding?.changePasswordParent?.setOnClickFunction { onChangePasswordClick(it) }
    }

    private fun onConfirmClick(view: View) {
        lantaRenContext?.unlockRoom(EvviNorLockConfirmCallback())
        dismissDialog()
    }

    private fun onCancelClick(view: View) {
        dismissDialog()
    }

    private fun onChangePasswordClick(view: View) {
        EventBusProxy.post(RoomUtilsMarker())
        dismissDialog()
    }

    companion object {
        fun createInstance(lantaRenContext: LantaRenContext?): EvviNorLockConfirmDialog {
            return EvviNorLockConfirmDialog(lantaRenContext)
        }
    }
}
