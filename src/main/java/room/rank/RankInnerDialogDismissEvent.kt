package room.rank

/**
 * Asks the in-room rank dialog to close.
 */
class RankInnerDialogDismissEvent
