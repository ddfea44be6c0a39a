package roomevent

/**
 * Posted when the user has left a room.
 */
class RoomExitEvent
