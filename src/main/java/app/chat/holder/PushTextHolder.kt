/*
 * Binds a text-only push message: the title and text come from the push bean of a ChatPushElement,
 * and tapping the text opens the bean's link and reports a push click. The title's alignment
 * follows the layout direction, and a push show is reported on every bind whose message has any
 * custom element.
 */
package app.chat.holder

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.base.widget.fragment.FragmentUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import app.chat.action.ChatMessageListener

class PushTextHolder(
    itemView: View,
    adapter: SingleChatAdapter,
) : BaseChatViewHolder(itemView, adapter) {

    private val titleText: TextView = itemView.findViewById(ResourceIds.pushTextTitle)
    private val contentText: TextView = itemView.findViewById(ResourceIds.pushTextContent)

    override fun bindBody(
        msgEntity: UIMessageBean?,
        itemAction: ChatMessageListener?,
    ) {

        // Gravity is written on every bind, right for RTL and left otherwise, so it does not carry
        // over from an earlier bind.
        if (FragmentUtils.isRtl(titleText.context)) {
            titleText.gravity = Gravity.RIGHT
        } else {
            titleText.gravity = Gravity.LEFT
        }

        val element = msgEntity?.gimMessage?.customElement
        if (element != null) {
            // Other element types, or a null pushBean, leave the texts and listener as they were.
            if (element is ChatPushElement) {
                element.pushBean?.run {
                    titleText.text = title
                    contentText.text = text
                    contentText.setOnClickFunction {
                        val context = titleText.context
                        openLink(context, link)
                        msgEntity?.gimMessage?.run {
                            // The channel is FCM when the message came from push and TCP
                            // otherwise.
                            AppEventReporter.reportPushClick(
                                if (isFromPush) "FCM" else "TCP",
                                "msg",
                                pushId,
                                link,
                                uniqueMessageId,
                                pushType = "chat_msg_or_card"
                            )
                        }
                    }
                }
            }
            // Sent for any custom element, even one that is not a ChatPushElement, and repeated on
            // each rebind.
            msgEntity?.gimMessage?.run {
                AppEventReporter.reportPushShow(
                    if (isFromPush) "FCM" else "TCP",
                    "msg",
                    pushId,
                    msgId = uniqueMessageId,
                    pushType = "chat_msg_or_card"
                )
            }
        }
    }
}
