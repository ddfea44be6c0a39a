package com.galvavik.android.main.feed.ui

import android.app.Activity
import android.net.Uri
import com.galvavik.android.main.feed.create.FeedCreateActivity

/** Hands images picked in an image select screen to the post editor. */
object FeedSender {

    @JvmStatic
    fun sendFeed(activity: Activity?, selected: ArrayList<Uri>?) {
        FeedCreateActivity.launch(activity, selected)
    }
}
