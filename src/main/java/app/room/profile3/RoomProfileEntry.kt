/*
 * Pairs a replaceable RoomProfileUser with a fixed integer source value.
 */
package app.room.profile3

import com.galvavik.android.room.roomprofile.model.RoomProfileUser

class RoomProfileEntry(var roomProfileUser: RoomProfileUser, val source:Int)
