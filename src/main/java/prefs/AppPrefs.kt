package prefs

import libx.android.kvdb.sp.BaseSp

/**
 * App-wide display switches. Scrolling (marquee) text is on unless the switch is stored.
 */
object AppPrefs : BaseSp("AppPrefs") {
    private const val KEY_MARQUEE_DISABLED = "marquee_disabled"

    fun isMarqueeDisabled(): Boolean = getBoolean(KEY_MARQUEE_DISABLED, false)
}
