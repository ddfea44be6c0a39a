package couple

/**
 * Asks the voice room host to show the couple-request check dialog.
 */
class ShowCoupleReceiveCheckEvent
