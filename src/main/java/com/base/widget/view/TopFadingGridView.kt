package com.base.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * A grid whose content fades out only at the top edge while scrolled; the bottom edge stays
 * sharp.
 */
class TopFadingGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GridView(context, attrs, defStyleAttr) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    override fun getBottomFadingEdgeStrength(): Float = 0f
}
