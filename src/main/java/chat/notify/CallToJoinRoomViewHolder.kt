/*
 * Fills a call-to-join-room notification row. The action text is colored by read state, and
 * avatar, title, content and time come from callToJoinRoomBean. The join button appears only when
 * its text is non-empty. Clicks on the button and the whole row go to the listener with the item
 * and position.
 */
package chat.notify

import adapter.NotifyAdapter.NotifyItemListener
import android.view.View
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.databinding.GalvavikItemNotifyCallToJoinRoomBinding
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.base.sys.utils.TimeFormatUtils

class CallToJoinRoomViewHolder(private val binding: GalvavikItemNotifyCallToJoinRoomBinding, private val listener: NotifyItemListener?) : NotifyViewHolder(binding.root) {

    override fun bind(data: IMUINotifyBean?, position: Int) {
        super.bind(data, position)
        // Null data or a null read flag both fall to the unread color.
        if (data?.read == true) {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(ColorIds.colorRead))
        } else {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(ColorIds.colorDefault))
        }

        data?.callToJoinRoomBean?.let {
            binding.idAvatarIv.loadImage(it.image, ImageSourceType.MID_IMAGE)
            binding.idNameTv.text = it.title
            binding.idActionTv.text = it.content
            if (it.buttonText.isNotEmpty()) {
                binding.tvJoin.visibility = View.VISIBLE
                binding.tvJoin.text = it.buttonText
            } else {
                binding.tvJoin.visibility = View.GONE
            }

            binding.idItemPubTime.text = TimeFormatUtils.formatTime(it.msgSendTime)

            // Handlers are set again on each bind so they capture the current data and position.
            binding.tvJoin.setOnClickFunction {
                listener?.onJoinClick(data, position)
            }

            binding.root.setOnClickFunction {
                listener?.onItemClick(data, position)
            }
        }
    }


}
