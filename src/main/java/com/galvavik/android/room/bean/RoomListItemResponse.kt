/*
 * Holds one entry of a room list as a serializable value; every field has a default, so a partly
 * filled entry can still be built.
 */
package com.galvavik.android.room.bean

import android.graphics.drawable.Animatable
import java.io.Serializable
import java.util.ArrayList

/**
 * roomLevel defaults to -1, while the other numeric fields default to 0.
 */
data class RoomListItemResponse(
    val role: LantaRenRole = LantaRenRole.DEFAULT,
    val room: LantaRenBean? = null,
    val myRoom: LantaRenBean? = null,
    val roomId: Long = 0,
    val roomActive: Boolean = false,
    val roomLevel: Int = -1,
    var anim: Animatable? = null,
    var isBanner: Boolean = false,
    var showBg: String = "",
    var isRocketRunning: Boolean = false,
    var new_cover: String = "",

    //房间banner
    val banners: ArrayList<LantaRenListBanner>? = null,

    val corner: RoomItemCorner? = null
) : Serializable
