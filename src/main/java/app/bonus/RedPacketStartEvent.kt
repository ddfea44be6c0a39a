package app.bonus

/**
 * A red packet rain starts.
 */
class RedPacketStartEvent
