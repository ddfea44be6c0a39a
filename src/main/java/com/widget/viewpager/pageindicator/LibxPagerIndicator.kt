/*
 * Draws one dot per page of a ViewPager and keeps the solid dot in step through three listeners:
 * page selection, adapter replacement and adapter data changes. setupWithViewPager detaches from
 * any earlier pager and then runs watchAdapter, which is also the adapter-change path. Every
 * change ends in onPagesChanged, which clamps the selection and requests a new measure and draw.
 */
package com.widget.viewpager.pageindicator

import android.content.Context
import android.database.DataSetObserver
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots, one per page of the attached pager, with the current page's dot solid. It
 * follows the pager's adapter, including one set after attaching, and its data changes.
 */
open class LibxPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Dot diameter and gap are both 6 dp, converted once with the display density.
     */
    private val dotSize = 6f * resources.displayMetrics.density
    private val dotGap = 6f * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewPager: ViewPager? = null
    private var adapter: PagerAdapter? = null
    /**
     * Index of the solid dot, kept within 0 to pageCount-1, or 0 when there are no pages.
     */
    private var selected = 0

    /** The number of pages, 0 while no pager or adapter is attached. */
    val pageCount: Int
        get() = adapter?.count ?: 0

    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() {
            onPagesChanged()
        }
    }

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selected = position
            invalidate()
        }
    }

    /**
     * Fires when the pager gets a new adapter, so the data observer moves to that adapter.
     */
    private val adapterListener = ViewPager.OnAdapterChangeListener { _, _, newAdapter ->
        watchAdapter(newAdapter)
    }

    fun setupWithViewPager(pager: ViewPager?) {
        viewPager?.let {
            it.removeOnPageChangeListener(pageListener)
            it.removeOnAdapterChangeListener(adapterListener)
        }
        viewPager = pager
        pager?.addOnPageChangeListener(pageListener)
        pager?.addOnAdapterChangeListener(adapterListener)
        selected = pager?.currentItem ?: 0
        watchAdapter(pager?.adapter)
    }

    private fun watchAdapter(newAdapter: PagerAdapter?) {
        // The old adapter is unregistered before it is replaced, so its changes stop redrawing
        // this view.
        adapter?.unregisterDataSetObserver(dataObserver)
        adapter = newAdapter
        selected = viewPager?.currentItem ?: 0
        newAdapter?.registerDataSetObserver(dataObserver)
        onPagesChanged()
    }

    private fun onPagesChanged() {
        // maxOf keeps the range valid with no pages: a count of 0 gives 0..0. With 3 pages and
        // selected 5, the selection becomes 2.
        selected = selected.coerceIn(0, maxOf(pageCount - 1, 0))
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = pageCount
        // Example: 4 pages at density 2 need 4*12 + 3*12 = 84 px plus padding, and resolveSize
        // caps this at the parent's limit.
        val wanted = if (count == 0) 0 else (count * dotSize + (count - 1) * dotGap).toInt()
        setMeasuredDimension(
            resolveSize(wanted + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dotSize.toInt() + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = pageCount
        if (count == 0) return
        val rowWidth = count * dotSize + (count - 1) * dotGap
        // The first dot's centre is placed so the row is centred across the view's whole width.
        var cx = (width - rowWidth) / 2f + dotSize / 2f
        val cy = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == selected) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF)
            canvas.drawCircle(cx, cy, dotSize / 2f, paint)
            cx += dotSize + dotGap
        }
    }
}
