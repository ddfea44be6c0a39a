/*
 * Renders a call-record chat bubble from a ChatRallaLiaElement. The outgoingMsg flag picks the
 * send or receive styling and which of the two side icons shows. The element's bean supplies the
 * call duration and, when present, payInfo. When the stored uid matches the payer or the earner on
 * payInfo, a coin row shows the paid or earned amount; otherwise the quote layout is hidden.
 * Messages with other element types leave the texts and coin row as they were from any earlier
 * bind.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.DurationFormatter
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XImageView
import com.widget.ui.view.GradientTextView
import app.res.GradientColors

/**
 * Video match Viewholder
 */
class CallMsgViewHolder(itemView: View, adapter: SingleChatAdapter, private val outgoingMsg: Boolean) :
    BaseChatViewHolder(itemView, adapter, outgoingMsg) {
    private val statusText: TextView = itemView.findViewById(R.id.chat_content_text)
    private val amountLabel: TextView = itemView.findViewById(R.id.video_match_amount_label)
    private val coinIcon: ImageView = itemView.findViewById(R.id.video_match_coin_icon)
    private val amountText: GradientTextView = itemView.findViewById(R.id.video_match_amount)
    override val bubbleView: View? = itemView.findViewById(R.id.chat_bubble)
    /**
     * These lookups are nullable, so layouts without the side icons still bind, and the ?. calls
     * below skip them.
     */
    private val senderIcon: XImageView? = itemView.findViewById(R.id.video_match_sender_icon)
    private val receiverIcon: XImageView? = itemView.findViewById(R.id.video_match_receiver_icon)
    /**
     * Only the status text responds to long-press; the amount row and icons do not.
     */
    override fun getLongClickViews(): List<View> {
        return listOf<View>(statusText)
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // Exactly one of the two icons is visible, chosen by outgoingMsg.
        senderIcon?.visibility =
            if (outgoingMsg) View.VISIBLE else View.GONE
        receiverIcon?.visibility =
            if (!outgoingMsg) View.VISIBLE else View.GONE
        if (outgoingMsg) {
            bubbleView?.setBackgroundResource(R.drawable.chat_bubble_send)
            statusText.setTextColor(ResourceUtils.getColor(R.color.chat_text_send))
        } else {
            bubbleView?.setBackgroundResource(R.drawable.chat_bubble_receive)
            statusText.setTextColor(ResourceUtils.getColor(R.color.chat_text_receive))
        }
        msgEntity?.gimMessage?.customElement?.let {
            if (it is ChatRallaLiaElement) {
                val element =
                    it
                // A time of zero or less shows a fixed zero-duration string. Any positive time
                // joins the duration label and the formatted value with two spaces; for example, a
                // time of 65 is passed to DurationFormatter as the Int 65.
                element.chatBean?.let { bean ->
                    if (bean.time() <= 0) {
                        statusText.text = ResourceUtils.getString(R.string.video_match_zero_duration)
                    } else {
                        statusText.text =
                            ResourceUtils.getString(R.string.video_match_duration) + "  " + DurationFormatter
                                .format(bean.time().toInt())
                    }
                    // The local uid decides which side of payInfo this viewer is on.
                    val sendUid = GalvavikConfigSp.uid
                    // The payer check is tested first, so a uid matching both payUID and incomeUID
                    // shows the paid amount, not the earned one.
                    if (bean.payInfo != null && (bean.payInfo.payUID == sendUid || bean.payInfo.incomeUID == sendUid)) {
                        quoteLayout?.visibility = View.VISIBLE
                        if (bean.payInfo.payUID == sendUid) {//The viewer is the paying user
                            amountLabel.text = ResourceUtils.getString(R.string.video_match_paid)
                            var iconDrawable: Drawable
                            // coinType 0 gets the coin icon and coin gradient. Any other value
                            // gets the other-currency icon and the GradientColors pair.
                            if (bean.payInfo.pay.coinType == 0) {
                                iconDrawable = ResourceUtils.getDrawable(R.drawable.ic_coin)
                                amountText.setGradientColors(
                                    ResourceUtils.getColor(R.color.coin_gradient_start),
                                    ResourceUtils.getColor(R.color.coin_gradient_end), true
                                )
                            } else {
                                amountText.setGradientColors(
                                    ResourceUtils.getColor(GradientColors.startColor),
                                    ResourceUtils.getColor(GradientColors.endColor),
                                    true
                                )
                                iconDrawable = ResourceUtils.getDrawable(R.drawable.ic_other_currency)
                            }
                            coinIcon.setImageDrawable(iconDrawable)
                            // The paid amount is shown even when it is zero, because this branch
                            // never hides the row.
                            amountText.text = bean.payInfo.pay.amount.toString()
                            quoteLayout?.visibility = View.VISIBLE
                        } else {//The viewer is the receiving user
                            amountLabel.text = ResourceUtils.getString(R.string.video_match_earned)
                            var iconDrawable: Drawable
                            // This uses the same coinType rule as the paid branch, but reads it
                            // from the income side.
                            if (bean.payInfo.income.coinType == 0) {
                                iconDrawable = ResourceUtils.getDrawable(R.drawable.ic_coin)
                                amountText.setGradientColors(
                                    ResourceUtils.getColor(R.color.coin_gradient_start),
                                    ResourceUtils.getColor(R.color.coin_gradient_end), true
                                )
                            } else {
                                amountText.setGradientColors(
                                    ResourceUtils.getColor(GradientColors.startColor),
                                    ResourceUtils.getColor(GradientColors.endColor),
                                    true
                                )
                                iconDrawable = ResourceUtils.getDrawable(R.drawable.ic_other_currency)
                            }
                            coinIcon.setImageDrawable(iconDrawable)
                            amountText.text = bean.payInfo.income.amount.toString()
                            // The earned row is hidden when the income amount is 0L, so a call
                            // that earned nothing shows no coin line.
                            quoteLayout?.visibility =
                                if (bean.payInfo.income.amount == 0L) View.GONE else View.VISIBLE
                        }
                    } else {
                        // This resets the row, which may still be visible from an earlier bind,
                        // when payInfo is null or names neither side as this uid.
                        quoteLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * There are no item options for call records.
     */
    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }

}
