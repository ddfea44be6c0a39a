/*
 * Wraps one RoomSeatModelType value in an immutable holder object.
 */
package room.model

import com.galvavik.android.room.ui.type.RoomSeatModelType

class RoomSeatTypeHolder(val seatType: RoomSeatModelType)
