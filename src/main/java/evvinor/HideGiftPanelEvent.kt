package evvinor

/**
 * Asks the screen that shows the gift panel to hide it.
 */
class HideGiftPanelEvent
