/*
 * Opens the family settings screen for the familyId query parameter, using 0 when it is absent. A
 * non-numeric source or familyId throws a NumberFormatException, which is logged, and the screen
 * is not opened.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.family.ui.activity.FamilySettingActivity
import libx.android.common.CommonLog

fun openFamilySetting(uri: Uri, activity: FragmentActivity) {
    try {
        // Parsed only so that a malformed source aborts the jump
        val source = uri.getQueryParameter("source")?.toInt()
        val familyId = uri.getQueryParameter("familyId")?.toLong() ?: 0L

        FamilySettingActivity.start(activity, familyId)

    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
