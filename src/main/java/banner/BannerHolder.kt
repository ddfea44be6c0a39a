package banner

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The holder of one banner page: it finds the page's views by id and keeps each found view for
 * the next bind.
 */
class BannerHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    fun findView(id: Int): View? {
        views.get(id)?.let { return it }
        return itemView.findViewById<View>(id)?.also { views.put(id, it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : View> getView(id: Int): V? = findView(id) as? V
}
