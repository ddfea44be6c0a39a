package com.base.widget.main.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a grid of [spanCount] equal columns: [setHorizontalSpacing] between columns,
 * [setVerticalSpacing] between rows and [setEdgeSpacing] around the grid. Each column gives up
 * the same width, so the cells stay equal. Mirrored in a right-to-left layout.
 */
class GridSpacingItemDecoration(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    private var horizontalSpacing = 0
    private var verticalSpacing = 0
    private var edgeSpacing = 0

    fun setHorizontalSpacing(px: Int): GridSpacingItemDecoration = apply { horizontalSpacing = px }

    fun setVerticalSpacing(px: Int): GridSpacingItemDecoration = apply { verticalSpacing = px }

    fun setEdgeSpacing(px: Int): GridSpacingItemDecoration = apply { edgeSpacing = px }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) return
        val column = position % spanCount
        val row = position / spanCount
        val lastRow = (state.itemCount - 1) / spanCount
        // Example: 3 columns, edge 12 and spacing 12 give each cell 16 px of offsets in total:
        // 12+4, 8+8 and 4+12.
        val perItem = (2 * edgeSpacing + (spanCount - 1) * horizontalSpacing) / spanCount
        val start = edgeSpacing + column * (horizontalSpacing - perItem)
        val end = perItem - start
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = end
            outRect.right = start
        } else {
            outRect.left = start
            outRect.right = end
        }
        outRect.top = if (row == 0) edgeSpacing else verticalSpacing
        outRect.bottom = if (row == lastRow) edgeSpacing else 0
    }
}
