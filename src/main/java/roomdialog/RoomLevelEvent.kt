package roomdialog

/**
 * Asks the room screen to show the room level center; [roomLevel] is handed to it.
 */
class RoomLevelEvent(val roomLevel: Int)
