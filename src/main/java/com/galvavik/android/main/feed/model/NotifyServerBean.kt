package com.galvavik.android.main.feed.model

import java.io.Serializable

/**
 * A page of feed notifications; lastID is the cursor of the next page, 0 at the end.
 */
data class NotifyServerBean(
    val lastID: Long = 0,
    val notifies: List<NotifyBean> = emptyList(),
) : Serializable
