package room

/**
 * Asks the room bottom bar to hide the PK red dot.
 */
class PkRedHideEvent
