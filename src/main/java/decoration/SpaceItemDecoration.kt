package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * [space] px between neighbouring items along the list: below each item of a vertical list, after
 * each item of a horizontal one (on the left in a right-to-left layout). The last item gets none.
 */
class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        when {
            !horizontal -> outRect.bottom = space
            parent.layoutDirection == View.LAYOUT_DIRECTION_RTL -> outRect.left = space
            else -> outRect.right = space
        }
    }
}
