/*
 * Binds a push-card chat message into a title, a text and an image, and reports when the card is
 * shown and when it is tapped. setThisViews takes the message's custom element and, when it is a
 * ChatPushElement with a pushBean, fills the views and wires taps to openLink. The show report
 * then runs for any non-null custom element.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.ImageLoader
import android.view.View
import android.widget.TextView
import com.base.image.loader.options.ImageSourceType
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import chataction.ChatItemAction

class ChatPushViewHolder3(itemView: View, adapter: SingleChatAdapter) :
    BaseChatViewHolder(itemView, adapter) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val textView: TextView = itemView.findViewById(R.id.tv_text)
    private val imageView: XFrescoImageView = itemView.findViewById(R.id.iv_img)

    override fun setThisViews(bean: UIMessageBean?, action: ChatItemAction?) {
        val customElement = bean?.gimMessage?.customElement
        customElement?.let { ele ->
            if (ele is ChatPushElement) {
                ele.pushBean?.let { pushBean ->
                    titleView.text = pushBean.title
                    textView.text = pushBean.text

                    textView.setOnClickListener {
                        openLink(textView.context, pushBean.link)

                        // The click report's source is "FCM" when the message arrived through push
                        // and "TCP" otherwise, tagged with the same push type as the show report.
                        bean?.gimMessage?.let { gim ->
                            AppEventReporter.reportPushClick(
                                if (gim.isFromPush) "FCM" else "TCP",
                                "msg", gim.pushId, pushBean.link, gim.uniqueMessageId,
                                pushType = "chat_msg_or_card"
                            )
                        }
                    }
                    ImageLoader.display(pushBean.img, ImageSourceType.ORIGIN_IMAGE, imageView)
                    imageView.setClickAction {
                        openLink(imageView.context, pushBean.link)
                    }
                }
            }
            // This sits outside the ChatPushElement check, so a show is reported on every bind of
            // a message with any custom element, even one with no pushBean.
            bean?.gimMessage?.let { gim ->
                AppEventReporter.reportPushShow(
                    if (gim.isFromPush) "FCM" else "TCP",
                    "msg", gim.pushId, msgId = gim.uniqueMessageId,
                    pushType = "chat_msg_or_card"
                )
            }
        }
    }
}
