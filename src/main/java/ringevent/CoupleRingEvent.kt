package ringevent

/**
 * Posted when a couple ring changes, so an open mini card fetches the card again.
 */
class CoupleRingEvent
