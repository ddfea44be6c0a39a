/*
 * Sizes the pager indicator to exactly pageSize pixels per page, whatever width the parent offers.
 */
package com.galvavik.android.main.feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.widget.viewpager.pageindicator.LibxPagerIndicator
import app.math.DensityUtil

class ListBannerPagerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LibxPagerIndicator(context, attrs) {

    private val pageSize = DensityUtil.dpToPx(resources.displayMetrics.density * 18f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 4 pages the measured width is 4 × pageSize; zero pages gives zero width.
        val width = MeasureSpec.makeMeasureSpec(pageSize * pageCount, MeasureSpec.EXACTLY)
        super.onMeasure(width, heightMeasureSpec)
    }
}
