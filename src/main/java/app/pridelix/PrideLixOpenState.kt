package app.pridelix

import com.galvavik.android.room.pridelix.model.RoomPrideLixOpen

/**
 * Holds one RoomPrideLixOpen. No setter exists, so it keeps the constructor value.
 */
class PrideLixOpenState(roomPrideLixOpen: RoomPrideLixOpen) {
    private var roomPrideLixOpen: RoomPrideLixOpen = roomPrideLixOpen

    fun getRoomPrideLixOpen(): RoomPrideLixOpen {
        return roomPrideLixOpen
    }
}
