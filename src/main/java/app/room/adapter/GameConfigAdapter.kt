/*
 * Shows GameConfig items as list rows. Each row is inflated from an item layout and bound by a
 * RoomToolItemViewHolder, and tapping a row passes its item to callbackMethod.
 */
package app.room.adapter

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.model.GameConfig
import evvinor.holder.RoomToolItemViewHolder

class GameConfigAdapter(
    private var context: Context,
    private var callbackMethod: (GameConfig) -> Unit
) : BaseListAdapter<RoomToolItemViewHolder, GameConfig>(context) {

    override fun onBindViewHolder(holder: RoomToolItemViewHolder, position: Int) {
        // A null item returns before the click listener is set.
        holder.bind(getItem(position) ?: return)
        holder.itemView.setOnClickFunction {
            // The item is looked up again when the row is tapped, so the callback gets whatever
            // sits at that position then, and is skipped if that item is null.
            getItem(position)?.let(callbackMethod)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomToolItemViewHolder {
        // attachToParent is false because the RecyclerView attaches the row itself.
        val binding = GalvavikLayoutEvviNorItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return RoomToolItemViewHolder(binding)
    }

}
