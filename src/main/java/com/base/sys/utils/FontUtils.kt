package com.base.sys.utils

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

/**
 * Sets a font resource on a text view; a font that cannot be loaded leaves the typeface as it is.
 */
object FontUtils {

    @JvmStatic
    fun setFont(textView: TextView?, fontRes: Int) {
        textView ?: return
        try {
            ResourcesCompat.getFont(textView.context, fontRes)?.let { textView.typeface = it }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}

object TypefaceUtil {

    @JvmStatic
    fun setTypeface(textView: TextView?, fontRes: Int) = FontUtils.setFont(textView, fontRes)
}

fun TextView.applyFont(fontRes: Int) = FontUtils.setFont(this, fontRes)
