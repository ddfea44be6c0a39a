/*
 * Dialog listener where both buttons dismiss the dialog, and only cancel also runs the optional
 * onCancel callback, after the dismiss.
 */
package com.galvavik.android.main.me

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

internal class ConfirmDialogListener(private val onCancel: (() -> Unit)?) : AppConfirmDialog.AppConfirmDialogListener {
    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
        onCancel?.invoke()
    }
}
