package app.bonus

/**
 * A red packet rain is on: the room shows its red packet dialog.
 */
class RedPacketRainEvent
