/*
 * Binds a push card whose cover is sized to the screen: the title, text and image come from the
 * push bean of a ChatPushElement, and tapping either the text or the cover opens the bean's link.
 * Only a text tap also reports a push click. The cover's layout size is recomputed on each bind
 * before any element check. A push show is reported on each bind that has any custom element,
 * labelled FCM for push-delivered messages and TCP otherwise.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import app.chat.action.ChatMessageListener

class PushImageCardHolder(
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
        // 封面宽度为屏幕宽度减去32dp，高度按656:384的比例计算
        val lp = coverImage.layoutParams
        // Example: a 1080px-wide screen at density 3 gives 1080 − 96 = 984px wide and 984 × 384 /
        // 656 = 576px high. Integer division drops any remainder. The size is set even when the
        // message has no element.
        lp.width = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(32.0f)
        lp.height = (lp.width * 384) / 656
        if (element != null) {
            // Only a ChatPushElement with a non-null pushBean fills the texts, the image and the
            // listeners.
            if (element is ChatPushElement) {
                element.pushBean?.run {
                    titleText.text = title
                    contentText.text = text
                    contentText.setOnClickFunction {
                        val context = contentText.context
                        openLink(context, link)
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
                    // A cover tap opens the link without sending a click report.
                    coverImage.setOnClickFunction {
                        val context = coverImage.context
                        openLink(context, link)
                    }
                }
            }
            // This sits outside the type check, so any custom element triggers a show report, and
            // each rebind sends another.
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
