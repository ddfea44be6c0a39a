package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * The room types and backgrounds offered when creating or editing a room.
 */
data class LantaRenSettingResponse(
    val tags: List<LantaRenTag> = emptyList(),
    val backgrounds: List<LantaRenBackground> = emptyList(),
) : Serializable
