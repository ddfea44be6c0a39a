package com.galvavik.android.room.task.model

/**
 * Whether the user may send bullet chats to this room and to the whole region, with the toast
 * shown when not and the input hint.
 */
data class BulletChatInfoResp(
    val room: BulletChatConf? = null,
    val region: BulletChatConf? = null,
) : java.io.Serializable {

    /** One bullet chat channel's permission, limit toast and input hint. */
    data class BulletChatConf(
        val isAllow: Boolean = true,
        val limitToast: String? = null,
        val defaultText: String? = null,
    ) : java.io.Serializable
}
