/*
 * Wraps one integer role that defaults to zero when not given.
 */
package com.galvavik.android.main.me.oasis.model

import java.io.Serializable

data class OasisMyRoleResponse(
    val role: Int = 0
) : Serializable
