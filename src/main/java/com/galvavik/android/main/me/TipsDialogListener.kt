package com.galvavik.android.main.me

import android.content.Context
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

/**
 * The buttons of the profile's tips dialog, shown from [context] for [source]: the tips are
 * only read, so either button closes the dialog.
 */
class TipsDialogListener(
    private val context: Context,
    private val source: Int
) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }
}
