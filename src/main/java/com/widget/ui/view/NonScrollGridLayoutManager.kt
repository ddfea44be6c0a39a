package com.widget.ui.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid layout for lists that sit inside another scrolling parent: it never scrolls itself.
 */
class NonScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false
}
