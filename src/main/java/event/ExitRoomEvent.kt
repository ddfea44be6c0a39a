package event

/**
 * Posted once the user has left the voice room.
 */
class ExitRoomEvent
