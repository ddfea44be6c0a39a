package event

/**
 * Asks the screens that listen for it to finish.
 */
class FinishEvent
