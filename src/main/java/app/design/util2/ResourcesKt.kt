/*
 * Reads colors, strings and string arrays from resources, using the configured app Context when
 * none is passed. Instead of throwing, it returns 0, an empty string or an empty list when the
 * Context is null or the lookup fails, and logs any caught error.
 */
package app.design.util2

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 设计相关设置，获取对应资源
 */

//获取colors-xml中的颜色值
fun getColor(
    @ColorRes
    colorId: Int,
    context: Context? = DesignConfig.getAppContext()
): Int {
    var color: Int? = null
    if (context != null) {
        try {
            color = ContextCompat.getColor(context, colorId)
        } catch (e: Throwable) {
            DesignLogger.log("safeThrowableDesign", e)
        }
    }
    return color ?: 0
}

//获取string-xml中的值
fun getString(
    @StringRes
    resId: Int,
    context: Context? = DesignConfig.getAppContext()
): String {
    var value: String? = null
    // Ids of 0 or below skip the lookup and return an empty string.
    if (resId > 0) {
        try {
            value = getResources(context)?.getString(resId)
        } catch (e: Throwable) {
            DesignLogger.log("safeThrowableDesign", e)
        }
    }else{
        value = ""
    }
    return value ?: ""
}

//获取arrays-xml中的值
fun getStringArray(@ArrayRes arrayResId: Int, context: Context? = DesignConfig.getAppContext()): List<String> {
    var list: List<String>? = null
    try {
        // The array is copied into a List; a null Context gives null here, which becomes an empty
        // list.
        list = getResources(context)?.getStringArray(arrayResId)?.toList()
    } catch (e: Throwable) {
        DesignLogger.log("safeThrowableDesign", e)
    }
    return list ?: ArrayList()
}

// context 为空时返回 null
fun getResources(context: Context?): Resources? = context?.resources
