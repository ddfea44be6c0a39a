package couple

/**
 * Asks the private chat to close its couple show-love dialog.
 */
class DismissIMCoupleShowLoveDialogEvent
