/*
 * Lists delayed red packet items in a RecyclerView through BaseListAdapter, in the same way as the
 * plain red packet adapter. A tap posts an IndexHolder rather than a PositionHolder, which lets
 * subscribers tell the two lists apart.
 */
package app.redpacket.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRedPacketDelayItemLayoutBinding
import com.galvavik.android.room.redpacket.model.RedPacketDelayBean
import com.galvavik.android.sys.EventBusProxy
import com.base.widget.adapter.BaseListAdapter
import app.bonus.IndexHolder
import redpacketholders.RedPacketDelayViewHolder

class RedPacketDelayAdapter(private var context: Context) :
    BaseListAdapter<RedPacketDelayViewHolder, RedPacketDelayBean>(context) {

    // 点击 item 后通过事件总线发送其位置
    private fun dispatchClick(index: Int, v: View) {
        EventBusProxy.post(IndexHolder(index))
    }

    override fun onBindViewHolder(holder: RedPacketDelayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Replaces the handler on every bind, so a recycled view never keeps a handler from its
        // previous item.
        holder.itemView.setOnClickFunction {
            val current = holder.adapterPosition
            // The index comes from the holder at click time. Taps on a holder whose position is
            // NO_POSITION are dropped.
            if (current != RecyclerView.NO_POSITION) dispatchClick(current, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPacketDelayViewHolder {
        val binding = GalvavikFragmentRedPacketDelayItemLayoutBinding.inflate(inflater, parent, false)
        return RedPacketDelayViewHolder(binding)
    }

}
