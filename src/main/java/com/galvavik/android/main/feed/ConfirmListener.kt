/*
 * Adapts a Runnable to the confirm dialog's listener: the cancel button runs the Runnable, if one
 * was given, and then dismisses the dialog, while the confirm button only dismisses it.
 */
package com.galvavik.android.main.feed

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

class ConfirmListener(private val runnable: Runnable?) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        runnable?.run()
        dialog.dismissDialog()
    }
}
