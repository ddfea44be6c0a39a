package com.galvavik.android.main.feed.events

import java.io.Serializable

/**
 * Feed发表事件
 */
data class FeedPublishEvent(val id: Long,
                            val state: FeedPublishState,
                            val size: Int,
                            val msg: String? = "",
                            val uri: String? = "") : Serializable
