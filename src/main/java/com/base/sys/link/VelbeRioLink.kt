/*
 * Opens VelbeRioActivity from a deep link, forwarding the raw source parameter as a string extra,
 * or null when the link has none.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.main.me.ui.pretty.VelbeRioActivity

/**
# 靓号界面
 */
internal fun handleVelbeRioLink(uri: Uri, activity: FragmentActivity) {
    val source = uri.getQueryParameter("source")
    ActivityUtils.startActivityWithIntent(activity, VelbeRioActivity::class.java) {
        it.putExtra("source", source)
    }
}
