/*
 * Serializable extra user details: a photo wall list and a relation code.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class UserExtendInfo(
    val photoWall: List<String> = emptyList(),
    val relation: Int = 0,
) : Serializable
