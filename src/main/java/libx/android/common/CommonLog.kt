package libx.android.common

import android.util.Log

/**
 * The common error log of the libx modules: writes to logcat under the tag "CommonLog".
 */
object CommonLog {

    private const val TAG = "CommonLog"

    @JvmStatic
    fun e(info: String?, throwable: Throwable?) {
        Log.e(TAG, info.orEmpty(), throwable)
    }

    @JvmStatic
    fun e(throwable: Throwable?) {
        Log.e(TAG, "", throwable)
    }
}
