/*
 * Handles the two buttons of a confirm dialog. Confirm only closes the dialog. Cancel opens the
 * recharge screen, closes the dialog and reports a recharge click, using the stored recharge type
 * for both.
 */
package com.galvavik.android.room

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter

internal class ConfirmDialogListener(
    private val rechargeType: Int,
    private val activity: BaseLantaRenActivity
) : AppConfirmDialog.Listener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        // A rechargeType of 0 falls back to 1006 for both the screen and the report. For example,
        // a type of 1104 starts recharge with 1104 and reports 1104.
        if (rechargeType != 0) {
            RechargeActivity.start(activity, rechargeType)
            dialog.dismissDialog()
            AppEventReporter.reportInsufficientBalanceRechargeClick(rechargeType)
            return
        }
        RechargeActivity.start(activity, 1006)
        dialog.dismissDialog()
        AppEventReporter.reportInsufficientBalanceRechargeClick(1006)
    }
}
