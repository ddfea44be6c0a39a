/*
 * Shows a push card message with a title, a text and a wide image whose size is recomputed from
 * the screen width on each bind. Tapping the text or the image opens the card's link, and tapping
 * the text also sends a push click report. Each bind with a non-null custom element sends a push
 * show report, so a message scrolled back into view is reported again.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.ImageLoader
import android.view.View
import android.widget.TextView
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import chataction.ChatItemAction

class ChatPushViewHolder1(itemView: View, adapter: SingleChatAdapter) :
    BaseChatViewHolder(itemView, adapter) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_title)

    private val textView: TextView = itemView.findViewById(R.id.tv_text)

    private val imageView: XFrescoImageView = itemView.findViewById(R.id.iv_img)

    override fun bindView(bean: UIMessageBean?, itemAction: ChatItemAction?) {
        val customElement = bean?.gimMessage?.customElement
        val layoutParams = imageView.layoutParams
        // Size is set before the null check, so it applies even to rows without content. Example:
        // a width of 984 px gives 984 * 384 / 656 = 576 px of height, and integer division
        // truncates for other widths.
        layoutParams.width = (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(32F)).toInt()
        layoutParams.height = layoutParams.width * 384 / 656

        // Returning here also skips the show report at the end.
        if (customElement == null) return
        if (customElement is ChatPushElement) {
            customElement.pushBean?.let { pushBean ->
                titleView.text = pushBean.title
                textView.text = pushBean.text
                textView.setOnClickListener {
                    textView.context.openLink(pushBean.link)
                    // 埋点
                    bean?.gimMessage?.apply {
                        // Channel is "FCM" when the message came from push and "TCP" otherwise;
                        // the show report below sends the same fields except the url.
                        AppEventReporter.reportPushClick(
                            channel = if (isFromPush) "FCM" else "TCP",
                            type = "msg",
                            pushId = pushId,
                            url = pushBean.link,
                            msgId = uniqueMessageId,
                            pushType = "chat_msg_or_card"
                        )
                    }

                }

                ImageLoader.loadFid(pushBean.img, ImageSourceType.ORIGIN_IMAGE, imageView)
                // Unlike the text tap, this tap opens the link without sending a click report.
                imageView.setClickAction {
                    imageView.context.openLink(pushBean.link)
                }
            }
        }

        // 埋点
        bean?.gimMessage?.apply {
            AppEventReporter.reportPushShow(
                channel = if (isFromPush) "FCM" else "TCP",
                type = "msg",
                pushId = pushId,
                msgId = uniqueMessageId,
                pushType = "chat_msg_or_card"
            )
        }
    }
}
