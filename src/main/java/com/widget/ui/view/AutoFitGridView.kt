package com.widget.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * Grid that sits inside a scrolling page: it is as tall as all its rows, so it never scrolls
 * itself.
 */
open class AutoFitGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.gridViewStyle
) : GridView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val expanded = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expanded)
    }
}
