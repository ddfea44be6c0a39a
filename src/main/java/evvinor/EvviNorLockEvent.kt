package evvinor

/**
 * Asks the room host screen to open the room lock dialog.
 */
class EvviNorLockEvent
