package events

/**
 * Posted when the feed tab is selected again.
 */
class FeedTabEvent
