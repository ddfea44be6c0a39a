package itemtouch

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a list or grid: the page starts a drag itself (no long-press drag here, no
 * swipe), hears each step as a move from one position to another, and hears when the dragged
 * item is let go.
 */
class ItemDragCallback(
    private val moveListener: OnItemMoveListener,
    private val clearListener: OnItemClearListener,
) : ItemTouchHelper.Callback() {

    interface OnItemMoveListener {
        fun onMove(fromPosition: Int, toPosition: Int)
    }

    interface OnItemClearListener {
        fun onItemClear(vh: RecyclerView.ViewHolder?)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid moves its cells in all four directions, a list only up and down.
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        moveListener.onMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        clearListener.onItemClear(viewHolder)
    }
}
