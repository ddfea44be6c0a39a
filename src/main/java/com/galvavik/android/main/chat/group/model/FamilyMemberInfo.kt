package com.galvavik.android.main.chat.group.model

import java.io.Serializable

/**
 * The user's own membership of a family: their role (a [GroupMemberType] value) and when they
 * joined.
 */
data class FamilyMemberInfo(
    val memberType: Int = GroupMemberType.NONE.value,
    val createTime: Long = 0
) : Serializable {
    /** Whether the user only visits the group, without being a member of the family. */
    val isVisitor: Boolean
        get() = memberType == GroupMemberType.Visitors.value
}
