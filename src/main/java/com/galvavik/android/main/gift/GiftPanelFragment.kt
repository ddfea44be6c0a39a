package com.galvavik.android.main.gift

import android.app.Activity
import android.content.Context
import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.setting.ui.RechargeActivity
import com.galvavik.android.sys.AppEventReporter

class GiftPanelFragment {
    /**
     * 前往充值确认监听
     */
    class RechargeConfirmListener(private val context: Context, private val fragment: GiftPanelFragment, private val source: Int) :
        AppConfirmDialog.Listener {
        /**
         * Confirm only closes the dialog; the recharge screen opens from the cancel button
         * instead.
         */
        override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
            dialog.dismissDialog()
        }

        override fun onCancelClick(dialog: BaseCenterDialogFragment) {
            // The context must be an Activity or this cast throws. The screen gets enterSource,
            // while the report below uses source.
            RechargeActivity.start(context as Activity, fragment.enterSource)
            dialog.dismissDialog()
            AppEventReporter.reportInsufficientBalanceRechargeClick(source)
        }
    }

}
