/*
 * Loads a drawable through ContextCompat and returns null instead of failing when there is no
 * context or the lookup throws.
 */
package app.design.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.design.util2.DesignConfig
import app.design.util2.DesignLogger

/**
 * 获取Drawable，获取失败时返回null
 */
fun getDrawableSafe(@DrawableRes resId: Int, context: Context? = DesignConfig.getAppContext()): Drawable? {
    context?.let {
        return try {
            ContextCompat.getDrawable(it, resId)
        } catch (e: Throwable) {
            // Any Throwable, such as a missing resource, is logged and swallowed.
            DesignLogger.log("safeThrowableDesign", e)
            null
        }
    }
    return null
}
