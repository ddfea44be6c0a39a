/*
 * Shows ToolsOptionModel items as list rows bound by EvviNorOptionViewHolder, with each row
 * inflated from the same item layout. Tapping a row passes the item that was bound to it to
 * callbackMethod.
 */
package app.room.adapter

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorItemBinding
import com.galvavik.android.room.evvinor.model.ToolsOptionModel
import evvinor.holder.EvviNorOptionViewHolder

class ToolsOptionAdapter(
    private var context: Context,
    private var callbackMethod: (ToolsOptionModel) -> Unit
) : BaseListAdapter<EvviNorOptionViewHolder, ToolsOptionModel>(context) {

    override fun onBindViewHolder(holder: EvviNorOptionViewHolder, position: Int) {
        // A missing item returns before binding, so neither the view nor the click listener is
        // updated for this position.
        val item = getItem(position) ?: return
        holder.bind(item)
        // The item shown in this row is passed when clicked.
        holder.itemView.setOnClickFunction {
            callbackMethod(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EvviNorOptionViewHolder {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        val binding = GalvavikLayoutEvviNorItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return EvviNorOptionViewHolder(binding)
    }

}
