/*
 * Reads and writes the FCM token under key "fcm_token" in the "fcm" preferences file, defaulting
 * to empty.
 */
package gim.prefs

object FcmTokenStore {

    fun getFcmToken(): String {
        return SharedPrefs.getString2("fcm", "fcm_token", "") ?: ""
    }

    fun setFcmToken(fcmToken: String) {
        SharedPrefs.putString("fcm", "fcm_token", fcmToken)
    }
}
