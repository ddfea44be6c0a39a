/*
 * Holds a nullable CommentBean list and a nextID, plus comment and like counts that are mutable
 * and may be null.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

data class CommentModel(
    val commentList: MutableList<CommentBean>? = null,
    val nextID: Long = 0,
    var commentCount: Int? = 0,
    var likeCount: Int? = 0
) : Serializable
