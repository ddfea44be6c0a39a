package com.galvavik.android.family.model

import java.io.Serializable

/**
 * 家族信息. updateTime is the local time the model was cached or fetched; [privilegedUsers] are
 * the members who hold a role in it (owner, managers).
 */
data class FamilyInfoModel(
    val id: Long = 0,
    val familyName: String = "",
    val image: String = "",
    val familyDescription: String = "",
    val familyLevel: FamilyLevel = FamilyLevel(),
    val memberNum: Int = 0,
    val memberNumMax: Int = 0,
    val updateTime: Long = 0,
    val privilegedUsers: List<FamilyPrivilegedUser> = emptyList()
) : Serializable
