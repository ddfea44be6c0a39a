/*
 * Nests income and process models, both nullable with null defaults; the invite code, links,
 * title, share text and two integer fields must be supplied.
 */
package com.galvavik.android.main.me.invite.model

import java.io.Serializable

data class UnionInviteIntroResponse(
        val bill_classify: Int,
        val currency_type: Int,
        val income: UnionInviteIncomeModel? = null,
        val invite_code: String,
        val process: UnionInviteProcessModel? = null,
        val rule_link: String,
        val share_link: String,
        val share_content: String,
        val diamond_bill_link: String,
        val title: String
) : Serializable
