/*
 * Sends each intercepted touch to one GestureDetector and maps a tap or long press to the
 * ViewHolder of the child under the finger. Subclasses receive that holder through onItemClick and
 * onItemLongClick. Interception always returns false, so the list keeps handling scrolling itself.
 */
package itemtouch

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which item of a RecyclerView was tapped or long-pressed. Touches outside any item are
 * ignored; the touch stream itself is left to the list.
 */
abstract class ItemClickTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            holderAt(e)?.let { onItemClick(it) }
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            holderAt(e)?.let { onItemLongClick(it) }
        }
    })

    private fun holderAt(e: MotionEvent): RecyclerView.ViewHolder? {
        // The event's x and y are relative to the RecyclerView, and a touch on padding or in a gap
        // between children gives null, so no callback fires.
        val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return null
        return recyclerView.getChildViewHolder(child)
    }

    abstract fun onItemClick(viewHolder: RecyclerView.ViewHolder)

    abstract fun onItemLongClick(viewHolder: RecyclerView.ViewHolder)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // The detector only watches. Returning false leaves the touch with the RecyclerView.
        gestureDetector.onTouchEvent(e)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
