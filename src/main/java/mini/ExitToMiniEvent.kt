package mini

/** Asks the room screen to leave to its mini window. */
class ExitToMiniEvent
