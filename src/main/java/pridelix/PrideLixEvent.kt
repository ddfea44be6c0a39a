package pridelix

/**
 * Posted when the user profile card is closed to open another panel; the pride panel follows it.
 */
class PrideLixEvent
