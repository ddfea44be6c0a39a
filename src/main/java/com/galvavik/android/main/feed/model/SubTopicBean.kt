package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * A feed sub-topic (theme): its id, name and status; status 1 hides the topic page's cover.
 */
data class SubTopicBean(
    val id: Int = 0,
    val name: String = "",
    val status: Int? = null,
) : Serializable
