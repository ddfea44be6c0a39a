package recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.adapter.BaseListAdapter

/**
 * A [BaseListAdapter] whose rows are always inside the list: [getItem] reads the item at a bound
 * position directly.
 */
abstract class BaseRecycleViewAdapter<VH : RecyclerView.ViewHolder, D>(context: Context) :
    BaseListAdapter<VH, D>(context) {

    protected val inflater: LayoutInflater
        get() = layoutInflater

    override fun getItem(position: Int): D = dataList[position]

    /** A row holder for items of type [T]. */
    abstract class ItemViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
}
