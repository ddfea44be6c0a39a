package prefs

import app.settings.AppCommonSp
import libx.android.kvdb.sp.BaseSp

/**
 * What the home social list reads of the device: its layout direction, whether the daily task has
 * a red point, and whether its one-time filter guide was shown.
 */
object LayoutDirectionHelper : BaseSp("LayoutDirectionHelper") {
    private const val KEY_FILTER_GUIDE_SHOWN = "filter_guide_shown"

    fun isRtl(): Boolean = direction.LayoutDirectionHelper.isRtl()

    fun isDailyTaskRedPointVisible(): Boolean = AppCommonSp.isDailyTaskRedPoint

    fun isFilterGuideShown(): Boolean = getBoolean(KEY_FILTER_GUIDE_SHOWN, false)

    fun markFilterGuideShown() {
        put(KEY_FILTER_GUIDE_SHOWN, true)
    }
}
