package com.galvavik.android.model

import java.io.Serializable

/**
 * The user's agency union ([unionID], 0 for none) and role in it (an AgencyRoleType code);
 * [hideUnionCenter] keeps the agency entry off the me tab.
 */
data class UnionInfoBean(
    val unionRole: Int = 0,
    val unionID: Int = 0,
    val hideUnionCenter: Boolean = false,
) : Serializable
