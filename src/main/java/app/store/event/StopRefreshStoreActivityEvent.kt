package app.store.event

/**
 * Tells the store screens that a refresh has ended.
 */
class StopRefreshStoreActivityEvent
