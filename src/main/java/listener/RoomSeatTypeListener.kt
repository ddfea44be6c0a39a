/*
 * A functional interface, so a lambda can take the RoomSeatModelType that onSeatTypeSelected
 * passes.
 */
package listener

import com.galvavik.android.room.ui.type.RoomSeatModelType

fun interface RoomSeatTypeListener {
    fun onSeatTypeSelected(type: RoomSeatModelType)
}
