/*
 * Serializable snapshot of one teammate: invite permission, online flag, and optional glory and
 * user, both null unless supplied.
 */
package com.galvavik.android.main.me.oasis.model

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

data class OasisTeamMateInfoModel(
    val canInvite: Boolean,
    val glory: Glory? = null,
    val isOnline: Boolean,
    val user: BaseUserInfo? = null
) : Serializable
