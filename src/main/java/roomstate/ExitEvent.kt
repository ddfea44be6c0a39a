package roomstate

/**
 * Asks the room screen to leave the room.
 */
class ExitEvent
