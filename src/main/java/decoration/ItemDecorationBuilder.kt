/*
 * Builds a RecyclerView divider. create resolves the colour once, setSize stores the height, and
 * build fixes both into a DividerDecoration. Both the space reserved below an item and the band
 * painted there depend on the same hasDivider test.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Builds the divider of a vertical list: a band of the given colour and height (setSize or
 * spacing, in px) below every item but the last.
 */
class ItemDecorationBuilder private constructor(private val color: Int) {

    /**
     * Height in px. It defaults to 0, which reserves no space and paints nothing visible.
     */
    private var size = 0

    fun setSize(px: Int): ItemDecorationBuilder = apply { size = px }

    fun spacing(px: Int): ItemDecorationBuilder = setSize(px)

    fun build(): RecyclerView.ItemDecoration = DividerDecoration(color, size)

    private class DividerDecoration(color: Int, private val size: Int) : RecyclerView.ItemDecoration() {
        private val paint = Paint().apply { this.color = color }

        private fun hasDivider(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
            val position = parent.getChildAdapterPosition(view)
            // Excludes the last adapter item and any view without an adapter position. For
            // example, with 5 items, positions 0 to 3 get a divider.
            return position != RecyclerView.NO_POSITION && position < state.itemCount - 1
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (hasDivider(view, parent, state)) outRect.bottom = size
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                if (!hasDivider(child, parent, state)) continue
                val top = child.bottom.toFloat()
                // Fills the space getItemOffsets reserved: from the child's bottom down by size,
                // across the width inside the list's horizontal padding.
                c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + size, paint)
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context, @ColorRes colorRes: Int): ItemDecorationBuilder =
            ItemDecorationBuilder(ContextCompat.getColor(context, colorRes))
    }
}
