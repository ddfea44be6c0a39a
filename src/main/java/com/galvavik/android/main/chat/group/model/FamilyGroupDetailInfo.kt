package com.galvavik.android.main.chat.group.model

import com.galvavik.android.family.model.FamilyInfoModel
import java.io.Serializable

/**
 * The server's details of a family group chat: the family, the user's membership, their join
 * application state, the visitors and whether the family task is done.
 */
data class FamilyGroupDetailInfo(
    val familyInfo: FamilyInfoModel? = null,
    val familyMemberInfo: FamilyMemberInfo? = null,
    val applyStatus: Int = 0,
    val touristList: List<Long> = emptyList(),
    val hasFinishedTask: Boolean = false
) : Serializable
