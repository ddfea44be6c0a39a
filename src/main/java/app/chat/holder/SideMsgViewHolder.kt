/*
 * Renders a text chat bubble with an optional link button. onBindExtra adjusts RECV_SIDE_MSG
 * messages in place: it marks them as sent and sets fromUid from the bean's sender. bindBody
 * styles the bubble, text, translation and button by outgoingMsg, then fills the text and button
 * from a ChatTextElement. Tapping the button dispatches the bean's link against the current top
 * activity. Quoting uses the text currently displayed, and translation is offered only when
 * isSenderSide is false.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.action.ChatMessageListener
import com.base.sys.link.LinkDispatcher
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter

/**
 * Text message ViewHolder
 */
class SideMsgViewHolder(itemView: View, adapter: SingleChatAdapter, private val outgoingMsg: Boolean) :
    BaseChatViewHolder(itemView, adapter, outgoingMsg) {
    private val contentText: TextView = itemView.findViewById(R.id.chat_content_text)
    override val bubbleView: View? = itemView.findViewById(R.id.chat_bubble)
    private val linkText: TextView? = itemView.findViewById(R.id.chat_link_button)
    override fun getLongClickViews(): List<View> {
        return listOf(contentText)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_TEXT
    }

    /**
     * This reads what is on screen rather than the message, so empty or null text yields an empty
     * list, not a list holding an empty string.
     */
    override fun getQuoteTexts(): List<String> {
        val text = contentText.text?.toString() ?: ""
        if (text.isNotEmpty()) {
            return listOf(text)
        }
        return emptyList()
    }

    override fun onBindExtra(msg: UIMessageBean) {
        msg.gimMessage?.let {
            if (it.elemType == ChatCode.RECV_SIDE_MSG.code) {//Message sent on behalf of the other side
                // The message object itself is changed, so later readers of it see SEND_SUCCESS
                // and the overwritten fromUid.
                msg.gimMessage?.messageState = GimMessageState.SEND_SUCCESS
                // Any other element type casts to null and leaves fromUid unchanged, though the
                // state above is still set.
                val element:ChatTextElement? = it.customElement as? ChatTextElement
                element?.chatBean?.let { bean ->
                    it.fromUid = bean.sender.toString()
                }
            }
        }
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        // The colors and link background depend only on outgoingMsg, which is fixed when the
        // holder is created.
        if (outgoingMsg) {
            bubbleView?.setBackgroundResource(R.drawable.chat_bubble_send)
            contentText.setTextColor(ResourceUtils.getColor(R.color.chat_text_send))
            translateText?.setTextColor(ResourceUtils.getColor(R.color.chat_text_send))
            linkText?.setTextColor(ResourceUtils.getColor(R.color.chat_text_send))
            linkText?.setBackgroundResource(R.drawable.chat_link_bg_send)
        } else {
            bubbleView?.setBackgroundResource(R.drawable.chat_bubble_receive)
            contentText.setTextColor(ResourceUtils.getColor(R.color.chat_text_receive))
            translateText?.setTextColor(ResourceUtils.getColor(R.color.chat_text_receive))
            linkText?.setTextColor(ResourceUtils.getColor(R.color.chat_text_send))
            linkText?.setBackgroundResource(R.drawable.chat_link_bg_receive)
        }
        msgEntity?.gimMessage?.customElement?.let {
            if (it is ChatTextElement) {
                val element = it
                val chatBean = element.chatBean
                contentText.text = chatBean?.text
                linkText?.text = chatBean?.buttonText
                // The button is hidden when link is null or empty, but its text is still set from
                // buttonText.
                linkText?.visibility =
                    if (TextUtils.isEmpty(chatBean?.link)) View.GONE else View.VISIBLE
                // chatBean is read again at tap time. The as? cast yields null when the top
                // activity is not a FragmentActivity, and that null is passed on to
                // LinkDispatcher.
                linkText?.setOnClickFunction {
                    val activity = GalvavikApplication.getApplication()
                        .getTopActivity() as? FragmentActivity
                    LinkDispatcher.dispatch(activity, element.chatBean?.link)
                }
            }
        }
    }

    /**
     * There are no item options for this message type.
     */
    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }

    override fun supportsTranslate(): Boolean {
        return !isSenderSide
    }
}
