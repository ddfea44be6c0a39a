package event

/**
 * Posted when the day / week / month tab of a rank page changes; type is a DayAndWeekType.type.
 */
class DayAndWeekEvent(val type: Int)
