package evvinor

/**
 * Posted when the host taps the room tools button.
 */
class ToolsClickEvent
