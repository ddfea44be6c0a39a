/*
 * Binds list items through view bindings. onCreateViewHolder builds a binding, which by default
 * comes from BindingFactory using this adapter's class, and attaches one shared click listener and
 * one shared long-click listener to its root. onBindViewHolder fills the binding through bindItem
 * and then onItemBound, and stores the item and its position as tags on the root. When a root is
 * clicked or long-pressed, the shared listeners read those tags back and pass view, position and
 * item to the listeners set through setItemClickListener and setItemLongClickListener.
 */
package com.base.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.function.ThreeArgFunction
import com.base.widget.view.BindingFactory
import com.galvavik.android.ResourceIds
import click.ViewActionListener

abstract class BindingAdapter<VB : ViewBinding, D>(context: Context?, list: List<D>? = null) :
    BaseListAdapter<BindingAdapter.ItemHolder<VB>, D>(context, null, list) {

    class ItemHolder<VB : ViewBinding>(val itemVBinding: VB, itemView: View) :
        RecyclerView.ViewHolder(itemView) {
    }


    open fun createBinding(parent: ViewGroup, viewType: Int): VB {
        // Hands the factory this adapter's runtime class rather than a binding class, and casts
        // the result to VB without a check.
        return BindingFactory.createViewBinding(javaClass, LayoutInflater.from(parent.context), parent) as VB
    }

    abstract fun bindItem(itemVBinding: VB, data: D, position: Int)

    open fun onItemBound(holder: ItemHolder<VB>, data: D, position: Int) {}

    open fun onItemViewCreated(root: View) {}

    override fun onBindViewHolder(holder: ItemHolder<VB>, position: Int) {
        // A null item returns before any binding and leaves the root's tags as they were.
        val item: D = getItem(position) ?: return
        bindItem(holder.itemVBinding, item, position)
        onItemBound(holder, item, position)
        // These tags are what dispatchItemClick and dispatchItemLongClick read; they are set after
        // onItemBound, so any plain tag that an override sets on the root is replaced here.
        holder.itemVBinding.root.setTag(item)
        holder.itemVBinding.root.setTag(ResourceIds.itemPosition, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingAdapter.ItemHolder<VB> {
        val binding = createBinding(parent, viewType)
        onItemViewCreated(binding.root)
        // Every holder shares these two listener instances; the item is found from the clicked
        // view's tags, not captured per holder.
        binding.root.setOnClickListener(clickListener)
        binding.root.setOnLongClickListener(longClickListener)
        return BindingAdapter.ItemHolder<VB>(binding, binding.root)
    }

    private var itemClickListener: ThreeArgFunction<View, Int, D, Unit>? = null
    private var itemLongClickListener: ThreeArgFunction<View, Int, D, Unit>? = null
    /**
     * Created once per adapter; the listener's second argument is ignored.
     */
    private val clickListener = ViewActionListener { view, _ -> dispatchItemClick(this, view) }
    private val longClickListener = View.OnLongClickListener {
        return@OnLongClickListener dispatchItemLongClick(
            this,
            it
        )
    }

    companion object {
        // The item is the root view's tag; its position is stored under ResourceIds.itemPosition.
        private fun <VB : ViewBinding, D> dispatchItemClick(
            adapter: BindingAdapter<VB, D>,
            view: View
        ) {
            if (view.tag != null) {
                adapter.itemClickListener?.invoke(view, view.getTag(ResourceIds.itemPosition) as Int, view.tag as D)
            }
        }

        private fun <VB : ViewBinding, D> dispatchItemLongClick(
            adapter: BindingAdapter<VB, D>,
            view: View
        ): Boolean {
            if (view.tag != null) {
                adapter.itemLongClickListener?.invoke(view, view.getTag(ResourceIds.itemPosition) as Int, view.tag as D)
            }
            // Returns true even when no listener is set or the tag is null, so every long press on
            // a root is consumed.
            return true
        }
    }

    /**
     * Passing null stops item click reporting, but the root keeps its click listener.
     */
    fun setItemClickListener(l: ThreeArgFunction<View, Int, D, Unit>?) {
        itemClickListener = l
    }

    fun setItemLongClickListener(l: ThreeArgFunction<View, Int, D, Unit>?) {
        itemLongClickListener = l
    }

}
