/*
 * Turns a gift-send result code into a user response. The branches are tried in order and the
 * first match wins. Code 21161 and codes that need a recharge open the leave confirm dialog with
 * 1104. Price errors open a recharge prompt. Other positive codes show the server message. Zero or
 * negative codes show a generic failure, post refresh events and hide the gift panel.
 */
package com.galvavik.android.room

import com.base.widget.toast.ToastUtil
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.sys.EventBusProxy
import com.galvavik.android.utils.ErrorCodeChecker
import events.RefreshEvent
import couple.RoomEvent

private fun BaseLantaRenActivity.handleGiftResult(code: Int, subGold: Long, bean: GiftBean, count: Int, msg: String?) {
    when {
        code == 21161 -> this.showLeaveConfirmDialog(1104)
        ErrorCodeChecker.needsRecharge(code) -> this.showLeaveConfirmDialog(1104)
        ErrorCodeChecker.isPriceError(code) -> {
            // A nonzero subGold is used as the amount, truncated to Int. Otherwise the amount is
            // price times count, for example 10 × 3 = 30.
            if (subGold != 0L) {
                ErrorCodeChecker.showRechargePrompt(this, subGold.toInt(), 1104)
            } else {
                ErrorCodeChecker.showRechargePrompt(this, bean.price * count, 1104)
            }
        }
        // msg may be null here.
        code > 0 -> ToastUtil.showToast(msg)
        else -> {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.sendGiftFailed))
            EventBusProxy.post(RefreshEvent())
            EventBusProxy.post(RoomEvent())
            this.hideGiftPanel()
        }
    }
}
