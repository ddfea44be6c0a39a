package com.galvavik.android.main.chat.group.model

/**
 * A member's standing in a family group chat, as the server codes it in memberType.
 */
enum class GroupMemberType(val value: Int) {
    NONE(0),
    Owner(1),
    Manager(2),
    Member(3),
    Visitors(4);

    companion object {
        /** The type of a server code; an unknown code is NONE. */
        @JvmStatic
        fun fromMemberType(value: Int): GroupMemberType = entries.firstOrNull { it.value == value } ?: NONE
    }
}
