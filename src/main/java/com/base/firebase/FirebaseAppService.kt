/*
 * Starts Firebase at app launch and, when a stored uid exists, tags crash reports and Firebase
 * user properties with it and logs the Firebase instance id. init starts Firebase first, then runs
 * CoreSetup with the caller's callback, then sets the user properties, then AppStartupTasks, so
 * Firebase is started before its user properties are set.
 */
package com.base.firebase

import crash.CrashReporter
import analytics.EventTracker
import android.app.Application
import appconfig.AppVersionInfo
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.deviceAndroidId
import libx.stat.firebase.FirebaseService
import locale.MccProvider

object FirebaseAppService {

    private fun initUserProperties() {
        val uid = GalvavikConfigSp.getUid()
        // A uid of zero or below means no user, so nothing is tagged or tracked.
        if (uid <= 0) {
            return
        }
        val uidStr = uid.toString()
        CrashReporter.setUserId(uidStr)

        FirebaseService.setUserProperty(
            uidStr,
            mapOf(
                "did" to deviceAndroidId(),
                "mcc" to MccProvider.getMcc(),
                "app_version" to AppVersionInfo.getVersionName(),
                "uid" to uidStr
            )
        )
        FirebaseService.firebaseAppInstanceId { instanceId ->
            AppLog.debug("onFirebaseInstanceId:${instanceId}")
            if (!instanceId.isNullOrEmpty()) {
                EventTracker.trackEvent(
                    "k_firebase_instanceId",
                    hashMapOf(
                        "id" to instanceId,
                        "uid" to uidStr,
                        "user_id" to uidStr
                    )
                )
            }
        }
    }

    fun init(application: Application, callback: AppInitCallback?) {
        FirebaseService.initFireBase(application)

        CoreSetup.setup(callback)
        initUserProperties()

        AppStartupTasks.run()
    }
}
