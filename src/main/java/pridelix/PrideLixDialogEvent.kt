package pridelix

/**
 * Asks the room screen to show the pride dialog.
 */
class PrideLixDialogEvent
