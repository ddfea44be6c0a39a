package luckyevent

/** Asks the room's lucky-moment views to load their state again. */
class PrideLixRefreshEvent
