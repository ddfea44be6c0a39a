package redpacketevent

/**
 * Posted when the red packet at [position] in the list is tapped.
 */
class RedPacketClickEvent(val position: Int)
