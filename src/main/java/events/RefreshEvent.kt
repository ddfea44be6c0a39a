package events

/**
 * Asks the lists that listen for it to reload.
 */
class RefreshEvent
