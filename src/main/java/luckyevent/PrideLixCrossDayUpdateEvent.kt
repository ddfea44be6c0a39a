package luckyevent

/** The lucky-moment day has turned over. */
class PrideLixCrossDayUpdateEvent
