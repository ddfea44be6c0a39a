/*
 * Wraps one page of feed posts, with nextID marking where the following page begins.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

data class FeedModel (
        val nextID: Long = 0L, //下一页开始ID，用于分页
        val feedList: List<Feed> = emptyList()
): Serializable
