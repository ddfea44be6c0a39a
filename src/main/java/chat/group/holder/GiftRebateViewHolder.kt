/*
 * Binds a gift-rebate notice in a group chat: the gift image, a count label and a line naming the
 * receivers, either all members or each tagged user. Receiver names are clickable spans, and
 * tapping a user passes that uid to the navigator's onBlockUser. The item offers no menu options
 * and no long-click views, and playCountAnimation pulses the count label when called.
 */
package chat.group.holder

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.fragment.FragmentUtils
import com.galvavik.android.R
import com.galvavik.android.ResourceIds3
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateBinding
import com.galvavik.android.databinding.GalvavikLayoutLantaRenMsgGiftRebateRtlBinding
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.GroupChatGiftElement
import com.galvavik.android.main.chat.utils.SpannableHelper
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.image.fresco.widget.ImageFetcher
import ui.carousel.ElasticInterpolator

class GiftRebateViewHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    /**
     * Read once when the holder is built and used only for the count padding.
     */
    private val isRtl = FragmentUtils.isRtl(itemView.context)
    private val giftImage: ImageFetcher = itemView.findViewById(R.id.iv_gift_img)
    private val receiverText: TextView = itemView.findViewById(R.id.tv_receiver_name)
    private val countText: TextView = itemView.findViewById(R.id.tv_gift_count)

    @SuppressLint("SetTextI18n")
    override fun bindContent(position: Int, entity: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        val msg = entity.msg
        val customElement = msg.customElement
        if (customElement is GroupChatGiftElement) {
            val rebate = customElement.getChatGiftBean()
            if (rebate != null) {
                PictureLoader.loadPicture(rebate.img, giftImage)
                // RTL adds two leading spaces as well as the trailing ones; a total of 3 becomes "
                // x3  " in RTL and "x3  " otherwise.
                countText.text = if (isRtl) {
                    "  x${rebate.getDisplayTotalCount()}  "
                } else {
                    "x${rebate.getDisplayTotalCount()}  "
                }
                // The text starts with the rebate_tip string and the receiver part is appended
                // after it.
                val spannableName = SpannableStringBuilder(ResourceUtils.getString(ResourceIds3.rebate_tip))
                if (rebate.isToAll) {
                    val allMembers = ResourceUtils.getString(ResourceIds3.all_members)
                    spannableName.append(allMembers)
                    SpannableHelper.setClickableSpan(spannableName, allMembers, receiverText, true)
                } else {
                    // Names are joined with Kotlin's default ", " separator, and the current user
                    // appears as the you string instead of their name.
                    val name = rebate.getToUser().map { "@${if (it.getUid() == GalvavikConfigSp.uid) ResourceUtils.getString(ResourceIds3.you) else it.name}" }
                        .joinToString()
                    spannableName.append(name)
                    rebate.getToUser().forEach {
                        // The label is built exactly as in the joined text above, so the string
                        // handed to setClickableSpan matches what spannableName contains, and the
                        // click reports this user's uid.
                        val user = "@${if (it.getUid() == GalvavikConfigSp.uid) ResourceUtils.getString(ResourceIds3.you) else it.name}"
                        SpannableHelper.setClickableSpan(spannableName, user, receiverText, true) {
                            itemAction?.onBlockUser(it.getUid())
                        }
                    }
                }
                // LinkMovementMethod is required for the clickable spans to receive taps.
                receiverText.movementMethod = LinkMovementMethod.getInstance()
                receiverText.text = spannableName
            }
        }
    }

    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> = emptyList()

    /**
     * Scales the count label up to 1.4 times and back on both axes together over 3000 ms, shaped
     * by ElasticInterpolator(0.6f).
     */
    fun playCountAnimation() {
        val scaleX = ObjectAnimator.ofFloat(countText, TextView.SCALE_X, 1.0f, 1.4f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(countText, TextView.SCALE_Y, 1.0f, 1.4f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.duration = 3000
        animatorSet.interpolator = ElasticInterpolator(0.6f)
        animatorSet.start()
    }

    private val ltrBinding = GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))
    private val rtlBinding = GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))
    override fun getLongClickViews(): List<View> = emptyList()

    private val ltrBindingAlt = GalvavikLayoutLantaRenMsgGiftRebateBinding.inflate(LayoutInflater.from(itemView.context))
    private val rtlBindingAlt = GalvavikLayoutLantaRenMsgGiftRebateRtlBinding.inflate(LayoutInflater.from(itemView.context))
    private val tipText: TextView = itemView.findViewById(R.id.tv_msg_txt)
}
