package redpacketholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.databinding.GalvavikFragmentRedPacketDelayItemLayoutBinding
import com.galvavik.android.room.redpacket.model.RedPacketDelayBean

/**
 * One waiting time of the red packet panel, in seconds. A closed entry is dimmed, the chosen one
 * carries the selection mark.
 */
class RedPacketDelayViewHolder(val binding: GalvavikFragmentRedPacketDelayItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RedPacketDelayBean?) {
        binding.coinPrice.text = "${item?.delayTime ?: 0}s"
        binding.root.alpha = if (item?.open == true) 1f else 0.4f
        binding.selectedImageView.visibility = if (item?.isSelect == true) View.VISIBLE else View.GONE
    }
}
