package libx.locate.base

import android.content.Context
import libx.android.common.AppInfoUtils
import libx.locate.base.data.LocateData

/**
 * Told each location fix; null when no finder could locate the device.
 */
interface LocateNewCallback {
    fun onLocateNew(locateData: LocateData?)
}

/**
 * One source of location fixes.
 */
abstract class LocateFinder {
    /** Calls [onResult] once, with the fix or null. */
    abstract fun locate(context: Context, onResult: (LocateData?) -> Unit)
}

/**
 * Asks its finders, in order, for the device's location. Each fix goes to the caller that asked
 * and to the callback given at init.
 */
object LocateService {

    private var finders: List<LocateFinder> = emptyList()
    private var newLocateCallback: LocateNewCallback? = null

    fun initLocateFinder(finders: List<LocateFinder>, callback: LocateNewCallback?) {
        this.finders = finders
        this.newLocateCallback = callback
    }

    fun requestLocate(callback: LocateNewCallback?) {
        val context = AppInfoUtils.appContext
        if (context == null) {
            callback?.onLocateNew(null)
            return
        }
        locateFrom(context, 0, callback)
    }

    private fun locateFrom(context: Context, index: Int, callback: LocateNewCallback?) {
        val finder = finders.getOrNull(index)
        if (finder == null) {
            callback?.onLocateNew(null)
            return
        }
        finder.locate(context) { data ->
            if (data == null) {
                // This finder found nothing: the next one tries.
                locateFrom(context, index + 1, callback)
            } else {
                callback?.onLocateNew(data)
                newLocateCallback?.onLocateNew(data)
            }
        }
    }
}
