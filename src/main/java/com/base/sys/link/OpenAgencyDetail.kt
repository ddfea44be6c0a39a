/*
 * Opens the agency detail screen from a link's source and agencyId query values; a missing value
 * becomes 0, and a non-numeric value is logged instead of thrown.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galvavik.android.agency.ui.AgencyDetailActivity
import libx.android.common.CommonLog

internal suspend fun openAgencyDetail(uri: Uri, activity: FragmentActivity) {
    try {
        val source = uri.getQueryParameter("source")?.toInt() ?: 0
        val agencyId = uri.getQueryParameter("agencyId")?.toInt() ?: 0

        AgencyDetailActivity.start(activity, source, agencyId)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
    }
}
