/*
 * Displays a list of GameConfig entries, one RoomToolItemViewHolder per row, and hands the tapped
 * entry to the callback passed to the constructor. Rows are inflated with the base adapter's
 * inflater and filled by the holder's bind.
 */
package com.galvavik.android.room.evvinor.adapter

import android.content.Context
import android.view.ViewGroup
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.model.GameConfig
import evvinor.holder.RoomToolItemViewHolder
import recycler.BaseRecycleViewAdapter

class ToolsActivityOptionAdapter(private val context: Context, callbackMethod: (GameConfig) -> Unit) :
    BaseRecycleViewAdapter<RoomToolItemViewHolder, GameConfig>(
        context
    ) {

    val callback: ((GameConfig) -> Unit) = callbackMethod

    override fun onBindViewHolder(holder: RoomToolItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // When the row is tapped, the click looks the item up again using the position captured at
        // bind time, rather than using the item that was bound.
        holder.itemView.setClickAction {
            callback(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomToolItemViewHolder {

        return RoomToolItemViewHolder(
            GalvavikLayoutEvviNorItemBinding.inflate(inflater, parent, false)
        )

    }

}
