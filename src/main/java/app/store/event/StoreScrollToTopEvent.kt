package app.store.event

/**
 * Asks the store's lists to scroll back to the top.
 */
class StoreScrollToTopEvent
