/*
 * Applies styling spans to a SpannableStringBuilder in place for chat text. The spans are colored
 * keyword highlights, a drawable placed over a placeholder substring, and a colored segment that
 * can also be bold and clickable. Each function finds its target by searching the builder's
 * current content, so the text must be in the builder before a span is applied. None of the
 * functions changes the characters themselves, and no state is kept between calls.
 */
package com.galvavik.android.main.chat.utils

import font.FontRes
import span.CenteredImageSpan
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import app.design.util.getDrawableSafe
import dimens.dpToPxInt
import colorutil.getColor
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.StringIds
import com.galvavik.android.widget.CustomTypefaceSpan
import libx.android.common.CommonLog

object SpannableHelper {

    /**
     * 高亮一组关键字的所有出现位置，默认区分大小写
     */
    fun highlightKeywords(
        spannable: SpannableStringBuilder,
        keywords: List<String>,
        @ColorRes colorId: Int,
        ignoreCase: Boolean = false
    ) {
        if(keywords.isNotEmpty()){
            for (keyword in keywords) {
                // 空关键字没有可高亮的内容，且会导致死循环
                if (keyword.isEmpty()) continue
                // The search resumes at the end of the previous match, so matches never overlap.
                // With keyword "aa", the text "aaaa" gets spans at 0..2 and 2..4, while "aaa" gets
                // only 0..2.
                var indexOfkeyword = spannable.indexOf(keyword, 0,ignoreCase)
                while (indexOfkeyword >= 0) {
                    val end = indexOfkeyword + keyword.length
                    // A new span object is made for each match because a single span instance can
                    // be attached to only one range; setting it again would move it.
                    spannable.setSpan(
                        ForegroundColorSpan(getColor(colorId)),
                        indexOfkeyword,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    indexOfkeyword = spannable.indexOf(keyword, end, ignoreCase)
                }
            }
        }
    }

    fun addIconPlaceholder(
        sb: SpannableStringBuilder,
        placeholder: String,
        @DrawableRes iconRes: Int,
        iconSizeDp: Float
    ) {
        // Only the first occurrence of the placeholder gets the icon. If the placeholder is absent
        // or the drawable can't be loaded, the builder is left untouched.
        val index = sb.indexOf(placeholder)
        if (index >= 0) {
            getDrawableSafe(iconRes)?.let { d ->
                val sizePx = iconSizeDp.dpToPxInt()
                // Drawables start with empty bounds, so this gives the icon a square size of
                // iconSizeDp converted to pixels.
                d.setBounds(0, 0, sizePx, sizePx)
                
                val span = CenteredImageSpan(d)
                
                sb.setSpan(span, index, index + placeholder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    fun setClickableSpan(
        sb: SpannableStringBuilder,
        colorStr: String,
        textView: TextView,
        isBold: Boolean = false,
        clickAction: (() -> Unit)? = null
    ) {
        // An empty target would match at index 0 with zero length, so it is rejected before any
        // span is set.
        if (colorStr.isEmpty()) {
            return
        }
        // Only the first occurrence of colorStr is styled. The value of end is computed before the
        // -1 check but is used only when a match exists.
        val swipIndex = sb.indexOf(colorStr)
        val end = swipIndex + colorStr.length

        if (swipIndex != -1) {
            if (isBold) {
                var boldTypeface: Typeface? = null
                // If loading the font fails, the error is logged and only the bold styling is
                // skipped; color and click handling still apply.
                try {
                    boldTypeface = ResourcesCompat.getFont(textView.context, FontRes.bold)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                }
                if (boldTypeface != null) {
                    sb.setSpan(
                        CustomTypefaceSpan(boldTypeface!!),
                        swipIndex,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // The color comes from its own span, so the segment is colored whether or not a click
            // action is given.
            sb.setSpan(
                ForegroundColorSpan(ResourceUtils.getColor(StringIds.clickableTextColor)),
                swipIndex,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Without clickAction the segment is colored, and possibly bold, but not clickable.
            if (clickAction != null) {
                sb.setSpan(
                    ClickableCallbackSpan(clickAction),
                    swipIndex,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private class ClickableCallbackSpan(val action: () -> Unit) : ClickableSpan() {
        override fun onClick(widget: View) {
            action.invoke()
        }

        /**
         * This does not call super, so the default link color and underline are not applied. The
         * text keeps the color from the ForegroundColorSpan and shows no underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

}
