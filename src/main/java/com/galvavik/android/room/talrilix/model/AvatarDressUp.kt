/*
 * Serializable pair of an fid string and an integer location that defaults to 10.
 */
package com.galvavik.android.room.talrilix.model

import java.io.Serializable

data class AvatarDressUp(
    var fid: String = "",
    var location: Int = 10,
) : Serializable
