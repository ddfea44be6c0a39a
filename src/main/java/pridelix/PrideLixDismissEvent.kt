package pridelix

/**
 * Asks the room screen to close the pride dialog.
 */
class PrideLixDismissEvent
