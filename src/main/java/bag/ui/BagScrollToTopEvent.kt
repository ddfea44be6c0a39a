package bag.ui

/**
 * Asks the bag's open list to scroll back to its first item.
 */
class BagScrollToTopEvent
