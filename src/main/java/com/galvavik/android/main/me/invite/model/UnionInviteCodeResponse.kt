/*
 * Both fields default to null, so a no-argument instance is valid and readers must null-check
 * each.
 */
package com.galvavik.android.main.me.invite.model

import com.galvavik.android.agency.model.AgencyDetailUnionInfoModel
import com.galvavik.android.login.model.BaseUserInfo
import java.io.Serializable

data class UnionInviteCodeResponse(
        val from_user: BaseUserInfo? = null,
        val union_info: AgencyDetailUnionInfoModel? = null
) : Serializable
