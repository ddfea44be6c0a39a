package roomevent

/**
 * Asks the PK result dialog to close.
 */
class RoomPkResultDialogDismissEvent
