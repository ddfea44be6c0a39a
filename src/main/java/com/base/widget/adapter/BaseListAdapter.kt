package com.base.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items of type [D]; the list given at construction is
 * copied.
 */
abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, D>(
    private val context: Context?,
    protected val listener: View.OnClickListener? = null,
    list: List<D>? = null
) : RecyclerView.Adapter<VH>() {

    val dataList: MutableList<D> = ArrayList<D>().apply { list?.let { addAll(it) } }

    /** The inflater of the adapter's context; only for adapters made with a context. */
    protected val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun getItemCount(): Int = dataList.size

    /** Inflates a row layout into [parent] without attaching it. */
    protected fun inflateView(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(context ?: parent.context).inflate(layoutId, parent, false)

    /** Null for a position outside the list. */
    open fun getItem(position: Int): D? = dataList.getOrNull(position)

    /** Replaces the items (null clears them) and redraws the list. */
    open fun setDataList(list: List<D>?) {
        dataList.clear()
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }
}
