/*
 * Appends a user's name to a caller's SpannableStringBuilder as a tappable mention drawn with a
 * brand-colour gradient and no underline. appendMention adds the text plus a trailing space and
 * covers only the name with a GradientTextSpan and a MentionClickSpan. It returns the offset where
 * the next append should start.
 */
package com.galvavik.android.room.msg.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.ArrayMap
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class MentionSpanBuilder(context: Context, drawablePool: ArrayMap<String, Drawable>?) {

    private val builder = SpannableStringBuilder()
    private val drawablePool = drawablePool ?: ArrayMap<String, Drawable>()

    fun appendMention(
        span: SpannableStringBuilder,
        startIndex: Int,
        name: String,
        uid: Long,
        lineHeight: Int,
        needAt: Boolean,
        click: (Long) -> Unit
    ): Int {
        // An empty name appends nothing and returns startIndex unchanged.
        if (TextUtils.isEmpty(name)) {
            return startIndex
        }
        // When uid is the current user's own uid, the localized youMention string is shown instead
        // of the given name.
        var displayName = if (GalvavikConfigSp.uid == uid) {
            ResourceUtils.getString(R.string.youMention)
        } else {
            name
        }

        var newName = if (needAt) {
            "@$displayName"
        } else {
            displayName
        }
        //需要加个空格给 span
        span.append(newName)
        span.append(" ")//占位

        // Spans start at startIndex, so it must equal the span's length before the append. For
        // example, length 5 with name Ann and needAt gives @Ann over 5 to 9 and the space at 9,
        // and the method returns 10.
        span.setSpan(
            GradientTextSpan(
                ResourceUtils.getColor(R.color.color_brand_e),
                ResourceUtils.getColor(R.color.color_ABF806FE),
                lineHeight
            ),
            startIndex, startIndex + newName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        span.setSpan(
            MentionClickSpan(click, uid), startIndex, startIndex + newName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span.length
    }

    private class MentionClickSpan(
        private val click: (Long) -> Unit,
        private val uid: Long
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            click?.invoke(uid)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            /*
             * 指定特殊显示效果
             */

            // 取消下划线
            ds.isUnderlineText = false
        }
    }

    private companion object
}
