package roomevent

/**
 * Asks the team PK result dialog to close.
 */
class RoomTeamPkResultDialogDismissEvent
