/*
 * Groups three integer counts, num, next_num and reward_amount, into one Serializable value.
 */
package com.galvavik.android.main.me.invite.model

import java.io.Serializable

data class UnionInviteBoxModel(
        val num : Int,
        val next_num : Int,
        val reward_amount: Int
) : Serializable
