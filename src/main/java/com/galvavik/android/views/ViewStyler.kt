package com.galvavik.android.views

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Text colouring: a text in a gradient of colours (left to right, across the text's width or a
 * given width) or in one colour.
 */
object ViewStyler {

    /**
     * Paints the view's text with [colors] from left to right over [width] pixels, or over the
     * width of [text] (the text the view shows) when [width] is 0. Fewer than two colours paint
     * one colour. The view's text is left as it is.
     */
    fun setGradientText(view: TextView?, text: String?, colors: IntArray, width: Int = 0) {
        view ?: return
        if (colors.isEmpty()) return
        if (colors.size == 1) {
            setTextColor(view, colors[0])
            return
        }
        val span = if (width > 0) width.toFloat() else view.paint.measureText(text.orEmpty())
        view.paint.shader = LinearGradient(0f, 0f, span.coerceAtLeast(1f), 0f, colors, null, Shader.TileMode.CLAMP)
        view.invalidate()
    }

    fun applyGradientText(view: TextView?, text: String?, colors: IntArray, width: Int = 0) =
        setGradientText(view, text, colors, width)

    fun applyGradient(view: TextView?, text: String?, colors: IntArray) = setGradientText(view, text, colors)

    fun applyGradientWithRadius(view: TextView?, text: String?, colors: IntArray, width: Int) =
        setGradientText(view, text, colors, width)

    fun applyStyle(view: TextView?, text: String?, colors: IntArray) = setGradientText(view, text, colors)

    /** One colour: drops any gradient. */
    fun setTextColor(view: TextView?, colorId: Int) {
        view ?: return
        view.paint.shader = null
        view.setTextColor(colorId)
        view.invalidate()
    }

    fun applyTextColor(view: TextView?, color: Int) = setTextColor(view, color)

    fun applySolidColor(view: TextView?, color: Int) = setTextColor(view, color)

    fun applyTabTextStyle(view: TextView?, color: Int) = setTextColor(view, color)

    /** One colour given as text, e.g. "#FFFFFF"; a colour that does not parse is ignored. */
    fun applyTextStyle(view: TextView?, color: String?) {
        val parsed = try {
            Color.parseColor(color?.trim())
        } catch (e: RuntimeException) {
            return
        }
        setTextColor(view, parsed)
    }

    /**
     * Shows [preText] then [actionText] in the view's own colour, the action text clickable, for
     * when its gradient can't be drawn.
     */
    fun setFallbackText(view: TextView?, preText: String?, actionText: String?, action: Runnable) {
        view ?: return
        val pre = preText.orEmpty()
        val act = actionText.orEmpty()
        val builder = SpannableStringBuilder(pre).append(act)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = action.run()
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, pre.length, pre.length + act.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.paint.shader = null
        view.text = builder
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    fun applyActionText(view: TextView?, preText: String?, actionText: String?, action: Runnable) =
        setFallbackText(view, preText, actionText, action)
}
