/*
 * Lists red packet items in a RecyclerView through BaseListAdapter. Each row is inflated into a
 * RedPacketViewHolder and bound to its item. A tap on a row posts a PositionHolder with that row's
 * adapter position to the event bus, and whoever subscribes to that event handles the selection.
 */
package app.redpacket.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.databinding.GalvavikFragmentRedPacketRecycleviewItemLayoutBinding
import com.galvavik.android.room.redpacket.model.RedPacketBean
import com.galvavik.android.sys.EventBusProxy
import com.base.widget.adapter.BaseListAdapter
import app.bonus.PositionHolder
import redpacketholders.RedPacketViewHolder

class RedPacketAdapter(private var context: Context) :
    BaseListAdapter<RedPacketViewHolder, RedPacketBean>(context) {

    // 点击 item 后通过事件总线发送其位置
    private fun dispatchClick(index: Int, v: View) {
        EventBusProxy.post(PositionHolder(index))
    }

    override fun onBindViewHolder(holder: RedPacketViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The click handler is set again on every bind and reads the holder's current adapter
        // position when tapped.
        holder.itemView.setOnClickFunction {
            // Reading the position at tap time keeps the index correct after items are inserted or
            // removed since the bind. NO_POSITION means the holder is no longer backed by an item,
            // and then no event is posted.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                dispatchClick(current, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPacketViewHolder {
        // Passes false for attachToRoot because RecyclerView attaches the item view itself.
        val binding = GalvavikFragmentRedPacketRecycleviewItemLayoutBinding.inflate(inflater, parent, false)
        return RedPacketViewHolder(binding)
    }

}
