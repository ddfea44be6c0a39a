package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族中有身份的成员 (owner, managers)
 */
data class FamilyPrivilegedUser(
    val uid: Long = 0,
    val memberType: Int = 0
) : Serializable
