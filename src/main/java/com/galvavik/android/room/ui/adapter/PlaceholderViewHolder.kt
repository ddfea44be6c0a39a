/*
 * Holds an empty view that SeatAdapter uses for positions that have no seat.
 */
package com.galvavik.android.room.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
