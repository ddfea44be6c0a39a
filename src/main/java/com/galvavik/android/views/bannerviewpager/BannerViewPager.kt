package com.galvavik.android.views.bannerviewpager

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * A banner: its pages in a ViewPager2 and, below them, an indicator with one slider per page.
 * It is set up through the chained setters and shown by [create] with the banners.
 */
class BannerViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val viewPager = ViewPager2(context)
    private val indicator = IndicatorView(context)
    private var bannerAdapter: BannerPagerAdapter<*>? = null
    private var startPosition = 0
    // Pages turn only when swiped or set; the banner keeps whether it was asked to turn them itself.
    private var autoPlay = false
    private var indicatorVisibility = View.VISIBLE

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.current = position
            }
        })
    }

    /** The banners last given to [create]. */
    val data: List<Any?>
        get() = bannerAdapter?.data.orEmpty()

    fun setAdapter(adapter: BannerPagerAdapter<*>): BannerViewPager = apply {
        bannerAdapter = adapter
        viewPager.adapter = adapter
    }

    /** 0 draws round dots; any other style draws rounded bars. */
    fun setIndicatorStyle(style: Int): BannerViewPager = apply { indicator.style = style; indicator.invalidate() }

    /** The slider moves from page to page at once in every mode. */
    fun setIndicatorSlideMode(mode: Int): BannerViewPager = apply { indicator.slideMode = mode }

    /** 0 centers the indicator, 1 puts it at the start edge and 2 at the end edge. */
    fun setIndicatorGravity(gravity: Int): BannerViewPager = apply {
        val horizontal = when (gravity) {
            1 -> Gravity.START
            2 -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        (indicator.layoutParams as LayoutParams).gravity = Gravity.BOTTOM or horizontal
        indicator.requestLayout()
    }

    fun setIndicatorSliderGap(gap: Int): BannerViewPager = apply { indicator.gap = gap; indicator.requestLayout() }

    fun setIndicatorSliderColor(normalColor: Int, checkedColor: Int): BannerViewPager = apply {
        indicator.normalColor = normalColor
        indicator.checkedColor = checkedColor
        indicator.invalidate()
    }

    fun setIndicatorSliderWidth(normalWidth: Int, checkedWidth: Int): BannerViewPager = apply {
        indicator.normalWidth = normalWidth
        indicator.checkedWidth = checkedWidth
        indicator.requestLayout()
    }

    fun setRtlMode(rtl: Boolean): BannerViewPager = apply {
        val direction = if (rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        viewPager.layoutDirection = direction
        indicator.layoutDirection = direction
    }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager = apply {
        viewPager.registerOnPageChangeCallback(callback)
    }

    fun setOffscreenPageLimit(limit: Int): BannerViewPager = apply { viewPager.offscreenPageLimit = limit }

    /** The gap between two pages. */
    fun setPageMargin(margin: Int): BannerViewPager = apply {
        viewPager.setPageTransformer(androidx.viewpager2.widget.MarginPageTransformer(margin))
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager = apply { this.autoPlay = autoPlay }

    /** The page that [create] shows first. */
    fun setStartPosition(position: Int): BannerViewPager = apply { startPosition = position }

    /** [pageMargin] between the pages, and [revealWidth] of each neighbouring page showing at the edges. */
    fun setPadding(pageMargin: Int, revealWidth: Int): BannerViewPager = apply {
        setPageMargin(pageMargin)
        (viewPager.getChildAt(0) as? androidx.recyclerview.widget.RecyclerView)?.apply {
            setPadding(revealWidth + pageMargin, 0, revealWidth + pageMargin, 0)
            clipToPadding = false
        }
    }

    /** The indicator's margins inside the banner. */
    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int): BannerViewPager = apply {
        (indicator.layoutParams as LayoutParams).setMargins(left, top, right, bottom)
        indicator.requestLayout()
    }

    fun setIndicatorHeight(height: Int): BannerViewPager = apply { indicator.sliderHeight = height; indicator.requestLayout() }

    /** The indicator stays hidden with View.GONE, whatever the number of banners. */
    fun setIndicatorVisibility(visibility: Int): BannerViewPager = apply { indicatorVisibility = visibility; indicator.visibility = visibility }

    fun setCurrentItem(item: Int, smoothScroll: Boolean = true) {
        viewPager.setCurrentItem(item, smoothScroll)
    }

    /** Shows [list] from the start position (the first banner unless set); the indicator is hidden for a single banner. */
    @Suppress("UNCHECKED_CAST")
    fun create(list: List<*>?) {
        (bannerAdapter as? BannerPagerAdapter<Any?>)?.setData(list as List<Any?>?)
        indicator.count = list?.size ?: 0
        indicator.current = startPosition
        indicator.visibility = if (indicator.count > 1 && indicatorVisibility == View.VISIBLE) View.VISIBLE else View.GONE
        viewPager.setCurrentItem(startPosition, false)
    }

    /** One slider per page; the current page's slider is wider and in the checked colour. */
    private class IndicatorView(context: Context) : View(context) {
        private val density = context.resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rect = RectF()

        var style = 0
        var slideMode = 0
        var gap = (4 * density).toInt()
        var normalWidth = (6 * density).toInt()
        var checkedWidth = (6 * density).toInt()
        var sliderHeight = (6 * density).toInt()
        var normalColor = Color.parseColor("#80FFFFFF")
        var checkedColor = Color.WHITE
        var count = 0
            set(value) { field = value; requestLayout() }
        var current = 0
            set(value) { field = value; invalidate() }

        init {
            val margin = (8 * density).toInt()
            setPadding(margin, margin, margin, margin)
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val width = if (count <= 0) 0 else (count - 1) * (normalWidth + gap) + maxOf(normalWidth, checkedWidth)
            setMeasuredDimension(width + paddingLeft + paddingRight, sliderHeight + paddingTop + paddingBottom)
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val rtl = layoutDirection == LAYOUT_DIRECTION_RTL
            var x = paddingLeft.toFloat()
            val top = paddingTop.toFloat()
            for (i in 0 until count) {
                val index = if (rtl) count - 1 - i else i
                val w = if (index == current) checkedWidth else normalWidth
                paint.color = if (index == current) checkedColor else normalColor
                rect.set(x, top, x + w, top + sliderHeight)
                val radius = if (style == 0) sliderHeight / 2f else sliderHeight / 4f
                canvas.drawRoundRect(rect, radius, radius, paint)
                x += w + gap
            }
        }
    }
}
