package prefs

import libx.android.kvdb.sp.BaseSp

/**
 * Records which ad slots have been shown, by a key the caller builds (for example the slot
 * name plus the day, so each slot shows once a day).
 */
object AdDisplayRecord : BaseSp("AdDisplayRecord") {

    fun hasShown(key: String): Boolean = getBoolean(key, false)

    fun setShown(key: String, shown: Boolean) {
        put(key, shown)
    }
}
