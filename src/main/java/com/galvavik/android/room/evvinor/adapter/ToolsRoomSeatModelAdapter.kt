/*
 * Shows seat-model choices in RoomSeatModelViewHolder rows and reports the tapped bean through a
 * callback. Besides binding, each bind rewrites the row's start and end margins from its position
 * and the list size.
 */
package com.galvavik.android.room.evvinor.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikLayoutEvviNorSeatModelLayoutItemBinding
import com.galvavik.android.room.ui.type.RoomSeatModelItemBean
import evvinor.holder.RoomSeatModelViewHolder
import recycler.BaseRecycleViewAdapter

/**
 * The item type is nullable; null entries are left unbound and get no click action or margin
 * change.
 */
class ToolsRoomSeatModelAdapter(private val context : Context, callbackMethod : (RoomSeatModelItemBean) -> Unit): BaseRecycleViewAdapter<RoomSeatModelViewHolder, RoomSeatModelItemBean?>(context) {
    var callback: ((RoomSeatModelItemBean) -> Unit) = callbackMethod
        private set

    override fun onBindViewHolder(holder: RoomSeatModelViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
        holder.itemView.setClickAction {
            // Reads the item again at click time and skips the callback if that entry is null.
            getItem(position)?.let(callback)
        }
        // More than three items: only the first one gets the wider start margin; the last one gets an end margin
        val params = holder.getBinding().toolsRoomSeatModelParent.layoutParams as ConstraintLayout.LayoutParams
        // Example with five items: position 0 gets a 16dp start margin, positions 1 to 4 get 12dp,
        // and position 4 also gets a 16dp end margin. With three or fewer items, every row starts
        // at 16dp.
        if (items.size > 3) {
            if (position == 0) {
                params.marginStart = ResourceUtils.dp2px(16.0f)
            } else {
                params.marginStart = ResourceUtils.dp2px(12.0f)
            }
        }else {
            params.marginStart = ResourceUtils.dp2px(16.0f)
        }
        if (position == items.size - 1) {
            params.marginEnd = ResourceUtils.dp2px(16.0f)
        } else {
            // Set back to 0 explicitly because a recycled row may still carry the end margin it
            // had as the last row.
            params.marginEnd = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomSeatModelViewHolder {

        return RoomSeatModelViewHolder(
            GalvavikLayoutEvviNorSeatModelLayoutItemBinding.inflate(inflater, parent, false)
        )

    }

}
