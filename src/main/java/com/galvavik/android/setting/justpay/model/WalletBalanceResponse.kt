/*
 * Carries a wallet balance together with flags about purchase packs, diamond receipt and agent
 * status.
 */
package com.galvavik.android.setting.justpay.model

import java.io.Serializable

/**
 * With the defaults, an instance built from no arguments has a zero balance, every flag false and
 * no TalentVerify.
 */
data class WalletBalanceResponse(
        val balance: Long = 0,
        val hasFirstPayReward: Boolean = false,
        val canBuyPayPack: Boolean = false,
        val canBuyDailyPack: Boolean = false,
        val canShowDailyPack: Boolean = false,
        val canRecvDiamond: Boolean = false,
        val isAgent: Boolean = false,
        val talentVerify: TalentVerify? = null

): Serializable
