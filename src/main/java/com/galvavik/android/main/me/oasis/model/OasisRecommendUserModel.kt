/*
 * Recommended user entry whose canApply and canInvite flags are mutable vars; glory and user are
 * nullable and default to null.
 */
package com.galvavik.android.main.me.oasis.model

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

data class OasisRecommendUserModel(
    var canApply: Boolean,
    var canInvite: Boolean,
    val desc: String,
    val glory: Glory? = null,
    val isOnline: Boolean,
    val user: BaseUserInfo? = null
) : Serializable
