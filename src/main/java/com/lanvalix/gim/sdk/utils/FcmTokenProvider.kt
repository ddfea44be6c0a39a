/*
 * Fetches the Firebase Cloud Messaging registration token and reports it through an optional
 * callback. The callback gets the token on success, an empty string when Google Play Services is
 * unavailable, and null when the fetch fails or throws. On success the callback fires later, from
 * the Firebase task's completion listener.
 */
package com.lanvalix.gim.sdk.utils

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.lanvalix.gim.sdk.common.log.GimLog

internal object FcmTokenProvider {
    fun fetchToken(context: Context, callback: ((String?) -> Unit)?) {
        try {
            if (isPlayServicesAvailable(context.applicationContext)) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onTokenComplete(callback, task)
                }
            } else {
                GimLog.sso.w("google play service not found")
                callback?.invoke("")
            }
        } catch (e: Exception) {
            callback?.invoke(null)
            GimLog.sso.e(e, "fcm InstanceID getToken error...")
        }
    }

    /**
     * Any status other than SUCCESS counts as unavailable, including one that needs an update;
     * exceptions are logged and also yield false.
     */
    fun isPlayServicesAvailable(context: Context): Boolean {
        return try {
            val googleApiAvailability = GoogleApiAvailability.getInstance()
            googleApiAvailability.isGooglePlayServicesAvailable(context)
                .let { it == com.google.android.gms.common.ConnectionResult.SUCCESS }
        } catch (e: Exception) {
            GimLog.sso.e(e)
            false
        }
    }

    private fun onTokenComplete(
        callback: ((String?) -> Unit)?,
        task: Task<String>
    ) {
        // A failed task passes null, which keeps failure distinct from the empty string used for
        // missing Play Services.
        if (!task.isSuccessful) {
            GimLog.sso.e(task.exception, "Fetching FCM registration token failed")
            callback?.invoke(null)
            return
        }
        task.result.let {
            callback?.invoke(it)
        }
    }
}
