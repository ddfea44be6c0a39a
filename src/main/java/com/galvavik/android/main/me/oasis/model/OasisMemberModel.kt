/*
 * Serializable team entry pairing current and max points with a team id and an optional teammate.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisMemberModel(
        val currentPoints: Long,
        val maxPoints: Long,
        val teamId: Long,
        val teammate: OasisTeamMateInfoModel? = null
) : Serializable
