package event

/**
 * Posted when the in-room rank page changes tab; type is a RoomInnerRankType.code.
 */
class RoomInnerRankChangeEvent(val type: Int)
