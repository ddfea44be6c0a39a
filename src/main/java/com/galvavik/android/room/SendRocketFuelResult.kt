/*
 * Handles the reply to a rocket-fuel send. A failure is routed by error code to a recharge prompt,
 * a leave-confirm dialog or a toast. A success updates combo state held in Ref objects shared with
 * the caller, so the changes last across calls.
 */
package com.galvavik.android.room

import com.base.widget.toast.ToastUtil
import com.galvavik.android.R
import com.galvavik.android.main.social.dialog.RechargePackHelper
import com.galvavik.android.room.rocket.models.SendRocketFuelResponse
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.net.ResponseDTO
import com.galvavik.android.utils.ErrorCodeChecker
import kotlin.jvm.internal.Ref

internal fun sendRocketFuelResult(
    result: ResponseDTO<SendRocketFuelResponse>,
    activity: BaseLantaRenActivity,
    price: Long,
    comboId: Ref.LongRef,
    fuelCount: Int,
    comboCount: Ref.IntRef
) {
    if (result.isFailure) {
        // Code 21161 takes the same path as any balance error.
        if (result.errorCode == 21161 || ErrorCodeChecker.isBalanceError(result.errorCode))
            if (GalvavikBizMkv.canBuyPayPack) {
                ToastUtil.showRes(R.string.balance_insufficient)
                RechargePackHelper.showRechargePackDialog(
                    activity,
                    1006,
                    2,
                    1
                )
            } else {
                activity.showLeaveConfirmDialog(1006)
            }
        else if (ErrorCodeChecker.needsQuickRecharge(result.errorCode)) {
            ErrorCodeChecker.showQuickRecharge(activity, price.toInt(), 1006)
        } else {
            ToastUtil.showText(result.errorMsg)
        }
    } else {
        // A reply with no data body resets the combo id to 0.
        comboId.element = result.data?.comboId ?: 0
        // The total is shown before the count is incremented: with fuelCount 10 and comboCount 1
        // it shows 10, and the next success shows 20.
        activity.viewBinding?.idGiftsendAnimView?.showCombo(fuelCount * comboCount.element)
        comboCount.element += 1
    }
}
