/*
 * Launches the agency list screen and passes the link's source query value through as a string
 * extra, which is null when the parameter is absent.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.agency.ui.AgencyListActivity

internal suspend fun openAgencyList(uri: Uri, activity: FragmentActivity) {
    val source = uri.getQueryParameter("source")
    ActivityUtils.startActivityWithIntent(activity, AgencyListActivity::class.java) { intent ->
        intent.putExtra("source", source)
    }
}
