/*
 * Read-only comment record whose fields all default to zero or empty strings.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

data class Comment(
    val commentID: Long = 0,
    val content: String = "",
    val toUserName: String = "",
    val createTime: Long = 0

) : Serializable
