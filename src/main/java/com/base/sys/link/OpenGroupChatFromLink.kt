/*
 * Opens a family group chat from a deep link, or, when no usable familyId is present, saves the
 * link to DeepLinkCache and starts MainActivity instead.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import app.deeplink.DeepLinkCache
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

suspend fun openFamilyTaskFromLink(uri: Uri, link: String, activity: FragmentActivity) {
    try {


        val familyId = uri.getQueryParameter("familyId")?.toLongOrNull() ?: 0L


        // A missing, non-numeric or zero familyId all take this branch.
        if (familyId == 0L) {
            DeepLinkCache.saveCachedLink(link)
            ActivityUtils.startActivity(
                activity,
                MainActivity::class.java
            )
            return
        }

        // Source defaults to 1010 when absent; a non-numeric value throws, and the jump is
        // aborted.
        val source =
            if (uri.getQueryParameter("source") != null) {
                uri.getQueryParameter("source")?.toInt() ?: 1010
            } else {
                1010
            }
        // Waits half a second before starting the chat; a cancellation here is caught and logged
        // like any other error.
        delay(500)
        GroupChatActivity.start(
            activity,
            familyId.toString(),
            source,
            true
        )
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
