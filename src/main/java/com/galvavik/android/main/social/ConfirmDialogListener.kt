/*
 * Adapts a plain callback to the confirm dialog's listener. Both buttons dismiss the dialog, and
 * only the cancel button runs the stored action afterwards.
 */
package com.galvavik.android.main.social

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

internal class ConfirmDialogListener(
    private val action: () -> Unit,
) : AppConfirmDialog.AppConfirmListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
        action()
    }
}
