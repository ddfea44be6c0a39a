package couple

/**
 * Posted when the user's couple relation changed (formed or ended).
 */
class CoupleChangedEvent
