/*
 * When isRtl is true, returns a mutated DrawableCompat wrapper marked auto-mirrored so it flips in
 * right-to-left layouts; otherwise returns this unchanged.
 */
package com.galvavik.android.utils

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.mirrorForRtl(isRtl: Boolean): Drawable {
    // 处理 RTL
    return if (isRtl) {
        DrawableCompat.wrap(this).apply {
            isAutoMirrored = true
            mutate()
        }
    } else {
        this
    }
}
