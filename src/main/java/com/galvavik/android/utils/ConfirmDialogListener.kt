/*
 * Listener for AppConfirmDialog that closes the dialog on either button but runs the supplied
 * callback only after a cancel click, never on confirm.
 */
package com.galvavik.android.utils

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

class ConfirmDialogListener(private val callBack: () -> Unit) : AppConfirmDialog.Listener {
    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
        callBack.invoke()
    }
}
