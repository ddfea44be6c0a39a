/*
 * A square title-bar button that holds a centered icon and, depending on the variant attribute, a
 * tips dot (variant 1) or a numeric tips badge (variant 2). The init block reads the XML
 * attributes, creates the icon child and inflates the extra tips layout, then sets inflated so
 * that later addView calls, including XML children, are dropped. onMeasure sizes the view and its
 * children through the companion helpers. onLayout then centers the icon and pins the tips view to
 * the icon's top trailing corner, mirroring the position in RTL.
 */
package com.base.widget.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.base.sys.utils.DensityUtils
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds2
import com.galvavik.android.StyleableRes2
import com.widget.ui.view.TipsCountView
import kotlin.math.max
import kotlin.math.min
import libx.android.design.core.abs.AbsImageView
import libx.android.design.core.abs.AbsViewGroup

class TitleButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AbsViewGroup(context, attrs) {
    /**
     * Fixed at construction from the variant attribute; 0 shows only the icon, 1 enables
     * setTipsVisible and 2 enables setTipsCount.
     */
    private val variant: Int
    /**
     * Guards addView. It stays false while the init block inflates the tips layout, so those
     * children attach, and is true afterwards.
     */
    private var inflated = false
    private val iconView: MirrorImageView
    private var tipsView: View? = null
    private var tipsCountView: TipsCountView? = null

    fun setIconResource(resId: Int) {
        iconView.setImageResource(resId)
    }

    /**
     * 设置计数
     *
     * @param count 计数，0为隐藏
     */
    fun setTipsCount(count: Int) {
        // Only variant 2 has a count view, so other variants ignore the call.
        if (variant != 2) {
            return
        }
        // A zero or negative count removes the badge with GONE and leaves its previous number
        // untouched.
        tipsCountView?.visibility = if (count > 0) VISIBLE else GONE
        if (count > 0) {
            tipsCountView?.setTipsCount(count)
        }
    }

    /**
     * 显示提示圆点
     *
     * @param visible 是否显示
     */
    fun setTipsVisible(visible: Boolean) {
        // Only variant 1 inflates the dot; INVISIBLE keeps its measured size when hidden.
        if (variant != 1) {
            return
        }
        tipsView?.visibility = if (visible) VISIBLE else INVISIBLE
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Once inflated is true, new children are dropped silently. addViewInLayout in the init
        // block bypasses this override.
        if (inflated) return
        super.addView(child, index, params)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        inflated = true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val widthMeasured = right - left
        val heightMeasured = bottom - top
        // Decides whether the tips position is mirrored to the left side of the icon.
        val rtl = FragmentUtils.isRtl(context)

        placeIconCentered(iconView, widthMeasured, heightMeasured)

        if (variant == 1) {
            placeTipsView(
                tipsView, iconView, widthMeasured, heightMeasured, DensityUtils.dpToPx(4f), rtl
            )
        } else if (variant == 2) {
            placeTipsCount(
                tipsCountView,
                iconView,
                widthMeasured,
                heightMeasured,
                DensityUtils.dpToPx(4f),
                DensityUtils.dpToPx(8f),
                rtl
            )
        }
    }

    /**
     * Always measures square and never smaller than 32dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val forceWidth = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY
        val forceHeight = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
        val defaultSize: Int = DensityUtils.dpToPx(32f)
        val widthSize: Int =
            if (forceWidth) View.MeasureSpec.getSize(widthMeasureSpec) else defaultSize
        val heightSize: Int =
            if (forceHeight) View.MeasureSpec.getSize(heightMeasureSpec) else defaultSize
        // Uses height only when height alone is EXACTLY, otherwise the smaller side. Width EXACTLY
        // 48dp with unconstrained height gives min(48, 32) = 32dp. Height alone EXACTLY 48dp gives
        // 48dp. An exact 20dp is raised to 32dp.
        val size = max(min(if (forceHeight && !forceWidth) heightSize else widthSize, heightSize), defaultSize)

        // The icon is always measured at exactly 24dp, whatever the button size.
        measureChildSpec(iconView, DensityUtils.dpToPx(24f))

        if (variant == 1) {
            measureChildSpec(tipsView, 0)
        } else if (variant == 2) {
            measureChildSpec(tipsCountView, 0)
        }

        setMeasuredDimension(size, size)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The raw action is handed to DensityUtils before the normal View touch handling.
        DensityUtils.handleTouchAction(this, event.action)
        return super.onTouchEvent(event)
    }

    private class MirrorImageView(
        context: Context, private val mirrored: Boolean,
    ) : AbsImageView(context) {

        init {
            // The icon follows the parent's pressed and enabled state, so state-list drawables
            // react to the button.
            isDuplicateParentStateEnabled = true
        }

        override fun onDraw(canvas: Canvas) {
            if (!mirrored || drawable == null || !FragmentUtils.isRtl(context)) {
                super.onDraw(canvas)
                return
            }
            canvas.save()
            // Flips horizontally around the view center. save/restore keeps the flip from
            // affecting later drawing on the canvas.
            canvas.scale(-1f, 1f, this.width / 2f, this.height / 2f)
            super.onDraw(canvas)
            canvas.restore()
        }
    }

    companion object LayoutHelper {
        // A positive size measures the child exactly at that size, otherwise by its layout params
        private fun measureChildSpec(child: View?, px: Int) {
            if (child == null) return
            // A child without layout params is left unmeasured.
            val lp = child.layoutParams ?: return
            val spec: Int
            val specH: Int
            if (px > 0) {
                spec = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)
                specH = spec
            } else {
                // A parent spec of 0 (UNSPECIFIED, size 0) lets fixed dp sizes in the tips layout
                // come out EXACTLY, while wrap sizes measure unconstrained.
                spec = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
                specH = ViewGroup.getChildMeasureSpec(0, 0, lp.height)
            }
            child.measure(spec, specH)
        }

        private fun placeIconCentered(iconView: ImageView?, width: Int, height: Int) {
            if (iconView == null) return
            val w = iconView.measuredWidth
            val h = iconView.measuredHeight
            val left = (width - w) / 2
            val top = (height - h) / 2
            // Example: width 48 and icon 24 give left 12 and right 36.
            iconView.layout(left, top, (width + w) / 2, (height + h) / 2)
        }

        private fun placeTipsView(
            tipsView: View?,
            icon: ImageView,
            widthMeasured: Int,
            heightMeasured: Int,
            gap: Int,
            rtl: Boolean,
        ) {
            if (tipsView == null) return
            val w = tipsView.measuredWidth
            val h = tipsView.measuredHeight
            val top = icon.top - gap
            // The dot's right edge sits gap past the icon's right edge. With icon right 36, gap 4
            // and w 8, left is 32. In RTL on width 48 it becomes 48 - 32 - 8 = 8, mirroring it to
            // the icon's left.
            var left = icon.right + gap - w
            if (rtl) {
                left = widthMeasured - left - w
            }
            tipsView.layout(left, top, left + w, top + h)
        }

        private fun placeTipsCount(
            tipsCountView: View?, icon: ImageView,
            widthMeasured: Int, heightMeasured: Int, gap: Int, extraOffset: Int,
            rtl: Boolean,
        ) {
            if (tipsCountView == null) return
            val w = tipsCountView.measuredWidth
            val h = tipsCountView.measuredHeight
            val top = icon.top - gap
            // The badge starts extraOffset inside the icon's right edge and grows rightward with
            // the count. In variant 2, clipChildren is false, so a wide badge can draw past the
            // button bounds.
            var left = icon.right - extraOffset
            if (rtl) {
                left = widthMeasured - left - w
            }
            tipsCountView.layout(left, top, left + w, top + h)
        }
    }

    init {
        val iconSrc: Drawable?
        val gravity: Int
        val defaultState: Boolean
        val mirror: Boolean
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, StyleableRes2.TitleButton)
            gravity = attributes.getInt(StyleableRes2.TitleButton_variant, 0)
            defaultState = attributes.getBoolean(StyleableRes2.TitleButton_enabled, true)
            iconSrc = attributes.getDrawable(StyleableRes2.TitleButton_icon)
            mirror = attributes.getBoolean(StyleableRes2.TitleButton_mirrorInRtl, false)
            attributes.recycle()
        } else {
            gravity = 0
            defaultState = true
            iconSrc = null
            mirror = false
        }
        // The value read into gravity is the variant attribute.
        this.variant = gravity
        this.iconView = MirrorImageView(context, mirror)
        addViewInLayout(iconView, -1, generateDefaultLayoutParams(), true)
        if (variant == 1) {
            // Inflating with this as root attaches the tips layout while inflated is still false.
            inflate(context, ResourceIds2.widget_title_button_tips, this)
            this.tipsView = findViewById(ResourceIds.title_button_tips)
        } else if (variant == 2) {
            clipToPadding = false
            clipChildren = false
            inflate(context, ResourceIds2.widget_title_button_tips_count, this)
            this.tipsCountView = findViewById(ResourceIds.title_button_tips_count)
        }
        iconView.setImageDrawable(iconSrc)
        // Set here and not only in onFinishInflate, so a button built in code without XML also
        // rejects extra children.
        inflated = true
        if (!defaultState) {
            isEnabled = false
        }
    }
}
