/*
 * Holds Long income and invite counts for this week and last week.
 */
package com.galvavik.android.main.me.invite.model

import java.io.Serializable

data class UnionInviteIncomeModel(
        val last_week_income: Long,
        val last_week_invite_num: Long,
        val week_income: Long,
        val week_invite_num: Long
) : Serializable
