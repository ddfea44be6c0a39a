package libx.stat.firebase

import android.app.Activity
import android.content.Intent

/**
 * Told the link that opened the app, or null when there is none.
 */
interface DeeplinkCallback {
    fun onParseResult(result: String?)
}

/**
 * Finds the deep link that an activity was opened with.
 */
object FirebaseDeeplink {

    /**
     * The link is the intent's data; [callback] hears null when the intent carries none.
     */
    fun parseLink(activity: Activity, intent: Intent?, callback: DeeplinkCallback) {
        callback.onParseResult(intent?.dataString)
    }
}
