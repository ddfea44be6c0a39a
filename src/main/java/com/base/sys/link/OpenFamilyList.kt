/*
 * Launches the family list with the link's source as an Int, defaulting to 0 when absent; a
 * non-numeric source is caught and logged.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.family.ui.activity.FamilyListActivity
import libx.android.common.CommonLog

internal suspend fun openFamilyList(uri: Uri, targetActivity: FragmentActivity) {
    try {
        val source = uri.getQueryParameter("source")?.toInt() ?: 0
        FamilyListActivity.launcher.launch(targetActivity, source)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
