/*
 * Binds a push card message: the title, text and cover image come from the push bean of a
 * ChatPushElement, and tapping either the text or the cover opens the bean's link. Tapping the
 * text also reports a push click, while tapping the cover only opens the link. A push show is
 * reported on every bind whose message has any custom element, even one that is not a
 * ChatPushElement. Both reports label the channel FCM when the message came from push and TCP
 * otherwise.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import app.chat.action.ChatMessageListener

class PushCardHolder(
    itemView: View,
    adapter: SingleChatAdapter,
) : BaseChatViewHolder(itemView, adapter) {

    private val titleText: TextView = itemView.findViewById(ResourceIds.pushCardTitle)
    private val contentText: TextView = itemView.findViewById(ResourceIds.pushCardContent)
    private val coverImage: XFrescoImageView = itemView.findViewById(ResourceIds.pushCardImage)

    override fun bindBody(
        msgEntity: UIMessageBean?,
        itemAction: ChatMessageListener?,
    ) {
        val element = msgEntity?.gimMessage?.customElement
        if (element != null) {
            // Only a ChatPushElement with a non-null pushBean fills the views and sets listeners;
            // otherwise they are not touched here.
            if (element is ChatPushElement) {
                element.pushBean?.run {
                    titleText.text = title
                    contentText.text = text
                    contentText.setOnClickFunction {
                        val context = contentText.context
                        openLink(context, link)
                        // The report reads the message when the tap happens, passing the bean's
                        // link and the message's uniqueMessageId.
                        msgEntity?.gimMessage?.run {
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
                    PictureLoader.loadPicture(
                        img,
                        coverImage,
                        ImageSourceType.LARGE_IMAGE
                    )
                    // Unlike the text tap, a cover tap sends no click report.
                    coverImage.setOnClickFunction {
                        val context = coverImage.context
                        openLink(context, link)
                    }
                }
            }
            // This sits outside the type check, so it fires for any custom element, and binding
            // the same message again reports again.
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
