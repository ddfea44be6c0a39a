package event

/**
 * Tells the gift entry whether to show its red dot.
 */
class GiftRedDotEvent(val show: Boolean)
