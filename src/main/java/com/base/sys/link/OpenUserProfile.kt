/*
 * Opens a user profile after a 500 ms pause and copies the link's uid, tab and numeric source into
 * the intent extras; a missing or empty source falls back to 1010.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.main.feed.ui.UserProfileActivity
import kotlinx.coroutines.delay
import libx.android.common.CommonLog

internal suspend fun openUserProfile(uri: Uri, activity: FragmentActivity) {
    try {
        val uid = uri.getQueryParameter("uid")?.toLong()
        // A missing tab becomes the literal string "null", because toString is called on a
        // nullable value.
        val tab = uri.getQueryParameter("tab").toString()
        val source = uri.getQueryParameter("source").orEmpty().ifEmpty { "1010" }
        delay(500)
        ActivityUtils.startActivityWithIntent(activity, UserProfileActivity::class.java) { intent ->
            intent.putExtra("uid", uid)
            // A non-numeric source is logged here, so the uid and tab extras are still set.
            try {
                intent.putExtra("TAG_PROFILE_SOURCE", Integer.parseInt(source))
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
            intent.putExtra("tab", tab)
        }
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
