/*
 * Immutable, serializable captain snapshot with invite and online flags, plus optional glory and
 * user objects that default to null.
 */
package com.galvavik.android.main.me.oasis.model

import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

data class OasisCaptainInfo(
        val canInvite: Boolean,
        val glory: Glory? = null,
        val isOnline: Boolean,
        val user: BaseUserInfo? = null
) : Serializable
