/*
 * Forwards each lookup to ResourceUtils, so its fallbacks hold here too: a failed string lookup
 * gives an empty text and a failed colour lookup gives 0.
 */
package com.base.sys.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable

/**
 * The resource lookups of ResourceUtils under the names some screens use.
 */
object ResUtils {

    @JvmStatic
    fun getResources(): Resources = ResourceUtils.getResources()

    @JvmStatic
    fun getString(resId: Int): String = ResourceUtils.getString(resId)

    @JvmStatic
    fun resourceString(resId: Int, vararg args: Any?): String = ResourceUtils.resourceString(resId, *args)

    @JvmStatic
    fun formatResourceString(resId: Int, vararg args: Any?): String =
        ResourceUtils.formatString(resId, *args)

    @JvmStatic
    fun resourceColor(resId: Int): Int = ResourceUtils.getColor(resId)

    /**
     * Unlike the other lookups here, this one throws Resources.NotFoundException when no drawable
     * comes back.
     */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable = ResourceUtils.getDrawable(resId)

    @JvmStatic
    fun screenWidth(): Int = ResourceUtils.getScreenWidth()
}
