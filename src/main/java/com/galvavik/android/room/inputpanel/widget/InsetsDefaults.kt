/*
 * Shared configs that fit neither bar, so both light flags also default to false.
 */
package com.galvavik.android.room.inputpanel.widget

interface InsetsDefaults : InsetsHost {
    companion object InsetsDefaultsHolder {
        @JvmField
        val EMPTY_CONFIG: InsetsHost.Config = InsetsHost.Config(false, false)

        @JvmField
        val FALLBACK_CONFIG: InsetsHost.Config = InsetsHost.Config(false, false)
    }
}
