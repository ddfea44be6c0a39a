package rank

/**
 * Asks an open rank dialog to close.
 */
class RankDialogCloseEvent
