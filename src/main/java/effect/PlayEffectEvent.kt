package effect

/**
 * Asks the page to play the effect file at path.
 */
class PlayEffectEvent(val path: String)
