/*
 * Processes the socket reply to a gift sent from the gift panel. It clears the loading state, logs
 * the round-trip time, and returns early on a null reply. Otherwise it applies the balance and
 * total cost and then branches on the response code in a fixed order: codes that lead to recharge,
 * not-enough-coin codes, code 21165, and success. Any other code ends in a toast showing the
 * server message and the code.
 */
package com.galvavik.android.room

import android.text.TextUtils
import apm.ApmReporter
import app.settings.DeviceMkv
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.galvavik.android.ResourceIds3
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.utils.ErrorCodeChecker
import unnamed.GoldBalanceResponse

/**
 * Handles the response of a gift sent from the gift panel over the room socket.
 */
internal fun popGiftPanelSendGiftResult(
    activity: BaseLantaRenActivity,
    startTime: Long,
    rsp: GoldBalanceResponse?,
    bean: GiftBean,
    count: Int,
    sendType: Int,
    isCombo: Boolean
) {
    // Loading is cleared before the null check, so it also ends when no reply arrived.
    activity.setLoading(false)
    AppLog.infoWithTag("GiftSendAnimComboView", "send gift socket dur = " + (System.currentTimeMillis() - startTime))
    if (rsp == null) {
        return
    }

    // Balance and total cost are applied for every non-null reply, failures included, before the
    // code is looked at.
    activity.updateBalance(rsp.balance)
    activity.updateTotalCost(rsp.totalCostGold)
    val code: Int = rsp.rspHead.code
    AppLog.infoWithTag("GiftSendAnimComboView", "lantaRenContext?.sendGift code = " + code + ",comboLimit = " + !bean.comboLimit())
    if (code != 0) {
        // Every nonzero code is reported here and then still handled by the branches below.
        ApmReporter.reportSocketFail(199953, false, code.toString(), 0L, 0, code)
    }
    // When the stored flag allows buying a pay pack, the pack dialog opens with a toast; otherwise
    // the generic recharge dialog opens.
    if (code == 21161 || ErrorCodeChecker.isBlockedCode(code)) {
        if (GalvavikBizMkv.getCanBuyPayPack()) {
            ToastUtil.showToastRes(ResourceIds3.payPack_buy_all)
            RechargePackHelper.showRechargePackDialog(activity, 1006, 2, 1)
        } else {
            activity.showRechargeDialog()
        }
        return
    }
    if (ErrorCodeChecker.isNotEnoughCoinCode(code)) {
        // The server's subGold is used when it is nonzero; otherwise the amount is price times
        // count, e.g. price 10 and count 3 gives 30.
        if (rsp.subGold != 0L) {
            ErrorCodeChecker.showCoinDialog(activity, rsp.subGold.toInt(), 1006)
        } else {
            ErrorCodeChecker.showCoinDialog(activity, bean.price * count, 1006)
        }
        return
    }
    // For this code the gift list is also requested again after the toast.
    if (code == 21165) {
        if (!TextUtils.isEmpty(rsp.rspHead.msg)) {
            ToastUtil.showToast(rsp.rspHead.msg + " - " + code)
        } else {
            ToastUtil.showToast(ResourceUtils.getString(ResourceIds3.s_11999))
        }
        activity.getGiftContext().requestGifts(1006, 0L, null)
        return
    }
    if (code == 0) {
        // The combo view, the lucky result and reopening the panel happen only when comboLimit is
        // false.
        if (!bean.comboLimit()) {
            activity.getBinding()?.idGiftsendAnimView?.showCombo(activity.getComboCount())
            if (bean.isLucky()) {
                activity.showLuckyResult(true, rsp.balance)
            }
            activity.roomActionApi?.setGiftPanelVisible(true)
        }
        if (sendType == 2) {
            activity.getGiftContext().requestGifts(1006, 0L, null)
        }
        // The hint appears only for a non-combo send of a gift with an effect, while effect
        // shielding is on and the shown flag is false; the time is recorded before the toast.
        if (!isCombo && !TextUtils.isEmpty(bean.effect)) {
            if (DeviceMkv.isEffectShieldGiftEnabled()) {
                if (!bean.isRing() && !DeviceMkv.isRingShown) {
                    DeviceMkv.setRingShownTime()
                    ToastUtil.showToastRes(ResourceIds3.guide_10182)
                }
            }
        }
        // onGiftSent runs only on this success path.
        activity.onGiftSent()
        return
    }
    ToastUtil.showToast(rsp.rspHead.msg + " - " + code)
}
