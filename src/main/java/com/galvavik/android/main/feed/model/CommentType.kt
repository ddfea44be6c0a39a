/*
 * Enumerates FEED and COMMENT, each carrying a fixed integer status of 1 and 2.
 */
package com.galvavik.android.main.feed.model

import java.io.Serializable

enum class CommentType(val status: Int):Serializable{
    FEED(1),
    COMMENT(2)
}
