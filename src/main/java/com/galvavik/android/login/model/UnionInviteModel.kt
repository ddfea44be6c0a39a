package com.galvavik.android.login.model

import java.io.Serializable

/**
 * Union invitation state: [canInvite] shows the invite entry, [beInvite] the invite-code entry,
 * [rewardCurrencyType] picks the reward icon.
 */
data class UnionInviteModel(
    val canInvite: Boolean = false,
    val beInvite: Boolean = false,
    val rewardCurrencyType: Int = 0
) : Serializable
