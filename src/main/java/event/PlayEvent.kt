package event

/**
 * Asks the page that hosts a ride preview to play the effect file at path.
 */
class PlayEvent(val path: String)
