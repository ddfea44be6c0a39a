/*
 * Null-tolerant helpers for reading and writing TextView and EditText content. Every text write
 * goes through setTextSafe, which ignores a null view and logs any error raised by the view
 * instead of throwing it.
 */
package app.ui

import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.sys.AppLog

object TextViewUtils {

    @JvmStatic
    fun getText(tv: TextView?, trim: Boolean): String {
        // A null view or null text reads as an empty string.
        val content = tv?.text?.toString() ?: ""
        if (trim) {
            return content.trim()
        }
        return content
    }

    @JvmStatic
    fun setText(tv: TextView?, content: CharSequence?) {
        val text = if (content == null) "" else content
        setTextSafe(tv, text)
    }

    @JvmStatic
    fun setTextFromResId(tv: TextView?, @StringRes res: Int) {
        val content = ResourceUtils.getString(res) ?: ""
        setTextSafe(tv, content)
    }

    /** Shows at most [maxLength] characters of [content], ending a cut text with "...". */
    @JvmStatic
    fun setLimitedText(tv: TextView?, content: CharSequence?, maxLength: Int) {
        val text = content ?: ""
        // The ellipsis is added after the cut, so maxLength 5 turns "HelloWorld" into "Hello...",
        // which is eight characters.
        setTextSafe(tv, if (text.length > maxLength) "${text.subSequence(0, maxLength)}..." else text)
    }

    @JvmStatic
    private fun setTextSafe(tv: TextView?, content: CharSequence?) {
        try {
            tv ?: return
            tv.text = content ?: ""
        } catch (t: Throwable) {
            AppLog.error(t)
        }
    }

    @JvmStatic
    fun setTextSize(tv: TextView?, size: Int) {
        // Sizes are taken as sp, and zero or negative sizes leave the view unchanged.
        if (size > 0) {
            tv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
        }
    }

    @JvmStatic
    fun setSelection(et: EditText?, position: Int) {
        // An out-of-range position makes EditText throw, and the error is logged here rather than
        // passed on.
        try {
            et?.run {
                setSelection(position)
            }
        } catch (t: Throwable) {
            AppLog.error(t)
        }

    }

}
