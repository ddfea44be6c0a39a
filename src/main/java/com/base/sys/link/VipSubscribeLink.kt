/*
 * Opens the VIP subscription screen from a deep link, passing the source query parameter through
 * unparsed as a string extra, or null if absent.
 */
package com.base.sys.link

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.base.sys.utils.ActivityUtils
import com.galvavik.android.setting.ui.VipCenterSubscriptionActivity

/**
# 订阅页面
 */
internal fun handleVipSubscribeLink(uri: Uri, activity: FragmentActivity) {
    val source = uri.getQueryParameter("source")
    ActivityUtils.startActivityWithIntent(activity, VipCenterSubscriptionActivity::class.java) {
        it.putExtra("source", source)
    }
}
