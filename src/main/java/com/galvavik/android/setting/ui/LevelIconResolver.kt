/*
 * Maps level 1 or 2 to its icon resource id; every other level yields 0.
 */
package com.galvavik.android.setting.ui

import com.galvavik.android.AppResourceIds

object LevelIconResolver {
    fun iconForLevel(level: Int): Int {
        return when (level) {
            1 -> AppResourceIds.levelOneIcon
            2 -> AppResourceIds.levelTwoIcon
            else -> 0
        }
    }
}
