package com.galvavik.android.main.chat.group.model

import com.galvavik.android.family.model.FamilyPrivilegedUser
import java.io.Serializable

/**
 * What a family group chat keeps about its family besides the family itself: the user's role and
 * join time there, the family's owner and managers, and the visitors in the chat. Stored as JSON.
 */
data class FamilyExtraInfo(
    val id: Long = 0,
    val memberType: Int = GroupMemberType.NONE.value,
    val joinTime: Long = 0,
    val privilegedUsers: List<FamilyPrivilegedUser> = emptyList(),
    val touristList: List<Long> = emptyList()
) : Serializable
