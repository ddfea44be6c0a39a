/*
 * Displays ToolsOptionModel entries in EvviNorOptionViewHolder rows and reports the tapped entry
 * through a callback set at construction. Each bind fills the row and replaces its click action.
 */
package com.galvavik.android.room.evvinor.adapter

import android.content.Context
import android.view.ViewGroup
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import evvinor.holder.EvviNorOptionViewHolder
import recycler.BaseRecycleViewAdapter

class ToolsOptionAdapter(private val context : Context, callbackMethod : (ToolsOptionModel) -> Unit): BaseRecycleViewAdapter<EvviNorOptionViewHolder, ToolsOptionModel>(context) {
    /**
     * Other code can read it, but only this class can replace it; it starts as the constructor's
     * callbackMethod.
     */
    var callback: ((ToolsOptionModel) -> Unit) = callbackMethod
        private set


    override fun onBindViewHolder(holder: EvviNorOptionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set again on every bind, so a recycled view calls back with the item it was last bound
        // to.
        holder.itemView.setClickAction {
            callback(item)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvviNorOptionViewHolder {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return EvviNorOptionViewHolder(
            GalvavikLayoutEvviNorItemBinding.inflate(inflater, parent, false)
        )

    }

}
