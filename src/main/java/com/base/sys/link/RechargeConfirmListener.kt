/*
 * Listens to a confirm dialog. The confirm button only closes the dialog, while the cancel button
 * starts RechargeActivity with the stored source, reports that click and then dismisses the
 * dialog.
 */
package com.base.sys.link

import androidx.fragment.app.FragmentActivity
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter

class RechargeConfirmListener internal constructor(private val activity: FragmentActivity, private val source: Int) : AppConfirmDialog.Listener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    /**
     * In this listener it is cancel, not confirm, that leads to the recharge screen.
     */
    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        RechargeActivity.start(activity, source)
        AppEventReporter.reportInsufficientBalanceRechargeClick(source)
        dialog.dismissDialog()
    }

}
