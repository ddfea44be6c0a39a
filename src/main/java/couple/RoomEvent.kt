package couple

/**
 * Posted with [RefreshEvent] after a show-love gift was sent, for the voice room's couple views.
 */
class RoomEvent
