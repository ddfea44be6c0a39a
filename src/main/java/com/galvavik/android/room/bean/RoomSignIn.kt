package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * One day of the room sign-in list.
 */
class RoomSignIn(
    /** The day's number in the sign-in cycle, shown in tvDay. */
    val day: Int = 0,
    /** Coins the day rewards. */
    val coin: Int = 0,
    /** Image of the reward. */
    val icon: String? = null,
    /** A [SignStatus.state]. */
    val status: Int = 0
) : Serializable
