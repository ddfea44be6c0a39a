/*
 * Renders a CP ring message whose look follows the invited flag. When invited, it loads the bean's
 * ring image and uses the invited background; otherwise it shows a default ring drawable and the
 * normal background. Tapping the action view sends a CP request that carries the same flag. Quotes
 * of this message are treated as pictures, and it offers no item options.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.image.loader.PictureLoader
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import libx.android.image.fresco.widget.LibxFrescoImageView

/**
 * CP ring message
 */
class CpRingViewHolder(
    itemView: View,
    adapter: SingleChatAdapter,
    private val senderSide: Boolean,
    private val invited: Boolean
) :
    CoupleMsgViewHolder(itemView, adapter, senderSide) {
    override val bubbleView: View = itemView.findViewById(R.id.cp_ring_container)
    private val ringImage: LibxFrescoImageView = itemView.findViewById(R.id.cp_ring_image)
    private val contentText: TextView = itemView.findViewById(R.id.cp_ring_content)
    private val actionView: View = itemView.findViewById(R.id.cp_ring_action)
    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_PICTURE
    }

    /**
     * This only forwards to the parent, so CoupleMsgViewHolder's extra binding still runs, unlike
     * in CpActionViewHolder.
     */
    override fun onBindExtra(msg: UIMessageBean) {
        super.onBindExtra(msg)
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        if (msgEntity != null) {
            // A message without a custom element leaves the bubble background untouched
            val customElement = msgEntity.gimMessage?.customElement ?: return
            if (customElement is ChatCPMsgElement) {
                customElement.chatCPBean?.let { bean ->
                    if (invited) {
                        PictureLoader.loadPicture(bean.ringImg, ringImage)
                    } else {
                        ringImage.setActualImageResource(R.drawable.cp_ring_default)
                    }
                    contentText.text = bean.content
                    // The handler captures this bind's bean and the invited flag fixed at
                    // construction.
                    actionView.setOnClickFunction {
                        sendCpRequest(bean, invited)
                    }
                }
            }
        }
        // This is also reached when msgEntity is null or the element is not a ChatCPMsgElement, so
        // the background still follows invited. Only a missing custom element skips it.
        if (invited) {
            bubbleView.setBackgroundResource(R.drawable.cp_ring_bg_invited)
        } else {
            bubbleView.setBackgroundResource(R.drawable.cp_ring_bg_normal)
        }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }

}
