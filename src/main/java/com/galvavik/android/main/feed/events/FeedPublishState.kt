/*
 * States of a feed publish, whose int codes are constructor-only and not kept.
 */
package com.galvavik.android.main.feed.events

import java.io.Serializable

enum class FeedPublishState(value: Int) : Serializable {

    START(0x00),

    PROGRESS(0x01),

    SUCCESS(0x10),

    FAILURE(0x11)
}
