package event

/**
 * Posted after a red packet has been sent in the room.
 */
class RedPacketSentEvent
