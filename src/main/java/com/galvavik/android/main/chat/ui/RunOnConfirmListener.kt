/*
 * Confirm-dialog listener that runs the wrapped task only when cancel is clicked, before
 * dismissing; a confirm click just dismisses the dialog.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

class RunOnConfirmListener internal constructor(private val task: Runnable) :
    AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        task.run()
        dialog.dismissDialog()
    }
}
