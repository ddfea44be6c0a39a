/*
 * Pairs one video call's billing: what the payer is charged and what the receiver earns per pay
 * time unit, each given as an amount and a coin type.
 */
package com.galvavik.android.main.social.model

import java.io.Serializable

/// 1v1付费信息对象
data class DirectVideoCallPaymentInfo (
    val income: DirectVideoCallPaymentCoinInfo, // 被扣费人收入
    val pay: DirectVideoCallPaymentCoinInfo, // 被扣费人心动币信息
    val payTimeUnit: String,  // 付费单位时长
    val incomeUID: Long,// 收入方的UID
    val payUID: Long// 被扣费人的UID
): Serializable {
    /**
     * Prints all five properties, with payTimeUnit single-quoted.
     */
    override fun toString(): String {
        return "DirectVideoCallPaymentInfo(income=$income, pay=$pay, payTimeUnit='$payTimeUnit', incomeUID=$incomeUID, payUID=$payUID)"
    }
}
