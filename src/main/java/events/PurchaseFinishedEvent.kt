package events

/**
 * Posted when a purchase flow has finished.
 */
class PurchaseFinishedEvent
