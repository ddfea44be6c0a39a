package app.moments.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter for a GridView or ListView written like a RecyclerView adapter: rows are made by
 * [onCreateViewHolder] once per recycled view (the holder is kept as the view's tag) and filled by
 * [onBindViewHolder].
 */
abstract class HolderListAdapter<VH : RecyclerView.ViewHolder, D>(context: Context) : BaseAdapter() {

    protected val mDataList = ArrayList<D>()
    protected val inflater: LayoutInflater = LayoutInflater.from(context)

    /** Replaces the items and redraws the list. */
    open fun setData(dataList: List<D>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

    abstract fun onBindViewHolder(holder: VH, position: Int)

    protected fun inflateView(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        inflater.inflate(layoutId, parent, false)

    override fun getCount(): Int = mDataList.size

    override fun getItem(position: Int): D = mDataList[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)
        @Suppress("UNCHECKED_CAST")
        val reused = (convertView?.tag as? Row<*>)?.takeIf { it.type == viewType }?.holder as? VH
        val holder = reused ?: onCreateViewHolder(parent, viewType).also { it.itemView.tag = Row(it, viewType) }
        onBindViewHolder(holder, position)
        return holder.itemView
    }

    /** What a row view carries: its holder and the view type it was made for. */
    private class Row<H>(val holder: H, val type: Int)
}
