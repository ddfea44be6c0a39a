/*
 * Fills a family join-request row from familyApplyBean. It sets the VIP-styled name, gender and
 * age, apply time and a tip containing the family name. The status chooses between accept/reject
 * buttons and a fixed status text. The name is then shortened when its measured width exceeds a
 * limit derived from screen width. A pending row needs extra room for its buttons, so that limit
 * depends on the status branch and must be settled before the width check.
 */
package chat.notify

import adapter.NotifyAdapter.NotifyItemListener
import android.view.View
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.DensityUtils
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ColorIds
import com.galvavik.android.StringIds
import com.galvavik.android.databinding.GalvavikItemNotifyPartyApplyBinding
import com.galvavik.android.main.chat.model.ApplyStatus
import com.galvavik.android.main.chat.model.IMUINotifyBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.base.sys.utils.TimeFormatUtils

class PartyApplyViewHolder(private val binding: GalvavikItemNotifyPartyApplyBinding, private val listener: NotifyItemListener?) : NotifyViewHolder(binding.root) {

    override fun bind(data: IMUINotifyBean?, position: Int) {
        super.bind(data, position)
        if (data?.read == true) {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(ColorIds.colorRead))
        } else {
            binding.idActionTv.setTextColor(ResourceUtils.getColor(ColorIds.colorDefault))
        }

        data?.familyApplyBean?.let { familyApplyBean ->
            binding.idAvatarIv.loadImage(familyApplyBean.avatar, ImageSourceType.MID_IMAGE)
            // Screen width less 196dp; the DEFAULT branch below subtracts 24dp more.
            var maxWidth = ResourceUtils.getScreenWidth() - DensityUtils.dp2px(196f)

            // The name text is assigned further down, after truncation is decided.
            binding.idNameTv.setVipNameStyle(familyApplyBean.uid, familyApplyBean.vip, ColorIds.colorDefault)
            binding.idGenderView.bind(familyApplyBean.gender, GalvavikConfigSp.calculateAgeFromBirthday(familyApplyBean.birthday))
            binding.idItemPubTime.text = TimeFormatUtils.formatTime(familyApplyBean.applyTime)

            binding.idActionTv.text = ResourceUtils.formatString(StringIds.familyApplyTip, familyApplyBean.familyName)
            // Accept and reject handlers are attached only for a pending request; the other
            // statuses hide the buttons and show a label instead.
            when (familyApplyBean.status) {
                ApplyStatus.DEFAULT.value -> {
                    maxWidth -= DensityUtils.dp2px(24f)
                    binding.llApply.visibility = View.VISIBLE
                    binding.tvApplyStatus.visibility = View.GONE
                    binding.ivAccept.setOnClickFunction {
                        listener?.onAcceptClick(data, position)
                    }

                    binding.ivReject.setOnClickFunction {
                        listener?.onRejectClick(data, position)
                    }

                }
                ApplyStatus.ACCEPT.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(StringIds.applyAccepted)
                }
                ApplyStatus.REJECT.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(StringIds.applyRejected)
                }
                ApplyStatus.EXPIRE.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(StringIds.applyExpired)
                }
                ApplyStatus.HANDLED.value -> {
                    binding.llApply.visibility = View.GONE
                    binding.tvApplyStatus.visibility = View.VISIBLE
                    binding.tvApplyStatus.text = ResourceUtils.getString(StringIds.applyHandled)
                }
            }
            // Compares the full name's pixel width against the limit after the status branch has
            // possibly reduced it.
            if (binding.idNameTv.paint.measureText(familyApplyBean.name) > maxWidth) {
                try {
                    // Truncate the name to fit, counting characters above U+00FF as 1.5 widths
                    val subLength = maxWidth / binding.idNameTv.textSize * 1.5 - 2
                    val sb = StringBuilder()
                    var chineseCount = 0f
                    for (char in familyApplyBean.name) {
                        if (chineseCount >= subLength) break
                        chineseCount += if (char > 0xFF.toChar()) 1.5f else 1.0f
                        sb.append(char)
                    }
                    // The ellipsis is appended even though the kept characters already fill the
                    // budget.
                    binding.idNameTv.text = sb.toString() + "…"
                } catch (throwable: Throwable) {
                    binding.idNameTv.text = familyApplyBean.name
                }
            } else {
                binding.idNameTv.text = familyApplyBean.name
            }

            binding.root.setOnClickFunction {
                listener?.onItemClick(data, position)
            }
        }
    }


}
