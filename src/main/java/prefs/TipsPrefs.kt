package prefs

import libx.android.kvdb.sp.BaseSp

/**
 * Remembers which one-time tips the user has closed.
 */
object TipsPrefs : BaseSp("TipsPrefs") {
    private const val KEY_PRESS_COMMENT_TIP_CLOSED = "press_comment_tip_closed"

    fun isPressCommentTipClosed(): Boolean = getBoolean(KEY_PRESS_COMMENT_TIP_CLOSED, false)

    fun closePressCommentTip() {
        put(KEY_PRESS_COMMENT_TIP_CLOSED, true)
    }
}
