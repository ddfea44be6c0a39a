package events

/**
 * Posted when the voice room shrinks to its mini window.
 */
class VoiceMiniEvent
