/*
 * A serializable event for a feed operation at a list position, with an optional feed. The follow
 * flag is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.galvavik.android.main.feed.events

import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType

import java.io.Serializable

data class FeedEvent(
    var feedType: FeedType,
    val opType: FeedOpType,
    val position: Int,
    val feed: Feed? = null
) : Serializable {

    /**
     * 是否关注
     */
    var follow: Boolean? = null
}
