/*
 * Opens a one-to-one chat from a deep link. A missing or zero uid saves the link to the cache and
 * shows the main screen instead; otherwise the chat opens after a 500 ms wait.
 */
package com.base.sys.link

import app.deeplink.DeepLinkCache
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.MainActivity
import com.galvavik.android.main.chat.ui.SingleChatActivity
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

/**
# 私聊
 */
internal suspend fun openChatFromLink(uri: Uri, link: String, activity: FragmentActivity) {
    try {
        // A non-numeric uid throws here and lands in the catch below, so no screen opens.
        val uid = uri.getQueryParameter("uid")?.toLong()
        if (uid == null || uid == 0L) {
            DeepLinkCache.saveCachedLink(link)
            ActivityUtils.startActivity(activity, MainActivity::class.java)
            return
        }
        val source = uri.getQueryParameter("source")?.toInt() ?: 1010
        delay(500)
        SingleChatActivity.start(
            activity, source, BaseUserInfo(uid),
        )
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
