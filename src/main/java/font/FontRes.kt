package font

import com.galvavik.android.R

/**
 * The app's font resources under the names its screens use: titles, tabs and labels take the
 * medium face, body text the regular face, and the semi-bold names the semi-bold face.
 */
object FontRes {
    @JvmField val medium = R.font.lower_sh_med
    @JvmField val b = medium
    @JvmField val bold = medium
    @JvmField val EMPHASIS = medium
    @JvmField val fontId = medium
    @JvmField val tabFont = medium
    @JvmField val tab_font = medium
    @JvmField val labelFont = medium
    @JvmField val mentionFont = medium
    @JvmField val optionFont = medium
    @JvmField val primaryFont = medium
    @JvmField val rewardFont = medium
    @JvmField val wheelFont = medium

    @JvmField val regular = R.font.lower_sh_reg
    @JvmField val REGULAR = regular
    @JvmField val defaultFont = regular
    @JvmField val fontSecondary = regular
    @JvmField val inputFont = regular
    @JvmField val textFont = regular

    @JvmField val semiBold = R.font.switzer_semibold
    @JvmField val semiBoldItalic = semiBold
}
