/*
 * Declares the contract a feed context offers: reading, fetching and preloading feeds per type and
 * optional theme, publishing, deleting, removing, blocking users and clearing cache, plus
 * sub-topic, cache and base-context members it inherits. It gives only signatures, so the call
 * order and threading are left to implementers.
 */
package com.galvavik.android.main.feed.context

import app.event.callback.SameTypeTriCallback
import base.BaseContext
import app.event.callback.ValueCallback
import com.galvavik.android.main.feed.model.Feed
import com.galvavik.android.main.feed.model.FeedType
import com.galvavik.android.main.feed.model.NotifyBean
import com.galvavik.android.main.feed.model.SubTopicBean
import com.galvavik.android.main.upload.PhotoBean
import com.galvavik.android.model.BannerItemBean
import cache.CacheDao
import callback.BiCallback

interface FeedController : SubTopicProvider, CacheDao, BaseContext {

    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    fun getFeeds(type: FeedType, theme: Int?): List<Feed>?

    fun reload()

    fun deleteFeed(feedID: Long)

    fun publishFeed(
        source: Int, subTopic: SubTopicBean?,
        text: String?, images: List<PhotoBean>?,
        callback: BiCallback<Boolean, String>?
    )

    fun switchFeedType(type: FeedType)

    fun getBanners(): List<BannerItemBean>

    // 预加载数据
    fun preLoadData(type: FeedType, theme: Int? = null, keys: Set<String>)

    fun handleNotify(notifyBean: NotifyBean)

    /**
     * Takes a callback and also returns a list directly.
     */
    fun fetchFeeds(type: FeedType, theme: Int?, keys: Set<String>, action: SameTypeTriCallback<List<Feed>>?): List<Feed>

    /**
     * Same parameters as fetchFeeds, but the callback is a ValueCallback rather than a
     * SameTypeTriCallback.
     */
    fun fetchFeedsCallback(type: FeedType, theme: Int?, keys: Set<String>, action: ValueCallback<List<Feed>>?): List<Feed>

    fun removeFeed(id: Long)

    fun blockUser(id: Long)

    fun clearCache()

}
