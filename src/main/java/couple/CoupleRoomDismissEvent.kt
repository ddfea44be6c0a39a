package couple

/**
 * Asks the voice room to close its couple show-love dialog.
 */
class CoupleRoomDismissEvent
