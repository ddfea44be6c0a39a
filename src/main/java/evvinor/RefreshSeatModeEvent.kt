package evvinor

/**
 * Asks the room host screen to reload the seat layout after the seat mode changed.
 */
class RefreshSeatModeEvent
