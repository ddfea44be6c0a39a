/*
 * Lays out room seats through a ListAdapter. DiffUtil matches seats by uid and redraws a seat only
 * when its seat or PK state differs. Null entries become hidden placeholder views of the seat
 * size, and real seats are created as SeatViewHolder with the context, model type, size and margin
 * given at construction. adjustSeatIndex maps a list index to a seat number for some layouts.
 */
package com.galvavik.android.room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.room.seat.SeatViewHolder
import com.galvavik.android.databinding.GalvavikLayoutPtSeatViewBinding
import com.galvavik.android.room.ui.type.RoomSeatModelType
import com.galvavik.android.room.voice.context.LantaRenContext
import room.model2.RoomSeatInfo

class SeatAdapter(
    private val lantaRenContext: LantaRenContext,
    private var seatModelType: Int,
    private var size: Int,
    private var margin: Int,
) : ListAdapter<RoomSeatInfo, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * View type 0 marks a null entry, and type 1 marks a real seat.
     */
    private var placeholderViewType = 0
    private val seatViewType = 1

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<RoomSeatInfo>() {
            override fun areItemsTheSame(
                oldItem: RoomSeatInfo,
                newItem: RoomSeatInfo
            ): Boolean {
                // Seats are the same item when their uids match.
                return oldItem.getUid() == newItem.getUid()
            }

            override fun areContentsTheSame(
                oldItem: RoomSeatInfo,
                newItem: RoomSeatInfo
            ): Boolean {
                // Contents count as equal only when both the seat state and the PK state match.
                return oldItem.isSameSeat(newItem) && oldItem.isSamePk(newItem)
            }
        }
    }

    /**
     * For the six, ten, fourteen and seventeen layouts, indexes 0 and 1 gain one and all later
     * indexes gain two. So 0→1, 1→2, 2→4 and 3→5, which skips one number. Other layouts return the
     * index unchanged.
     */
    fun adjustSeatIndex(seatIndex: Int): Int {
        return when (seatModelType) {
            RoomSeatModelType.SIX.code,
            RoomSeatModelType.TEN.code,
            RoomSeatModelType.FOURTEEN.code,
            RoomSeatModelType.SEVENTEEN.code -> {
                if (seatIndex <= 1) {
                    seatIndex + 1
                } else {
                    seatIndex + 2
                }
            }

            else -> {
                return seatIndex
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry in the submitted list yields a placeholder instead of a seat.
        return if (getItem(position) == null) {
            placeholderViewType
        } else {
            seatViewType
        }
    }

    /**
     * Seats are bound with their RoomSeatInfo. Any other holder only has its RecyclerView layout
     * params resized to size by size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeatViewHolder) {
            holder.bind(getItem(position))
        }

        if (holder !is SeatViewHolder) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is RecyclerView.LayoutParams) {
                layoutParams.width = size
            }
            if (layoutParams is RecyclerView.LayoutParams) {
                layoutParams.height = size
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == placeholderViewType) {
            // Placeholders are size by size but GONE.
            val view = View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(size, size)
                visibility = View.GONE
            }
            return PlaceholderViewHolder(view)
        }
        val binding = GalvavikLayoutPtSeatViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SeatViewHolder(
            binding,
            lantaRenContext,
            seatModelType,
            size,
            margin,
        )
    }
}
