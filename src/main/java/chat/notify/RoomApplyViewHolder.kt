/*
 * Fills one notification row for a request to join a room. It uses the same layout as the party
 * apply row, with accept and reject buttons or a status label. bind colours the action text by the
 * read flag. Then, only when roomApplyBean is present, it fills the profile fields, the send time
 * and an action line that names the room, and switches on the status. The nickname is shortened
 * after that, against the room left over. Taps reach the listener's room apply callbacks and
 * onItemClicked with the item and position from that bind call.
 */
package chat.notify

import adapter.NotifyAdapter
import android.view.View
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemNotifyPartyApplyBinding
import com.galvavik.android.main.chat.model.ApplyStatus
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.sys.utils.TimeFormatUtils

class RoomApplyViewHolder(private val binding: GalvavikItemNotifyPartyApplyBinding, private val listener: NotifyAdapter.NotifyItemListener?) : NotifyViewHolder(binding.root) {

    /**
     * These report to the room apply callbacks rather than the party ones, even though the binding
     * class is shared.
     */
    private fun onRoomAcceptClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onRoomApplyAccepted(data, position)
    }

    private fun onRoomRejectClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onRoomApplyRejected(data, position)
    }

    private fun onRoomItemClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onItemClicked(data, position)
    }

    override fun bind(item: IMUINotifyBean?, position: Int) {
        super.bind(item, position)

        if (item?.read == true) {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextRead))
        } else {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextPrimary))
        }

        item?.roomApplyBean?.let {
            binding.idAvatarIv.loadAvatar(it.avatar, ImageSourceType.MID_IMAGE)
            // This is a var because a pending request takes another 24dp off it below.
            var maxTextWidth = ResourceUtils.screenWidth() - DensityUtils.dpToPx(196.0f)

            binding.idNameTv.setVipNameStyle(it.uid, it.vip, StringIds.colorTextPrimary)
            binding.idGenderView.bind(it.gender, GalvavikConfigSp.calculateAgeFromBirthday(it.birthday))
            // The shown time comes from msgSendTime.
            binding.idItemPubTime.text = TimeFormatUtils.formatTime(it.msgSendTime)

            // The action text is a string resource formatted with the room name as its argument,
            // and it does not depend on any role.
            binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.roomApplyAction, it.roomName)
            // Each listed status shows either the button row with live handlers or a status label,
            // never both.
            when (it.status) {
                ApplyStatus.DEFAULT.value -> {
                    maxTextWidth -= DensityUtils.dpToPx(24.0f) //为两个按钮留出距离
                    binding.llApply.visibility = View.VISIBLE
                    binding.tvApplyStatus.visibility = View.GONE
                    binding.ivAccept.setOnClickFunction { view -> onRoomAcceptClick(item, position, view) }
                    binding.ivReject.setOnClickFunction { view -> onRoomRejectClick(item, position, view) }
                }

                ApplyStatus.ACCEPT.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(ResourceIds3.applyAcceptedStatus)
                }

                ApplyStatus.REJECT.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(ResourceIds3.applyRejectedStatus)
                }

                ApplyStatus.EXPIRE.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(ResourceIds3.applyExpiredStatus)
                }

                ApplyStatus.HANDLED.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(ResourceIds3.applyHandledStatus)
                }
            }

            // This must follow the status switch so the DEFAULT reduction counts. For example, a
            // room of 240 with textSize 30 gives 240 / 30 * 1.5 - 2 = 10, so ten ASCII chars
            // (weight reaches exactly 10 and stops) or seven wider ones are kept.
            val textMaxWidth = binding.idNameTv.paint.measureText(it.nickName)
            if (textMaxWidth > maxTextWidth) {
                try {
                    val maxSize = maxTextWidth / binding.idNameTv.textSize * 1.5 - 2
                    val newName = StringBuilder()
                    var tvWidth = 0f
                    for (srcChar in it.nickName) {
                        if (!(tvWidth >= maxSize)) {
                            tvWidth += if (srcChar.code > 255) 1.5f else 1f
                            newName.append(srcChar)
                        }
                    }
                    binding.idNameTv.text = "$newName…"
                } catch (error: Throwable) {
                    binding.idNameTv.text = it.nickName
                }
            } else {
                binding.idNameTv.text = it.nickName
            }

            // The row tap is wired for every status, and only when roomApplyBean is present.
            binding.root.setOnClickFunction { view -> onRoomItemClick(item, position, view) }
        }
    }
}
