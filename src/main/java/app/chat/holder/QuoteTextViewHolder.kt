/*
 * Renders a text reply that quotes an earlier message. The reply text goes into quoteText, and a
 * preview of the quoted message is inflated into the quote_container frame. bindBody first clears
 * the frame. A withdrawn or deleted quote gets a fixed placeholder. Otherwise a preview layout is
 * picked from the quoted element type stored in the bean, and the adapter is asked for the quoted
 * message by conversation id and sequence. The lookup's callback fills that same preview view from
 * the message it returns. The reply text also serves as the chat key and as the only long-press
 * target.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatQuoteMsgElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppLog
import com.galvavik.android.views.XShapeImageView

class QuoteTextViewHolder(itemView: View, adapter: SingleChatAdapter, sender: Boolean) : BaseChatViewHolder(itemView, adapter, sender) {

    private val adapter: SingleChatAdapter = adapter
    private val sender: Boolean = sender
    /**
     * Holds the reply's own text, not the quoted preview.
     */
    private val quoteText: TextView = itemView.findViewById(R.id.quote_text)
    /**
     * Container that holds exactly one inflated quote preview per successful bind.
     */
    private val fry: FrameLayout = itemView.findViewById(R.id.quote_container)
    override fun getLongClickViews(): List<View> {
        return listOf(quoteText)
    }

    override val chatKey: String
        get() = quoteText.text?.toString() ?: ""

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_TEXT
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // Rows are recycled, so clearing first stops previews from earlier bindings from piling up
        // in the container.
        fry.removeAllViews()
        val msg = msgEntity?.gimMessage ?: return
        val element = msg.customElement ?: return
        // A missing message or a non-quote element leaves the container empty.
        if (element !is ChatQuoteMsgElement) return
        quoteText.text = element.chatBean?.text
        // The withdrawn flag is checked before the deleted flag, so a quote marked as both shows
        // the withdrawn text.
        if (msgEntity.quoteWithdraw) {
            val quoteView: View = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_text, fry, false)
            fry.addView(quoteView)
            quoteView.findViewById<TextView>(R.id.quote_message_text).text = ResourceUtils.getString(R.string.string_message_withdraw)
            return
        }
        if (msgEntity.quoteDelete) {
            val quoteView: View = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_text, fry, false)
            fry.addView(quoteView)
            quoteView.findViewById<TextView>(R.id.quote_message_text).text = ResourceUtils.getString(R.string.string_message_delete)
            return
        }
        // Default text preview, which the gift and couple-card branches keep.
        var quoteView: View = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_text, fry, false)
        AppLog.info("ChatQuoteViewHolder, quoteType:${element.chatBean?.quoteElemType}")
        // The layout follows the type stored with the quote. For example, Pic, Face or SEND_ANIM
        // get the image layout, SEND_AUDIO gets the audio layout, and a null or unknown type falls
        // to the text layout.
        when (element.chatBean?.quoteElemType) {
            ElementType.Text.code, ChatCode.RECV_SIDE_MSG.code, ChatCode.CHAT_QUOTE_MSG.code -> {
                quoteView = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_text, fry, false)
            }

            ElementType.Pic.code, ElementType.Face.code, ChatCode.SEND_ANIM.code -> {
                quoteView = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_image, fry, false)
            }

            ChatCode.SEND_AUDIO.code -> {
                quoteView = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_audio, fry, false)
            }

            ChatCode.SEND_GIFT.code, ChatCode.RECV_GIFT.code -> {
                // keeps the text layout inflated above
            }
            ChatCode.CP_CARD_INVITE.code, ChatCode.CP_SYS_SEND_RING.code, ChatCode.CP_CARD_REMOVE.code -> {
                // keeps the text layout inflated above
            }
            else -> {
                quoteView = LayoutInflater.from(fry.getContext()).inflate(R.layout.layout_quote_text, fry, false)
            }
        }
        fry.addView(quoteView)
        // The callback writes into the quoteView captured here, which is the same instance just
        // added to the container.
        adapter.queryQuoteMessage(msgEntity.gimMessage?.convId, element.chatBean?.quoteSeq) { message: GimMessage? ->
            if (message == null) {
                // No message returned for that sequence is shown as deleted.
                quoteView.findViewById<TextView>(R.id.quote_message_text).text = ResourceUtils.getString(R.string.string_message_delete)
                return@queryQuoteMessage
            }
            val conView = quoteView.findViewById<TextView>(R.id.quote_message_text)
            // Withdrawal outranks the element type, so a withdrawn picture shows only the
            // withdrawn text.
            if (message.isWithdraw) {
                conView.text = ResourceUtils.getString(R.string.string_message_withdraw)
                return@queryQuoteMessage
            }
            AppLog.info("ChatQuoteViewHolder, ElemType:${message.elemType}")
            // The content comes from the elemType of the returned message, not from the type
            // stored in the quote bean. Types matched by no branch leave the layout's default
            // text.
            when(message.elemType) {
                ElementType.Text.code -> {
                    val textElement = message.textElement
                    conView.text = textElement?.text
                }
                ElementType.Pic.code -> {
                    AppLog.info("ChatQuoteViewHolder, Pic")
                    val pictureElement = message.pictureElement
                    if (null != pictureElement) {
                        // Pictures load their fId at LARGE_IMAGE size. Faces below use packFid at
                        // ORIGIN_IMAGE size.
                        val imageView = quoteView.findViewById<XShapeImageView>(R.id.quote_image)
                        AppLog.info("ChatQuoteViewHolder, Pic, imageView:${imageView}")
                        PictureLoader.loadPicture(pictureElement.fId, imageView, ImageSourceType.LARGE_IMAGE)
                    }
                    // Media previews carry a caption instead of text: the "self" string for the
                    // user's own message, or the partner-name format string otherwise.
                    if (message.isSelf) {
                        conView.text = ResourceUtils.getString(R.string.string_message_self)
                    } else {
                        conView.text = ResourceUtils.getString(R.string.string_message_player, adapter.getPartnerName())
                    }
                }
                ElementType.Face.code -> {
                    AppLog.info("ChatQuoteViewHolder, Face")
                    val faceElement = message.faceElement
                    if (null != faceElement) {
                        val imageView = quoteView.findViewById<XShapeImageView>(R.id.quote_image)
                        AppLog.info("ChatQuoteViewHolder, Face, imageView:${imageView}")
                        PictureLoader.loadPicture(faceElement.packFid, imageView, ImageSourceType.ORIGIN_IMAGE)
                    }
                    if (message.isSelf) {
                        conView.text = ResourceUtils.getString(R.string.string_message_self)
                    } else {
                        conView.text = ResourceUtils.getString(R.string.string_message_player, adapter.getPartnerName())
                    }
                }
                // Animations and audio get only the caption, with no media loaded.
                ChatCode.SEND_ANIM.code -> {
                    if (message.isSelf) {
                        conView.text = ResourceUtils.getString(R.string.string_message_self)
                    } else {
                        conView.text = ResourceUtils.getString(R.string.string_message_player, adapter.getPartnerName())
                    }
                }
                ChatCode.SEND_AUDIO.code -> {
                    if (message.isSelf) {
                        conView.text = ResourceUtils.getString(R.string.string_message_self)
                    } else {
                        conView.text = ResourceUtils.getString(R.string.string_message_player, adapter.getPartnerName())
                    }
                }
                ChatCode.RECV_SIDE_MSG.code -> {
                    // Side messages and nested quotes show the text from their custom element. Any
                    // other element class leaves the preview unchanged.
                    val customElement = message.customElement ?: return@queryQuoteMessage
                    if (customElement is ChatTextElement) {
                        val conView = quoteView.findViewById<TextView>(R.id.quote_message_text)
                        conView.text = customElement.chatBean?.text
                    }
                }
                ChatCode.CHAT_QUOTE_MSG.code -> {
                    val customElement = message.customElement ?: return@queryQuoteMessage
                    if (customElement is ChatQuoteMsgElement) {
                        val conView = quoteView.findViewById<TextView>(R.id.quote_message_text)
                        conView.text = customElement.chatBean?.text
                    }
                }
                ChatCode.CP_CARD_INVITE.code, ChatCode.CP_SYS_SEND_RING.code, ChatCode.CP_CARD_REMOVE.code -> {
                    // no preview text for these types
                }
                ChatCode.SEND_GIFT.code, ChatCode.RECV_GIFT.code -> {
                    // no preview text for these types
                }
            }
        }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        // Withdraw is offered only on the sender side. Copy and delete are always offered.
        return if (isSenderSide) {
            listOf(ChatItemOption.OPTION_COPY, ChatItemOption.OPTION_DELETE, ChatItemOption.OPTION_WITHDRAW)
        } else {
            listOf(ChatItemOption.OPTION_COPY, ChatItemOption.OPTION_DELETE)
        }
    }
}
