/*
 * Pairs a Long current value with an optional list of UnionInviteBoxModel entries.
 */
package com.galvavik.android.main.me.invite.model

import java.io.Serializable

data class UnionInviteProcessModel(
        val current: Long,
        val has_reward_list: List<UnionInviteBoxModel>? = null
) : Serializable
