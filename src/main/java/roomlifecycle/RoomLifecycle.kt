package roomlifecycle

import room.model2.RoomSeatResponse

/**
 * The points of a room's life that a room context reacts to: entering and leaving, a reset of the
 * room's state, a new seat list or stream, a renewed token, and its release.
 */
interface RoomLifecycle {
    fun handleEnterRoom()
    fun handleExitRoom(destroySW: Boolean)
    fun onRoomReset()
    fun reloadRoomConfig()
    fun onSeatChanged(oldPTSeat: RoomSeatResponse?, newPTSeat: RoomSeatResponse?)
    fun onStreamChanged(oldStreamID: String?)
    fun handleToken(token: String)
    fun release2()
}
