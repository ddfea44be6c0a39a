package com.galvavik.android.main.feed.ui

import android.app.Activity
import android.net.Uri
import com.galvavik.android.main.feed.create.FeedCreateActivity

/** Opens the post editor with images picked elsewhere. */
object FeedPublishLauncher {

    @JvmStatic
    fun launch(activity: Activity?, selected: ArrayList<Uri?>?) {
        FeedCreateActivity.launch(activity, selected?.filterNotNullTo(ArrayList()))
    }
}
