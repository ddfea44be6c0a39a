/*
 * Shows seat-model items as list rows and passes a tapped row's item to callbackMethod. Each bind
 * also resizes the row's parent view so that three rows fit across the screen, with a fixed
 * 107:118 aspect ratio.
 */
package app.room.adapter

import com.base.widget.adapter.BaseListAdapter
import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorSeatModelLayoutItemBinding
import com.galvavik.android.room.ui.type.RoomSeatModelItemBean
import evvinor.holder.RoomSeatModelViewHolder

class RoomSeatModelAdapter(
    private var context: Context,
    private var callbackMethod: (RoomSeatModelItemBean) -> Unit
) : BaseListAdapter<RoomSeatModelViewHolder, RoomSeatModelItemBean>(context) {

    override fun onBindViewHolder(holder: RoomSeatModelViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return)
        // The item is looked up again at click time by the bound position, and no callback is made
        // if that lookup returns null.
        holder.itemView.setOnClickFunction {
            getItem(position)?.let(callbackMethod)
        }

        val layoutParams = holder.getBinding().toolsRoomSeatModelParent.layoutParams as? ConstraintLayout.LayoutParams
        // Subtracts 56dp from the screen width and splits the rest in three; for example, a 1080
        // px screen where dpToPx(56f) gives 168 yields (1080 - 168) / 3 = 304.
        val width = (ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(56f)) / 3
        // Keeps a 107:118 width-to-height ratio; a width of 304 gives 304 * 118 / 107 = 335.25,
        // which toInt truncates to 335.
        val height = width * 118f / 107f
        layoutParams?.width = width
        layoutParams?.height = height.toInt()
        // Assigning the params back makes the view lay out again at the new size.
        holder.getBinding().toolsRoomSeatModelParent.layoutParams = layoutParams
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomSeatModelViewHolder {
        val binding = GalvavikLayoutEvviNorSeatModelLayoutItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return RoomSeatModelViewHolder(binding)
    }
}
