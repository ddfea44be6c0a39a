package event

/**
 * Asks the open room list dialogs to close.
 */
class DismissEvent
