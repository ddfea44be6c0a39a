/*
 * Lists red packets with one holder per item. Tapping an item posts a RedPacketClickEvent carrying
 * its position on the event bus.
 */
package com.galvavik.android.room.redpacket.adapter

import android.content.Context
import android.view.ViewGroup
import com.base.widget.view.setClickAction
import com.galvavik.android.databinding.GalvavikFragmentRedPacketRecycleviewItemLayoutBinding
import com.galvavik.android.room.redpacket.model.RedPacketBean
import com.galvavik.android.sys.BusUtils
import recycler.BaseRecycleViewAdapter
import redpacketevent.RedPacketClickEvent
import redpacketholders.RedPacketViewHolder

class RedPacketFragmentRecycleViewAdapter(context: Context): BaseRecycleViewAdapter<RedPacketViewHolder, RedPacketBean>(context)  {
    private var context : Context = context

    override fun onBindViewHolder(holder: RedPacketViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The listener is replaced on every bind. This way a recycled view posts the position it
        // was last bound at, not the one it was first given.
        holder.itemView.setClickAction {
            BusUtils.post(RedPacketClickEvent(position))
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPacketViewHolder {
        return RedPacketViewHolder(GalvavikFragmentRedPacketRecycleviewItemLayoutBinding.inflate(
            inflater, parent, false))
    }
}
