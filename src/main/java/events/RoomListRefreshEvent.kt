package events

/**
 * Asks the room lists to reload.
 */
class RoomListRefreshEvent
