package app.analytics

import android.content.Context
import com.galvavik.android.sys.AppLog

/**
 * The crash reporter: it is set up with the app's key, tags reports with the signed-in user and
 * takes the exceptions the app catches but wants known. No crash service is reachable here, so
 * each report goes to the app log with the user it belongs to.
 */
object AnalyticsUserIdSetter {
    private var appKey: String? = null
    private var debug = false

    /** The user that reports are tagged with; null until one signs in. */
    var userId: String? = null
        private set

    fun init(context: Context, appKey: String?, debug: Boolean) {
        this.appKey = appKey
        this.debug = debug
        AppLog.info("crash reporter ready for ${context.packageName}, debug=$debug")
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun reportException(throwable: Throwable) {
        AppLog.error("crash report (user ${userId ?: "none"}): $throwable")
    }
}
