package event

import com.galvavik.android.main.feed.events.RefreshType

/**
 * Asks the feed or social list named by type to refresh.
 */
class FeedRefreshEvent(val type: RefreshType)
