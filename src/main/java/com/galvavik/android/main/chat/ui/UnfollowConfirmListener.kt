/*
 * Answers an AppConfirmDialog opened from SingleChatActivity, keeping the user id and the activity
 * that the cancel button hands to SingleChatActivity.playGiftEffect.
 */
package com.galvavik.android.main.chat.ui

import com.base.widget.dialog.BaseCenterDialogFragment
import com.galvavik.android.setting.dialog.AppConfirmDialog

/**
 * The constructor is internal, so only code in this module can create the listener.
 */
class UnfollowConfirmListener internal constructor(
    private val userId: Long,
    private val activity: SingleChatActivity,
) : AppConfirmDialog.AppConfirmDialogListener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    /**
     * Cancel passes userId as both id arguments and then dismisses; confirm only dismisses.
     */
    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        // This runs before the dismiss, so the dialog is still showing during the call.
        SingleChatActivity.playGiftEffect(activity, userId, userId, false)
        dialog.dismissDialog()
    }
}
