package events

/**
 * Asks the red packet dialog to close.
 */
class RedPacketDialogDismissEvent
