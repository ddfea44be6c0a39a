package chatevent

/**
 * Posted to the private chat about a call with its peer.
 */
class ChatCallEvent
