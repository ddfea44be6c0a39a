package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sets custom keys on the given [FirebaseCrashlytics] instance.  */
class CustomKeyScope(private val crashlytics: FirebaseCrashlytics) {
    /**
     * Passes the key and value straight to the wrapped instance without checking them.
     */
    fun setBooleanKey(key: String, value: Boolean){
        crashlytics.setCustomKey(key, value)
    }
}
