/*
 * Reacts to a send-gift reply for the panel. Success stores and shows the returned balance and
 * notifies sendListener; failure picks a reaction by error code.
 */
package com.galvavik.android.main.gift

import com.base.widget.activity.BaseActivity
import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.gift.model.SendGiftResult
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker

/**
 * 处理送礼结果
 */
internal fun GiftPanelFragment.handleSendGiftResult(
    response: ResponseDTO<SendGiftResult>,
    sendType: Int,
    gift: GiftBean
) {
    if (response.isSuccess) {
        response.data?.let {
            val balance = it.balance
            GalvavikBizMkv.setWalletBalance(balance)
            updateBalance(balance)

            sendListener?.onGiftCountChanged(selectedTabType, gift, giftCount)
        }
        // Send type 2 also requests the gift list again, with no callback for the answer.
        if (sendType == 2) {
            giftContext.requestGifts(source, toUid, null)
        }
    } else {
        if (ErrorCodeChecker.isInsufficientBalance(response.errorCode)) {
            // When a pay pack is on offer, the pack dialog opens after the toast; otherwise the
            // confirm dialog is shown.
            if (GalvavikBizMkv.canBuyPayPack) {
                ToastUtil.showToastRes(R.string.LACK_OF_GEMS)
                RechargePackHelper.showRechargePackDialog(
                    activity as? BaseActivity, businessType, 2, 1
                )
            } else {
                showConfirmDialogFromCallback()
            }
        } else if (response.errorCode == 1061416) {
            ToastUtil.showToastRes(R.string.INSUFFIENT_DAY)
        } else if (response.errorCode == 1061420) {
            ToastUtil.showToastRes(R.string.ACTIVITY_LIMIT)
        } else if (ErrorCodeChecker.needsCostDialog(response.errorCode)) {
            // The cost is price times count; for example, price 10 and count 5 gives 50.
            ErrorCodeChecker.showCostDialog(activity, gift.price * giftCount, source)
        } else {
            // Any other code shows the server's own message.
            ToastUtil.showToast(response.errorMsg)
        }
    }
}
