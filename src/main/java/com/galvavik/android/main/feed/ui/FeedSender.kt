package com.galvavik.android.main.feed.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.galvavik.android.main.feed.create.FeedCreateActivity
import com.galvavik.android.setting.ui.ReportEditActivity

/** Hands images picked in an image select screen to the post editor or the report screen. */
object FeedSender {

    @JvmStatic
    fun sendFeed(activity: Activity?, selected: ArrayList<Uri>?) {
        FeedCreateActivity.launch(activity, selected)
    }

    /** Back to the report screen below the picker, which adds the images in its onNewIntent. */
    @JvmStatic
    fun sendReport(activity: Activity?, selected: ArrayList<Uri>?) {
        val context = activity ?: return
        val intent = Intent(context, ReportEditActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        selected?.let { intent.putParcelableArrayListExtra("IMAGE_FEED_URIS", it) }
        context.startActivity(intent)
    }
}
