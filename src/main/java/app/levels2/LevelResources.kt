/*
 * Maps an integer level from 0 to 10 to the resource ids used to draw that level: label, color,
 * icon, background, text color, description, stroke, tint and a start/end pair. Each getter is an
 * independent when over the same eleven levels, so adding a level means adding a branch to every
 * getter. Levels outside 0..10 fall back either to a dedicated default id or to level 0's id,
 * depending on the getter. The object holds no state, so the getters can be called in any order
 * and from any caller.
 */
package app.levels2

import com.galvavik.android.AppResourceIds
import com.galvavik.android.StringIds

object LevelResources {

    /**
     * Returns the label id for levels 0 through 10; any other value, such as -1 or 11, gets
     * level_label_default rather than some level's own label.
     */
    fun getLevelLabelRes(level: Int): Int {
        return when (level){
            0 -> StringIds.level_0_label
            1 -> StringIds.level_1_label
            2 -> StringIds.level_2_label
            3 -> StringIds.level_3_label
            4 -> StringIds.level_4_label
            5 -> StringIds.level_5_label
            6 -> StringIds.level_6_label
            7 -> StringIds.level_7_label
            8 -> StringIds.level_8_label
            9 -> StringIds.level_9_label
            10 -> StringIds.level_10_label
            else -> StringIds.level_label_default
        }
    }

    /**
     * Unlike the label getter, an out-of-range level reuses level 0's color, so level 11 or -1 is
     * colored exactly like level 0.
     */
    fun getLevelColorRes(level: Int): Int {
        return when (level) {
            0 -> AppResourceIds.level_0_color
            1 -> AppResourceIds.level_1_color
            2 -> AppResourceIds.level_2_color
            3 -> AppResourceIds.level_3_color
            4 -> AppResourceIds.level_4_color
            5 -> AppResourceIds.level_5_color
            6 -> AppResourceIds.level_6_color
            7 -> AppResourceIds.level_7_color
            8 -> AppResourceIds.level_8_color
            9 -> AppResourceIds.level_9_color
            10 -> AppResourceIds.level_10_color
            else -> AppResourceIds.level_0_color
        }
    }

    /**
     * Icon ids here are read from StringIds; any level outside 0..10 gets level 0's icon instead
     * of a separate default.
     */
    fun getLevelIconRes(level:Int): Int {
        return when (level) {
            0 -> StringIds.level_0_icon
            1 -> StringIds.level_1_icon
            2 -> StringIds.level_2_icon
            3 -> StringIds.level_3_icon
            4 -> StringIds.level_4_icon
            5 -> StringIds.level_5_icon
            6 -> StringIds.level_6_icon
            7 -> StringIds.level_7_icon
            8 -> StringIds.level_8_icon
            9 -> StringIds.level_9_icon
            10 -> StringIds.level_10_icon
            else -> StringIds.level_0_icon
        }
    }

    /**
     * Out-of-range levels get the dedicated level_background_default, so they will not match level
     * 0's background even though they share its color, icon and tint.
     */
    fun getLevelBackgroundRes(level:Int): Int {
        return when (level) {
            0 -> StringIds.level_0_background
            1 -> StringIds.level_1_background
            2 -> StringIds.level_2_background
            3 -> StringIds.level_3_background
            4 -> StringIds.level_4_background
            5 -> StringIds.level_5_background
            6 -> StringIds.level_6_background
            7 -> StringIds.level_7_background
            8 -> StringIds.level_8_background
            9 -> StringIds.level_9_background
            10 -> StringIds.level_10_background
            else -> StringIds.level_background_default
        }
    }

    /**
     * Levels outside 0..10 fall back to level_text_color_default, a separate id from every
     * per-level text color.
     */
    fun getLevelTextColorRes(level:Int): Int {
        return when (level) {
            0 -> StringIds.level_0_text_color
            1 -> StringIds.level_1_text_color
            2 -> StringIds.level_2_text_color
            3 -> StringIds.level_3_text_color
            4 -> StringIds.level_4_text_color
            5 -> StringIds.level_5_text_color
            6 -> StringIds.level_6_text_color
            7 -> StringIds.level_7_text_color
            8 -> StringIds.level_8_text_color
            9 -> StringIds.level_9_text_color
            10 -> StringIds.level_10_text_color
            else -> StringIds.level_text_color_default
        }
    }

    /**
     * Any level outside 0..10 shows level 0's description, so level 11 and level 0 read the same.
     */
    fun getLevelDescriptionRes(level:Int): Int {
        return when (level) {
            0 -> StringIds.level_0_description
            1 -> StringIds.level_1_description
            2 -> StringIds.level_2_description
            3 -> StringIds.level_3_description
            4 -> StringIds.level_4_description
            5 -> StringIds.level_5_description
            6 -> StringIds.level_6_description
            7 -> StringIds.level_7_description
            8 -> StringIds.level_8_description
            9 -> StringIds.level_9_description
            10 -> StringIds.level_10_description
            else -> StringIds.level_0_description
        }
    }

    /**
     * Stroke ids come from AppResourceIds, and an out-of-range level reuses level 0's stroke.
     */
    fun getLevelStrokeRes(level: Int): Int {
        return when (level) {
            0 -> AppResourceIds.level_0_stroke
            1 -> AppResourceIds.level_1_stroke
            2 -> AppResourceIds.level_2_stroke
            3 -> AppResourceIds.level_3_stroke
            4 -> AppResourceIds.level_4_stroke
            5 -> AppResourceIds.level_5_stroke
            6 -> AppResourceIds.level_6_stroke
            7 -> AppResourceIds.level_7_stroke
            8 -> AppResourceIds.level_8_stroke
            9 -> AppResourceIds.level_9_stroke
            10 -> AppResourceIds.level_10_stroke
            else -> AppResourceIds.level_0_stroke
        }
    }

    /**
     * Same shape as the stroke getter: eleven explicit levels, with anything else using level 0's
     * tint.
     */
    fun getLevelTintRes(level: Int): Int {
        return when (level) {
            0 -> AppResourceIds.level_0_tint
            1 -> AppResourceIds.level_1_tint
            2 -> AppResourceIds.level_2_tint
            3 -> AppResourceIds.level_3_tint
            4 -> AppResourceIds.level_4_tint
            5 -> AppResourceIds.level_5_tint
            6 -> AppResourceIds.level_6_tint
            7 -> AppResourceIds.level_7_tint
            8 -> AppResourceIds.level_8_tint
            9 -> AppResourceIds.level_9_tint
            10 -> AppResourceIds.level_10_tint
            else -> AppResourceIds.level_0_tint
        }
    }

    /**
     * Always returns a two-element list with the start id at index 0 and the end id at index 1, so
     * callers can index both for any input; the else branch returns level 0's pair rather than an
     * empty list.
     */
    fun getLevelPairRes(level : Int): List<Int> {
        return when (level) {
            0 -> listOf(AppResourceIds.level_0_pair_start, AppResourceIds.level_0_pair_end)
            1 -> listOf(AppResourceIds.level_1_pair_start, AppResourceIds.level_1_pair_end)
            2 -> listOf(AppResourceIds.level_2_pair_start, AppResourceIds.level_2_pair_end)
            3 -> listOf(AppResourceIds.level_3_pair_start, AppResourceIds.level_3_pair_end)
            4 -> listOf(AppResourceIds.level_4_pair_start, AppResourceIds.level_4_pair_end)
            5 -> listOf(AppResourceIds.level_5_pair_start, AppResourceIds.level_5_pair_end)
            6 -> listOf(AppResourceIds.level_6_pair_start, AppResourceIds.level_6_pair_end)
            7 -> listOf(AppResourceIds.level_7_pair_start, AppResourceIds.level_7_pair_end)
            8 -> listOf(AppResourceIds.level_8_pair_start, AppResourceIds.level_8_pair_end)
            9 -> listOf(AppResourceIds.level_9_pair_start, AppResourceIds.level_9_pair_end)
            10 -> listOf(AppResourceIds.level_10_pair_start, AppResourceIds.level_10_pair_end)
            else -> listOf(AppResourceIds.level_0_pair_start, AppResourceIds.level_0_pair_end)
        }
    }
}
