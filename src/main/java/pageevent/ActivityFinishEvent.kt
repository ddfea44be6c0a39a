package pageevent

/**
 * Posted when a screen asks the activities that follow it to close.
 */
class ActivityFinishEvent
