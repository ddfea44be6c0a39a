package com.galvavik.android.login.model

import java.io.Serializable

/** The signed-in user's standing in a team: [role], and what [canApply]/[canInvite] allow. */
data class TeamRelationModel(
    val role: Int = 0,
    val hasBox: Boolean = false,
    val canApply: Boolean = false,
    val canInvite: Boolean = false
) : Serializable
