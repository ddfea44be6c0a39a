package com.galvavik.android.room

import com.base.widget.dialog.BaseCenterDialogFragment
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.setting.dialog.AppConfirmDialog
import com.galvavik.android.sys.AppEventReporter
import unnamed.PayOrder

internal class ConfirmPayDialogListener(
    private val order: PayOrder,
    private val activity: BaseLantaRenActivity
) : AppConfirmDialog.Listener {

    override fun onConfirmClick(dialog: BaseCenterDialogFragment) {
        dialog.dismissDialog()
    }

    /**
     * The cancel button starts payment. Both reports below run right after the request, whatever
     * the payment outcome.
     */
    override fun onCancelClick(dialog: BaseCenterDialogFragment) {
        activity.requestPay {
            handlePayResult(activity, order, dialog, it)
        }
        val roomActionApi = activity.roomActionApi
        if (roomActionApi != null) {
            // Sound-on is checked before being on a seat, so a user matching both reports "1".
            val scene = when {
                roomActionApi.isRoomSoundOn() -> "1"
                roomActionApi.isUserOnSeat() -> "2"
                else -> "3"
            }
            AppEventReporter.reportSitonPermissionCardClick(scene)
        }
        // A null roomActionApi sends the text "null" as the tag id.
        AppEventReporter.reportJoinMicInviteAcceptClick(
            activity.roomActionApi?.getTagId().toString(),
            order.userId.toString()
        )
    }

    /**
     * The seat call and the dismissal happen only on success. On failure the dialog stays open
     * after the toast.
     */
    private fun handlePayResult(activity: BaseLantaRenActivity, order: PayOrder, fragment: BaseCenterDialogFragment, success: Boolean) {
        if (success) {
            activity.roomActionApi?.upSeat(order.seatIndex, order.userId)
            fragment.dismissDialog()
        } else {
            ToastUtil.showToastRes(ResourceIds3.payFailed)
        }
    }
}
