package mini

/** Asks the room screen to show its floating mini window. */
class MiniWindowEvent
