/*
 * Receives a room's stream list together with a flag and the originating room's id and role.
 */
package livestream

import libx.live.service.global.LiveStreamInfo

/**
 * Name: RoomStreamInfoCallback
 * desc: 房间流
 */
interface RoomStreamInfoCallback {
    fun onRoomStreamsReceived(
        flag: Boolean,
        originRoomId: String?,
        originRoomRole: Int,
        streamInfos: List<LiveStreamInfo>?
    )
}
