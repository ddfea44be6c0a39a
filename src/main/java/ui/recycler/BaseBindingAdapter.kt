/*
 * Base RecyclerView adapter that builds every row from a ViewBinding. onCreateViewHolder wraps the
 * subclass's createViewBinding result in a BindingViewHolder, and onBindViewHolder passes that
 * binding, the item cast to T and its position to bindItem.
 */
package ui.recycler

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseBindingAdapter<VB : ViewBinding, T>(context: Context) :
    BaseListAdapter<BaseBindingAdapter.BindingViewHolder<VB>, T>(context) {
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<VB> {
        return BindingViewHolder(createViewBinding(parent))
    }

    /**
     * Final so subclasses cannot override it; onCreateViewHolder ignores viewType and builds each
     * row with createViewBinding.
     */
    final override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        bindItem(holder.binding, getItem(position) as T, position)
    }

    protected abstract fun createViewBinding(parent: ViewGroup): VB

    protected abstract fun bindItem(binding: VB, item: T, position: Int)

    class BindingViewHolder<VB : ViewBinding>(binding: VB) : RecyclerView.ViewHolder(binding.root) {
        val binding = binding
    }
}
