package com.galvavik.android.room.bean

import java.io.Serializable

/**
 * One day of the room sign-in list.
 */
class RoomSignIn : Serializable
