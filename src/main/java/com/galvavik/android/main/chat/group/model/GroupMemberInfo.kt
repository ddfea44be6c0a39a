package com.galvavik.android.main.chat.group.model

import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

/**
 * A member of a family group chat as the app's server lists it: profile, levels, role
 * (memberType, a [GroupMemberType] value) and the operations the viewer may apply to them.
 */
data class GroupMemberInfo(
    val uid: Long = 0,
    val name: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val displayAge: Int? = null,
    val memberType: Int = GroupMemberType.NONE.value,
    val glory: Glory? = null,
    val showActiveValue: String? = null,
    val familyMemberOpts: List<GroupMiniCardOptModel>? = null
) : Serializable {
    /** The operation this info answers, set by the caller that requested it. */
    var action: Int = 0
}
