/*
 * Opens a family detail screen from a link's source (Int) and familyId (Long) query values; absent
 * values default to zero, and parse failures are only logged.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.family.ui.activity.FamilyDetailActivity
import libx.android.common.CommonLog

internal suspend fun openFamilyDetail(uri: Uri, targetActivity: FragmentActivity) {
    try {
        val source = uri.getQueryParameter("source")?.toInt() ?: 0
        val familyId = uri.getQueryParameter("familyId")?.toLong() ?: 0L
        FamilyDetailActivity.start(targetActivity, source, familyId)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
