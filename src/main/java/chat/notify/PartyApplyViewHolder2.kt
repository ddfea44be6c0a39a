/*
 * Fills one notification row for a party apply request, showing who applied, when, and either
 * accept and reject buttons or a status label. bind colours the action text by the read flag.
 * Then, only when oasisApplyBean is present, it fills the profile fields, picks the action wording
 * from the applicant role and switches on the request status. It shortens the nickname last, so
 * the room it uses already reflects whether the buttons are shown. Accept, reject and row taps go
 * to the adapter's listener with the item and position captured at bind time.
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

class PartyApplyViewHolder2(private val binding: GalvavikItemNotifyPartyApplyBinding, private val listener: NotifyAdapter.NotifyItemListener?) : NotifyViewHolder(binding.root) {

    /**
     * Accept and reject go to the listener's party apply callbacks; they are wired only while the
     * status is DEFAULT.
     */
    private fun onAcceptClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onPartyApplyAccepted(data, position)
    }

    private fun onRejectClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onPartyApplyRejected(data, position)
    }

    private fun onItemClick(data: IMUINotifyBean?, position: Int, view: View?) {
        listener?.onItemClicked(data, position)
    }

    override fun bind(item: IMUINotifyBean?, position: Int) {
        super.bind(item, position)

        // Only the action text follows the read flag in this row.
        if (item?.read == true) {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextRead))
        } else {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(StringIds.colorTextPrimary))
        }

        item?.oasisApplyBean?.let {
            binding.idAvatarIv.loadAvatar(it.avatar, ImageSourceType.MID_IMAGE)
            // This is a var because a pending request takes another 24dp off it in the DEFAULT
            // branch.
            var maxTextWidth = ResourceUtils.screenWidth() - DensityUtils.dpToPx(196.0f)

            binding.idNameTv.setVipNameStyle(it.uid, it.vip, StringIds.colorTextPrimary)
            binding.idGenderView.bind(it.gender, GalvavikConfigSp.calculateAgeFromBirthday(it.birthday))
            binding.idItemPubTime.text = TimeFormatUtils.formatTime(it.applyTime)

            // A role value of 2 picks the invite wording; any other value picks the default apply
            // wording.
            if (it.applyUserRole == 2) {
                binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.applyInviteAction)
            } else {
                binding.idActionTv.text = ResourceUtils.getString(ResourceIds3.applyDefaultAction)
            }
            // Each listed status shows either the button row or a status label, never both.
            when (it.status) {
                ApplyStatus.DEFAULT.value -> {
                    maxTextWidth -= DensityUtils.dpToPx(24.0f) //为两个按钮留出距离
                    binding.llApply.visibility = View.VISIBLE
                    binding.tvApplyStatus.visibility = View.GONE
                    // The button lambdas capture this call's item and position.
                    binding.ivAccept.setOnClickFunction { view -> onAcceptClick(item, position, view) }
                    binding.ivReject.setOnClickFunction { view -> onRejectClick(item, position, view) }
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

            // This must run after the status switch so the narrower room for DEFAULT applies. The
            // shortening matches the feed row: a room of 276 with textSize 40 gives 276 / 40 * 1.5
            // - 2 = 8.35, so nine ASCII chars or six wider ones are kept before the ellipsis.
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

            // A row tap goes to onItemClicked whatever the status is.
            binding.root.setOnClickFunction { view -> onItemClick(item, position, view) }
        }
    }
}
