/*
 * Uses the shared feed adapter in MINE mode, with multi-select always switched on and homePicker
 * passed through.
 */
package com.galvavik.android.main.me.adapter

import android.content.Context

import app.moments.feed.FeedAdapter

import com.galvavik.android.main.feed.model.FeedType

class MineFeedAdapter(context: Context?, homePicker: Boolean = false) : FeedAdapter(context, FeedType.MINE, homePicker = homePicker) {

    override fun isMultiSelect(): Boolean {
        return true
    }
}
