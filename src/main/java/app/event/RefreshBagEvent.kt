package app.event

/**
 * Asks the bag screens to load the user's goods again (after a use, a purchase or an expiry).
 */
class RefreshBagEvent
