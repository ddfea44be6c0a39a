package redpacketholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvavik.android.databinding.GalvavikFragmentRedPacketRecycleviewItemLayoutBinding
import com.galvavik.android.room.redpacket.model.RedPacketBean

/**
 * One coin amount of the red packet panel: its price, and the selection mark when it is chosen.
 */
class RedPacketViewHolder(val binding: GalvavikFragmentRedPacketRecycleviewItemLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: RedPacketBean?) {
        binding.coinPrice.text = (item?.price ?: 0L).toString()
        binding.selectedImageView.visibility = if (item?.isSelect == true) View.VISIBLE else View.GONE
    }
}
