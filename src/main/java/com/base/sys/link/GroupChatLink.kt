/*
 * Opens a group chat from a deep link. A missing, zero or non-numeric familyId saves the link to
 * the cache and shows the main screen; otherwise the group chat opens after 500 ms, with the id
 * passed as a string.
 */
package com.base.sys.link

import app.deeplink.DeepLinkCache
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.group.ui.GroupChatActivity
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

/**
# 群聊
 */
internal suspend fun openGroupChatFromLink(uri: Uri, link: String, activity: FragmentActivity) {
    try {
        val familyId = uri.getQueryParameter("familyId")?.toLongOrNull() ?: 0L
        if (familyId == 0L) {
            DeepLinkCache.saveCachedLink(link)
            ActivityUtils.startActivity(activity, MainActivity::class.java)
            return
        }
        // Source defaults to 1010, and a non-numeric value throws into the catch.
        val source = uri.getQueryParameter("source")?.toInt() ?: 1010
        delay(500)
        GroupChatActivity.start(activity, familyId.toString(), source)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
