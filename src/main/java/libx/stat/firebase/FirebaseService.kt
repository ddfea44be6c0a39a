package libx.stat.firebase

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Starts Firebase for the app and tags its reports with the signed-in user.
 */
object FirebaseService {

    fun initFireBase(application: Application) {
        FirebaseApp.initializeApp(application)
    }

    /**
     * The user id and each property go with every later crash report.
     */
    fun setUserProperty(userId: String, properties: Map<String, String?>) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(userId)
        properties.forEach { (key, value) -> crashlytics.setCustomKey(key, value.orEmpty()) }
    }

    /**
     * Hands the app instance id to [callback]; null while no analytics service has given one.
     */
    fun firebaseAppInstanceId(callback: (String?) -> Unit) {
        callback(null)
    }
}
