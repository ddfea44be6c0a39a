package redpacket

/**
 * Posted when the red packet view goes away; the room screen then closes the pride overlay.
 */
class RedPacketViewDismissEvent
