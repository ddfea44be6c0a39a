package crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends what the app knows about crashes to Crashlytics: the signed-in user and caught errors.
 */
object CrashReporter {

    @JvmStatic
    fun setUserId(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    /** Records a caught error as a non-fatal report. */
    @JvmStatic
    fun report(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
