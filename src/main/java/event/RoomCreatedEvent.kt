package event

/**
 * Posted after a voice room has been created.
 */
class RoomCreatedEvent
