package com.galvavik.android.room.bean

/**
 * A user's role in a voice room: the owner, a manager, or anyone else.
 */
enum class LantaRenRole {
    DEFAULT,
    ROLE_OWNER,
    ROLE_MANAGER,
}
