/*
 * Serializable response with lover-related avatar and ring fields and an experience value, all
 * with empty or zero defaults.
 */
package com.galvavik.android.login.model

import java.io.Serializable

data class UserCpResponse(
    val cpID: Long = 0L,
    val ringImg: String = "",
    val loverUID: Long = 0L,
    val exp: Long = 0L,
    val isSingle: Boolean = false,
    val loverAvatar: String = "",
    val loverFlashAvatar: String = "",
    val frontFlash: String = "",
    val bgResourcePag: String = "",
    val loverAvatarDressUp: List<AvatarDressUp>? = null,
) : Serializable {
    /**
     * Returns null when loverAvatarDressUp is null or empty, otherwise only the first entry's fid.
     */
    fun getAvatarDress(): String? {
        return loverAvatarDressUp?.firstOrNull()?.fid
    }
}
