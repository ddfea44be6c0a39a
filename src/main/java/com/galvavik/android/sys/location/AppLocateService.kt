/*
 * Starts location tracking with one Google-based finder and forwards each new fix to the social
 * API. start() must run before any fix arrives. A fix is uploaded only when it is non-null and a
 * non-zero uid is stored in GalvavikConfigSp, so fixes before login or after a clear are dropped.
 */
package com.galvavik.android.sys.location

import com.base.sys.utils.BaseEvent
import com.galvavik.android.main.social.api.SocialApiService
import com.galvavik.android.sys.mkv.GalvavikConfigSp

import libx.locate.base.LocateNewCallback
import libx.locate.base.LocateService
import libx.locate.base.data.LocateData
import libx.locate.google.GoogleLocateFinder

object AppLocateService {

    class LocateRsp(requestTag: String, val result: Boolean, val locateData: LocateData?) : BaseEvent(requestTag)

    private val locateCallback = object : LocateNewCallback {
        override fun onLocateNew(locateData: LocateData?) {
            if (GalvavikConfigSp.getUid() != 0L) {
                uploadLocation(locateData)
            }
        }
    }

    private fun uploadLocation(locateData: LocateData?) {
        if (locateData == null) return

        SocialApiService.uploadUserLocation(locateData.latitude,
            locateData.longitude, true)
    }

    fun start() {
        LocateService.initLocateFinder(listOf(GoogleLocateFinder()), locateCallback)
    }
}
