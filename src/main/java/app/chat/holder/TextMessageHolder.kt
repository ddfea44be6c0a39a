/*
 * Binds a text chat message into its content view. It hands the base holder the displayed text as
 * key and quote, the text quote type, the popup offset, the long-press view and the option list.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ColorIds
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import app.chat.action.ChatMessageListener

/**
 * A plain text bubble. The sender flag fixes the bubble colors, and isSenderSide decides which options
 * are offered.
 */
class TextMessageHolder(
    itemView: View,
    adapter: SingleChatAdapter,
    sender: Boolean
) : BaseChatViewHolder(itemView, adapter, sender) {
    /**
     * Fixed at construction and used only for colors; the options and translation support read
     * isSenderSide instead.
     */
    private val sender: Boolean = sender
    private val tvContent: TextView = itemView.findViewById(R.id.tv_content)
    private val quoteBackground = itemView.findViewById<View>(R.id.cl_quote_background)

    /**
     * Only the quote background is returned as a long-press view.
     */
    override fun getLongClickViews(): List<View> {
        return listOf(quoteBackground)
    }

    /**
     * The key is the text shown at the moment, so it follows the last bindBody and is empty when
     * the view has no text.
     */
    override val chatKey: String
        get() = tvContent.text?.toString() ?: ""

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_TEXT
    }

    override fun getQuoteTexts(): List<String> {
        val content = tvContent.text?.toString() ?: ""
        // Empty text yields no quote entries rather than one empty string.
        return if (content.isNotEmpty()) listOf(content) else emptyList()
    }

    override fun getPopupOffsetDp(): Float = 16f

    /**
     * Content and translation colors are set on every bind, before the message text. A missing
     * message or text element leaves the content view with no text.
     */
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        if (sender) {
            quoteBackground?.setBackgroundResource(AppResourceIds.resSenderQuoteBg)
            tvContent.setTextColor(ResourceUtils.getColor(ColorIds.colorSenderText))
            translateText?.setTextColor(ResourceUtils.getColor(ColorIds.colorSenderText))
        } else {
            quoteBackground?.setBackgroundResource(AppResourceIds.resReceiverQuoteBg)
            tvContent.setTextColor(ResourceUtils.getColor(ColorIds.colorReceiverText))
            translateText?.setTextColor(ResourceUtils.getColor(ColorIds.colorReceiverText))
        }
        tvContent.text = msgEntity?.gimMessage?.textElement?.text
    }

    /**
     * The sender side gets withdraw as a fourth option after copy, quote and delete.
     */
    override fun getOptionTypes(): List<ChatItemOption> {
        return if (isSenderSide) {
            listOf(
                ChatItemOption.OPTION_COPY,
                ChatItemOption.OPTION_QUOTE,
                ChatItemOption.OPTION_DELETE,
                ChatItemOption.OPTION_WITHDRAW
            )
        } else {
            listOf(
                ChatItemOption.OPTION_COPY,
                ChatItemOption.OPTION_QUOTE,
                ChatItemOption.OPTION_DELETE
            )
        }
    }

    /**
     * Translation is offered only for messages that are not on the sender side.
     */
    override fun supportsTranslate(): Boolean {
        return !isSenderSide
    }
}
