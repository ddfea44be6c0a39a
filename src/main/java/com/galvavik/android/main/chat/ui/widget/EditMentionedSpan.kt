/*
 * Styles a mention in the chat input with a mention font and color, while the span keeps the
 * mentioned user it belongs to. The font is loaded once for each span. If loading fails, the error
 * is logged and only the color is applied.
 */
package com.galvavik.android.main.chat.ui.widget

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import font.FontRes
import androidx.core.content.res.ResourcesCompat
import app.config.AppContext
import app.mention.MentionedUser
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.StringIds
import libx.android.common.CommonLog

/**
 * 聊天输入提及span
 */
class EditMentionedSpan(
    val mentionedUser: MentionedUser,
    private val lineHeight: Int
) : TypefaceSpan("") {

    private val font: Typeface? = try {
        ResourcesCompat.getFont(AppContext.getApplication()!!, FontRes.mentionFont)
    } catch (e: Throwable) {
        CommonLog.e("safeThrowable", e)
        null
    }
    private val textColor: Int = ResourceUtils.getColor(StringIds.mentionTextColor)

    private fun applyTypeface(paint: Paint, tf: Typeface) {
        val oldStyle: Int = paint.typeface?.style ?: 0

        // Style bits that the old typeface had but the new one lacks are imitated. Example: an old
        // BOLD_ITALIC style (3) with a NORMAL font gives fake = 3, so both fake bold and the skew
        // are set.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.setFakeBoldText(true)
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf

    }

    override fun updateDrawState(tp: TextPaint) {
        if (font != null) {
            applyTypeface(tp, font)
        }
        // Clearing the shader lets the plain mention color show instead of any shader already on
        // the paint.
        tp.shader = null
        tp.color = textColor
    }

    /**
     * Measuring only applies the font, since color does not change text size.
     */
    override fun updateMeasureState(paint: TextPaint) {
        if (font != null) {
            applyTypeface(paint, font)
        }
    }
}
