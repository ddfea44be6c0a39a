package com.galvavik.android.login.model

import com.galvavik.android.room.bean.LantaRenBean
import com.galvavik.android.room.talrilix.model.Glory
import java.io.Serializable

/**
 * A user's profile with the optional blocks the request asked for (needOption): the extended
 * info, the glory levels and the room the user is in. A block not asked for stays null.
 */
data class OptionalUserInfo(
    val user: UserInfo? = null,
    val extend: UserExtendInfo? = null,
    val glory: Glory? = null,
    val room: UserRoom? = null
) : Serializable {

    /** The room the user is in now; null when the user is in none. */
    data class UserRoom(
        val currentRoom: LantaRenBean? = null
    ) : Serializable
}
