package com.galvavik.android.sys.mkv

import app.kv.KeyedMkv

/**
 * Couple (CP) flags kept on the device: which couples' success effect has been shown.
 */
object CoupleMkv : KeyedMkv("CoupleMkv") {

    fun setCoupleSuccessShown(cpId: String, shown: Boolean) {
        put("couple_success_shown_$cpId", shown)
    }
}
