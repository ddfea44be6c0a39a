/*
 * Serializable record whose fields all have defaults, so it can be built with no arguments; only
 * startTime is mutable.
 */
package com.galvavik.android.room.bean

import java.io.Serializable

data class RedPackageInfo(
    val id: Long = 0,
    val coinCount: Int = 0,
    var startTime: Long = 0,
    val uid: Long = 0,
    val nick: String = "",
    val avatar: String = "",
) : Serializable
