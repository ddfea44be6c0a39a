/*
 * Renders a finished video-match call record as a bubble showing the call duration and, for the
 * payer or payee only, the coins paid or earned. onBindExtra normalises the message before
 * display: it forces the success state and takes the sender uid from the element. bindBody then
 * styles the bubble by side and fills the text from the ChatRallaLiaElement's chatBean and its
 * payInfo. Price rows use the shared quoteLayout, which is shown or hidden according to the
 * current uid from GalvavikConfigSp.
 */
package app.chat.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ResourceUtils
import com.base.sys.utils.DurationFormatter
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.mkv.GalvavikBizMkv
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XImageView
import com.widget.ui.view.GradientTextView

class VideoMsgViewHolder(itemView: View, adapter: SingleChatAdapter, private val sender: Boolean) : BaseChatViewHolder(itemView, adapter, sender) {
    private val itemBodyView = itemView.findViewById<View>(R.id.id_chat_video_match_layout)
    private val leftTriangleView = itemView.findViewById<XImageView>(R.id.id_triangle_left_imageview)
    private val rightTriangleView = itemView.findViewById<XImageView>(R.id.id_triangle_right_imageview)
    private val timeView = itemView.findViewById<TextView>(R.id.id_time_textview)
    private val outputView = itemView.findViewById<TextView>(R.id.id_output_textview)
    private val coinView = itemView.findViewById<ImageView>(R.id.id_coin_imageview)
    private val priceText = itemView.findViewById<GradientTextView>(R.id.id_price_textview)

    /**
     * Only the duration text responds to long press.
     */
    override fun getLongClickViews(): List<View> {
        return listOf(timeView)
    }


    /**
     * Every record is forced to SEND_SUCCESS, so it never shows as sending. fromUid is overwritten
     * only for positive senders; for example a chatBean.sender of 1234 sets fromUid to "1234",
     * while 0 keeps the SDK's value.
     */
    override fun onBindExtra(msgEntity: UIMessageBean) {
        msgEntity.gimMessage?.let { gimMessage ->
            gimMessage.messageState = GimMessageState.SEND_SUCCESS
            val customElement = gimMessage.customElement as? ChatRallaLiaElement
            customElement?.chatBean?.let { chatBean ->
                if (chatBean.sender > 0) {
                    gimMessage.fromUid = chatBean.sender.toString()
                }
            }
        }
    }

    /**
     * The left triangle appears on sent bubbles and the right one on received bubbles, so exactly
     * one is visible.
     */
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        leftTriangleView?.let {
            it.setVisibility(if (sender) View.VISIBLE else View.GONE)
        }
        rightTriangleView?.let {
            it.setVisibility(if (sender) View.GONE else View.VISIBLE)
        }

        // Background and duration colour are chosen by side before the content is checked, so they
        // apply even when the element is missing.
        if (sender) {
            itemBodyView?.setBackgroundResource(R.drawable.bg_chat_video_match_send)
            timeView.setTextColor(ResourceUtils.getColor(R.color.chat_video_match_send_text))
        } else {
            itemBodyView?.setBackgroundResource(R.drawable.bg_chat_video_match_receive)
            timeView.setTextColor(ResourceUtils.getColor(R.color.chat_video_match_receive_text))
        }
        msgEntity?.run {
            gimMessage?.run {
                if (customElement != null) {
                    customElement?.run {

                        if (customElement is ChatRallaLiaElement) {
                            val chatBean = (customElement as ChatRallaLiaElement).chatBean
                            if (chatBean != null) {
                                // A zero or negative duration shows the no-duration text;
                                // otherwise the time is cut to Int and formatted.
                                if (chatBean.time() <= 0) {
                                    timeView.setText(ResourceUtils.getString(R.string.chat_video_match_no_duration))
                                } else {
                                    timeView.setText(ResourceUtils.formatString(R.string.chat_video_match_duration, DurationFormatter.format(chatBean.time().toInt())))
                                }
                                // Without payInfo the price row is hidden.
                                if (chatBean.payInfo != null) {
                                    val uid  = GalvavikConfigSp.uid
                                    // Users who are neither payer nor payee never see the price.
                                    if (chatBean.payInfo.payUID == uid || chatBean.payInfo.incomeUID == uid) {
                                        quoteLayout?.visibility = View.VISIBLE
                                        // If the uid matches both payUID and incomeUID, the payer
                                        // branch wins and shows the paid amount.
                                        if (chatBean.payInfo.payUID == uid) {
                                            // 是付款方
                                            outputView.setText(ResourceUtils.getString(R.string.chat_video_match_paid))
                                            // Coin type 0 gets the gold gradient and gold icon;
                                            // any other value gets the diamond icon and the
                                            // GradientColors pair.
                                            val coinTypeDrawable = if (chatBean.payInfo.pay.coinType == 0) {
                                                priceText.setGradientColors(ResourceUtils.getColor(R.color.coin_gold_gradient_start), ResourceUtils.getColor(R.color.coin_gold_gradient_end), true)
                                                ResourceUtils.getDrawable(R.drawable.ic_coin_gold)
                                            } else {
                                                priceText.setGradientColors(ResourceUtils.getColor(app.res.GradientColors.startColor), ResourceUtils.getColor(app.res.GradientColors.endColor), true)
                                                ResourceUtils.getDrawable(R.drawable.ic_coin_diamond)
                                            }
                                            coinView.setImageDrawable(coinTypeDrawable)
                                            priceText.text = chatBean.payInfo.pay.amount.toString()
                                            quoteLayout?.visibility = View.VISIBLE
                                        } else if (chatBean.payInfo.incomeUID == uid) {
                                            // 是收款方
                                            outputView.setText(ResourceUtils.getString(R.string.chat_video_match_earned))
                                            val coinTypeDrawable = if (chatBean.payInfo.income.coinType == 0) {
                                                priceText.setGradientColors(ResourceUtils.getColor(R.color.coin_gold_gradient_start), ResourceUtils.getColor(R.color.coin_gold_gradient_end), true)
                                                ResourceUtils.getDrawable(R.drawable.ic_coin_gold)
                                            } else {
                                                priceText.setGradientColors(ResourceUtils.getColor(app.res.GradientColors.startColor), ResourceUtils.getColor(app.res.GradientColors.endColor), true)
                                                ResourceUtils.getDrawable(R.drawable.ic_coin_diamond)
                                            }
                                            coinView.setImageDrawable(coinTypeDrawable)
                                            priceText.text = chatBean.payInfo.income.amount.toString()
                                            // The payee's row is hidden only when nothing was
                                            // earned and the user cannot receive diamonds. For
                                            // example, an amount of 0 with getCanRecvDiamond false
                                            // hides it, while 0 with true shows "0".
                                            quoteLayout?.visibility = if ((chatBean.payInfo.income.amount == 0L && !GalvavikBizMkv.getCanRecvDiamond())) View.GONE else View.VISIBLE
                                        }
                                    } else {
                                        quoteLayout?.visibility = View.GONE
                                    }
                                } else {
                                    quoteLayout?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }
}
