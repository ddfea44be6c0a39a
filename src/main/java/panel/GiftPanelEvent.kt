package panel

/**
 * EventBus event asking an open chat screen to close its gift panel.
 */
class GiftPanelEvent
