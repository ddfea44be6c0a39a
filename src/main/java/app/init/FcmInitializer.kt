/*
 * Starts the FCM service with a callback that passes each updated token, together with the current
 * Application, to the AppsFlyer uninstall token update.
 */
package app.init

import app.config.AppContext
import com.google.firebase.messaging.RemoteMessage
import libx.stat.appsflyer.AppsFlyerService
import libx.stat.firebase.fcm.FcmCallback
import libx.stat.firebase.fcm.FcmService

/**
 * Fcm 相关初始化
 */
internal object FcmInitializer {
    /**
     * fcm initialize
     */
    fun init() {
        FcmService.initFcmService(FcmTokenCallback())
    }


    /**
     * Fcm Token
     */
    private class FcmTokenCallback : FcmCallback {
        override fun onTokenUpdate(fcmToken: String) {
            // If the Application is null, the token is not passed on and nothing here retries it.
            AppContext.instance.getApplication()?.let { AppsFlyerService.updateServerUninstallToken(fcmToken, it) }
        }

        override fun onFcmMessageRecv(remoteMessage: RemoteMessage) {

        }
    }
}
