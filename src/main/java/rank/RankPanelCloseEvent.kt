package rank

/**
 * Asks an open rank panel to close.
 */
class RankPanelCloseEvent
