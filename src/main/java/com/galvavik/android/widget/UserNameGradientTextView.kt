/*
 * Colors a user name either with a flat text color or with a horizontal LinearGradient set as the
 * shader of the text paint. The choice depends on relation status, the rich-nick flag and the VIP
 * level. The public setters only record the color list and mark the view dirty. onDraw rebuilds
 * the shader lazily on the next frame with a nonzero size, or when the size changes. A nested
 * Shimmer helper is stopped on every style change, on detach and when the view stops being
 * visible.
 */
package com.galvavik.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.ViewCompat
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.RelationChecker
import com.galvavik.android.StringIds
import com.galvavik.android.setting.justpay.model.UserVipInfo
import com.widget.ui.textview.MicoTextView

class UserNameGradientTextView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    MicoTextView(context, attrs) {
    private var viewWidth = 0
    private var viewHeight = 0
    // Set whenever the colors or the size change, and cleared by onDraw, so updateShader runs once
    // per change instead of on every frame.
    private var dirty: Boolean = false
    private var shimmingColor: Int? = null
    private var shimmer: Shimmer? = null
    private var gradientShader: LinearGradient? = null
    private var colors: List<Int> = listOf()

    init {
        // A hardware layer gives the view its own buffer, which the SRC_ATOP shimmer paint blends
        // against. It is skipped in edit mode so the layout preview still renders.
        if (!isInEditMode) {
            setLayerType(LAYER_TYPE_HARDWARE, null)
        }
    }

    /**
     * 根据VIP等级设置用户昵称样式
     *
     * @param color 默认昵称字体颜色
     */
    fun setVipNameStyle(
        uid: Long?,
        vipInfo: UserVipInfo?,
        @ColorRes color: Int = StringIds.defaultNameColor,
        light: Boolean = true
    ) {
        applyNameStyle(uid, vipInfo?.vipLevel, vipInfo?.hasRichColorfulNick, color, light)
    }

    fun setShimmerColors(colorList: List<Int>, shimmeringColor: Int) {
        shimmer?.stop()
        shimmingColor = shimmeringColor
        setTextColor(Color.WHITE)
        colors = colorList
        dirty = true

        if (shimmer == null) {
            shimmer = Shimmer()
        }
        invalidate()
    }

    fun applyNameStyle(
        uid: Long?,
        vipLevel: Int?,
        hasRichColorfulNick: Boolean?,
        @ColorRes color: Int = StringIds.defaultNameColor,
        light: Boolean = true
    ) {
        // A null uid returns before anything is reset, so the previous style stays in place.
        if (uid == null) return
        shimmer?.stop()
        shimmingColor = null
        colors = listOf()

        // The branches are checked in order: relation beats rich nick, and rich nick beats VIP.
        // For example, no relation, no rich nick and a null or 0 vipLevel give a flat color from
        // the color resource and an empty list, which clears the shader on the next draw.
        if (RelationChecker.isRelated(uid)) {
            val rc = RelationChecker
            colors = listOf(rc.startColor(), rc.endColor())
        } else if (hasRichColorfulNick == true) {
            if (light) shimmingColor = ResourceUtils.getColor(StringIds.richNickShimmerColor)
            setTextColor(Color.WHITE)
            colors = listOf(
                ResourceUtils.getColor(StringIds.richNickGradientStart),
                ResourceUtils.getColor(StringIds.richNickGradientCenter),
                ResourceUtils.getColor(StringIds.richNickGradientEnd)
            )
        } else if ((vipLevel ?: 0) <= 0) {
            setTextColor(ResourceUtils.getColor(color))
        } else {
            setTextColor(Color.WHITE)
            colors = listOf(
                ResourceUtils.getColor(StringIds.vipNameGradientStart),
                ResourceUtils.getColor(StringIds.vipNameGradientEnd)
            )
        }
        dirty = true

        if (shimmer == null) {
            shimmer = Shimmer()
        }
        invalidate()
    }

    /** The width in pixels that text takes in this view's paint. */
    fun measureTextWidth(text: String?): Float = paint.measureText(text ?: "")

    fun clearGradient() {
        shimmingColor = null
        colors = listOf()
        gradientShader = null
        dirty = true
        shimmer?.apply {
            stop()
        }
        invalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        shimmer?.stop()
    }

    override fun onDraw(canvas: Canvas) {
        try {
            val width = width
            val height = height
            // A zero size skips all drawing, including super.onDraw, and leaves dirty unchanged,
            // so the shader is built once layout gives the view a size.
            if (width <= 0 || height <= 0) {
                return
            } else if (viewWidth != width || viewHeight != height) {
                viewWidth = width
                viewHeight = height

                dirty = true
            }

            if (dirty) {
                updateShader(width, height)
                dirty = false
            }

            super.onDraw(canvas)
            shimmer?.draw(canvas, width, height)
        } catch (e: Exception) {
            super.onDraw(canvas)
            e.printStackTrace()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            shimmer?.stop()
        }
    }

    private fun updateShader(width: Int, height: Int) {
        if (colors.isEmpty()) {
            paint.shader = null
        } else {
            // In a right-to-left layout the list is reversed so that the first color sits at the
            // edge where the text starts. For example, [A, B] becomes [B, A] across the span from
            // 0 to width.
            val reversed = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
            val colorsToUse = if (reversed) colors.reversed() else colors
            val colorsInt = colorsToUse.toIntArray()
            val centerY = height / 2f
            // Null positions spread the colors evenly, and CLAMP extends the end colors past the
            // edges. Because the line runs through the vertical center, the color changes only
            // along x.
            gradientShader =
                    LinearGradient(
                            0f,
                            centerY,
                            width.toFloat(),
                            centerY,
                            colorsInt,
                            null,
                            Shader.TileMode.CLAMP
                    )
            paint.shader = gradientShader
        }
    }

    // Holds a gradient, a horizontal offset and an animator for a highlight drawn over the text.
    // stop() cancels any animator and restores the 3000 ms duration.
    private inner class Shimmer {
        private var gradient: LinearGradient? = null
        private var offset = 0f
        private var animator: ValueAnimator? = null
        /**
         * SRC_ATOP draws only where pixels already exist, which keeps the highlight inside the
         * glyphs.
         */
        private val paint: Paint =
            Paint(Paint.ANTI_ALIAS_FLAG).also { it.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP) }
        private val clipRect = Rect()
        private val matrix = Matrix()
        private var duration = 3000L

        fun draw(canvas: Canvas, width: Int, height: Int) {
            gradient?.let {
                clipRect.set(0, 0, width, height)
                matrix.reset()
                matrix.setTranslate(offset, 0f)
                it.setLocalMatrix(matrix)

                canvas.drawRect(clipRect, paint)
            }
        }

        fun stop() {
            animator?.run {
                // Finish shimmer animation
                cancel()
            }
            animator = null
            duration = 3000L
        }
    }
}
