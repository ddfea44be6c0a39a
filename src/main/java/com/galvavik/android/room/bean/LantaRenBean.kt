package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * A voice room as the room lists, the search and profiles return it.
 */
data class LantaRenBean(
    val sid: Long = 0,
    val identity: LantaRenIdentity? = null,
    val title: String = "",
    val billboard: String = "",
    val cover_fid: String = "",
    val new_cover: String = "",
    val viewer_num: Int = 0,
    val is_locked: Boolean = false,
    val is_pk_room: Boolean = false,
    val spec_data: SpecData? = null,
) : Serializable {

    /**
     * The room's label and the avatars of users now in it.
     */
    data class SpecData(
        val tag: LantaRenTag? = null,
        val room_online_user_avatars: List<String>? = null,
    ) : Serializable
}
