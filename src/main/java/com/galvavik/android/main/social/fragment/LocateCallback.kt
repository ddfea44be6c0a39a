package com.galvavik.android.main.social.fragment

import com.galvavik.android.main.feed.events.RefreshType
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.EventBusProxy
import event.FeedRefreshEvent
import libx.locate.base.LocateNewCallback
import libx.locate.base.data.LocateData

/**
 * Once the location permission is granted: uploads the fix (or, with none, that location is not
 * allowed) and asks the nearby page to load again.
 */
internal class LocateCallback(private val tag: String) : LocateNewCallback {
    override fun onLocateNew(locateData: LocateData?) {
        AppLog.infoWithTag(tag, "located: ${locateData != null}")
        if (locateData != null) {
            SocialApiService.uploadUserLocation(locateData.latitude, locateData.longitude, true)
        } else {
            SocialApiService.uploadUserLocation()
        }
        EventBusProxy.post(FeedRefreshEvent(RefreshType.SOCIAL))
    }
}
