package room.model2

/**
 * Posted when the common config has been refreshed, so the room options are rebuilt.
 */
class CommonConfigUpdatedEvent
