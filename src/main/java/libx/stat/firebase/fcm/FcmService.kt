package libx.stat.firebase.fcm

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

/**
 * Told the push token and the push messages.
 */
interface FcmCallback {
    fun onTokenUpdate(fcmToken: String)

    fun onFcmMessageRecv(remoteMessage: RemoteMessage)
}

/**
 * Asks for the push token and hands it to the callback once it is known.
 */
object FcmService {

    fun initFcmService(callback: FcmCallback) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) task.result?.let { callback.onTokenUpdate(it) }
        }
    }
}
