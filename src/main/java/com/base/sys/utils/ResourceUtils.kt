/*
 * Reaches the app's resources through the context that DesignConfig holds, so every lookup needs
 * that context to be set first. Most methods are aliases of getString, formatString, getColor,
 * getDrawable, dpToFloat and dpToPx. The string, colour, integer and dimension-resource lookups
 * catch every failure, an unset context included, and give an empty text or 0. getDrawable, the dp
 * and sp conversions and the screen sizes let failures propagate.
 */
package com.base.sys.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import app.design.util2.DesignConfig

/**
 * Reads the app's resources (strings, colours, drawables, dimensions) through the application
 * context that the app hands to DesignConfig at start, and converts dp to pixels with the real
 * display density. A lookup that fails gives an empty string, colour 0 or a null drawable.
 */
object ResourceUtils {

    /**
     * Throws instead of returning null, so any caller below that does not catch fails at once if
     * the context has not been set.
     */
    @JvmStatic
    fun getContext(): Context = DesignConfig.getAppContext()
        ?: throw IllegalStateException("The application context is not set yet")

    @JvmStatic
    fun context(): Context = getContext()

    @JvmStatic
    fun getAppContext(): Context = getContext()

    @JvmStatic
    fun getResources(): Resources = getContext().resources

    @JvmStatic
    fun appResources(): Resources = getResources()

    @JvmStatic
    fun resources(): Resources = getResources()

    // strings

    @JvmStatic
    fun getString(resId: Int): String = try {
        // Id 0 is never a valid resource id, so it gives the empty text without a lookup. A
        // missing id throws Resources.NotFoundException, which the catch also turns into the empty
        // text.
        if (resId == 0) "" else getResources().getString(resId)
    } catch (e: Throwable) {
        ""
    }

    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun string(resId: Int): String = getString(resId)

    /**
     * With no arguments the text is read unformatted, so a literal percent sign in it stays as
     * written. With arguments it goes through formatString.
     */
    @JvmStatic
    fun resourceString(resId: Int, vararg args: Any?): String =
        if (args.isEmpty()) getString(resId) else formatString(resId, *args)

    @JvmStatic
    fun resString(resId: Int): String = getString(resId)

    @JvmStatic
    fun getResString(resId: Int): String = getString(resId)

    @JvmStatic
    fun resolveString(resId: Int): String = getString(resId)

    @JvmStatic
    fun safeString(resId: Int): String = getString(resId)

    @JvmStatic
    fun getStringByResId(resId: Int): String = getString(resId)

    @JvmStatic
    fun c(resId: Int): String = getString(resId)

    @JvmStatic
    fun formatString(resId: Int, vararg args: Any?): String = try {
        // There is no id 0 shortcut here: id 0 makes Resources throw, and the catch gives the
        // empty text. A placeholder with no matching argument ends the same way.
        getResources().getString(resId, *args)
    } catch (e: Throwable) {
        ""
    }

    @JvmStatic
    fun formatResourceString(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun resourceStringFormat(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun resourceFormatString(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun resourceFormat(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun getFormatString(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun getStringFormat(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun getStringWithArg(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun getStringWithArgs(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun getFormattedString(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun stringFormat(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    @JvmStatic
    fun format(resId: Int, vararg args: Any?): String = formatString(resId, *args)

    /** Fills a format text's placeholders; a text that does not fit its arguments stays as it is. */
    @JvmStatic
    fun format(text: String, vararg args: Any?): String = try {
        // Uses the default locale for digits. For example, format("%d items", 3) gives "3 items",
        // while format("%d items") has no argument for %d and returns the text unchanged.
        String.format(text, *args)
    } catch (e: Throwable) {
        text
    }

    // colours, drawables, numbers

    @JvmStatic
    fun getColor(resId: Int): Int = try {
        // A missing id or an unset context gives 0, which as an ARGB colour is fully transparent.
        ContextCompat.getColor(getContext(), resId)
    } catch (e: Throwable) {
        0
    }

    @JvmStatic
    fun color(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun resourceColor(resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getResColor(resId: Int): Int = getColor(resId)

    /** The drawable of an id; an id that names none throws Resources.NotFoundException. */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable = ContextCompat.getDrawable(getContext(), resId)
        ?: throw Resources.NotFoundException("Drawable $resId")

    @JvmStatic
    fun drawable(resId: Int): Drawable = getDrawable(resId)

    @JvmStatic
    fun resourceDrawable(resId: Int): Drawable = getDrawable(resId)

    @JvmStatic
    fun getInteger(resId: Int): Int = try {
        getResources().getInteger(resId)
    } catch (e: Throwable) {
        0
    }

    @JvmStatic
    fun dimenToPx(resId: Int): Int = try {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a nonzero size;
        // any failure gives 0.
        getResources().getDimensionPixelSize(resId)
    } catch (e: Throwable) {
        0
    }

    // dp and sp to pixels, rounded to the nearest pixel for the Int forms

    @JvmStatic
    fun dpToFloat(dp: Float): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, getResources().displayMetrics
    )

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dpToFloat(dp)

    @JvmStatic
    fun floatDpToPx(dp: Float): Float = dpToFloat(dp)

    @JvmStatic
    fun dpFloat(dp: Float): Float = dpToFloat(dp)

    @JvmStatic
    fun dpF(dp: Float): Float = dpToFloat(dp)

    /**
     * Math.round rounds halves up. At density 2.625, 1 dp is 2.625 px and becomes 3, 0.5 dp is
     * 1.3125 px and becomes 1, and -0.5 dp becomes -1.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dpToFloat(dp))

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPx(dp.toFloat())

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    /**
     * sp also scales with the user's font size setting, so the same number can give more pixels
     * than dpToPx.
     */
    @JvmStatic
    fun spToPx(sp: Float): Int = Math.round(
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().displayMetrics)
    )

    // the display

    @JvmStatic
    fun getScreenWidth(): Int = getResources().displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = getResources().displayMetrics.heightPixels

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()
}
