package room.model2

/**
 * Posted when a gift is sent from a panel; open dialogs above the room close on it.
 */
class GiftSendEvent
