package app.store.event

/**
 * Tells the store to drop the goods id it opened with and select by default again.
 */
class ResetDefaultGoodsIdEvent
