/*
 * Opens the detail screen for the link's momentId after a 500 ms delay; when the id is absent,
 * nothing opens.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.main.feed.ui.MomentDetailActivity
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

suspend fun Uri.openMomentDetail(activity: FragmentActivity) {
    try {
        // A non-numeric id throws here, and the catch below only logs it.
        val momentId = getQueryParameter("momentId")?.toLong()
        delay(500)
        momentId?.let { id ->
            MomentDetailActivity.start(activity, id, 1010)
        }
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
