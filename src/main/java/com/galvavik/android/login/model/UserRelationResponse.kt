package com.galvavik.android.login.model

import java.io.Serializable

/** A user's relation counts. */
data class UserRelationResponse(
    val followCount: Int = 0,
    val friendCount: Int = 0,
    val followedCount: Int = 0
) : Serializable
