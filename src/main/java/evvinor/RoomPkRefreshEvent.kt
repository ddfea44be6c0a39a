package evvinor

/**
 * Asks the room PK views to reload their state.
 */
class RoomPkRefreshEvent
