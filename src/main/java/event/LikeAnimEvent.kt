package event

/**
 * Asks the page to play the like animation over a like button of size px at its screen location.
 */
class LikeAnimEvent(val size: Int, val location: IntArray)
