package event

/**
 * Posted when the bonus of a red packet rain result is opened.
 */
class RedPacketRainBonusEvent(val bonusId: Long)
