package roomprofile

/**
 * Asks the room profile dialog to close.
 */
class DismissRoomProfileDialogEvent
