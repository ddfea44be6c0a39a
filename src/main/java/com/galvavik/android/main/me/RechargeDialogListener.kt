/*
 * Here the cancel button is the recharge action: it opens RechargeActivity with source, dismisses
 * the dialog and reports the click with the same source. Confirm only dismisses.
 */
package com.galvavik.android.main.me

import android.app.Activity
import android.content.Context
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter

/** 余额不足弹窗的监听:跳转充值页并上报点击来源。 */
internal class RechargeDialogListener(
    private val context: Context,
    private val source: Int,
) : AppConfirmDialog.AppConfirmDialogListener {
    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        // context must be an Activity; any other Context makes this cast throw ClassCastException.
        RechargeActivity.start(context as Activity, source)
        dialog.dismissDialog()
        AppEventReporter.reportInsufficientBalanceRechargeClick(source)

    }

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }
}
