package com.galvavik.android.model

import java.io.Serializable

/**
 * The user's agency union and role in it (an AgencyRoleType code).
 */
data class UnionInfoBean(
    val unionRole: Int = 0,
) : Serializable
