package couple

/**
 * Posted when a couple ring changed: an open user mini card reloads its data.
 */
class RoomMiniCardRingEvent
