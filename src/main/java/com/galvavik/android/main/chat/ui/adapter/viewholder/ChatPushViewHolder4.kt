/*
 * Binds a larger push card made of a full-width banner image, a title, a text and a vertical list
 * of sub-items, each inflated as its own row. setThisViews first sizes the banner. Then, for a
 * ChatPushElement with a pushBean, it sets the texts, wires the title, text and banner to one
 * shared link handler, loads the images and rebuilds the rows. A show report follows for any
 * non-null custom element.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.ImageLoader
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.databinding.GalvavikItemChatPushCard4ItemBinding
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import com.galvavik.android.views.XLinearLayout
import chataction.ChatItemAction

class ChatPushViewHolder4(itemView: View, adapter: SingleChatAdapter) :
    BaseChatViewHolder(itemView, adapter) {

    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val textView: TextView = itemView.findViewById(R.id.tv_text)
    private val imageView: XFrescoImageView = itemView.findViewById(R.id.iv_img)
    private val listLayout: XLinearLayout = itemView.findViewById(R.id.ll_push_list)


    override fun setThisViews(bean: UIMessageBean?, action: ChatItemAction?) {
        val customElement = bean?.gimMessage?.customElement
        // Image spans the screen width minus 32dp, at a 656:384 aspect ratio
        val params = this.imageView.layoutParams
        // For example, a 1080px screen where 32dp is 96px gives a width of 984px and a height of
        // 984 × 384 / 656 = 576px; integer division drops any remainder.
        val lineWidth: Int =
            (ResourceUtils.screenWidth() - ResourceUtils.dpToPx(32f)).toInt()
        // The existing layout params object is changed in place, and its size is set on every bind
        // before the message content is looked at.
        params.width = lineWidth
        params.height = lineWidth * 384 / 656
        customElement?.let { ele ->
            if (ele is ChatPushElement) {
                ele.pushBean?.let { pushBean ->
                    titleView.text = pushBean.title
                    textView.text = pushBean.text
                    // One lambda is shared by the three listeners below: it opens the card link
                    // and reports a click, with source "FCM" for push-delivered messages and "TCP"
                    // otherwise.
                    val onLinkClick = {
                        openLink(textView.context, pushBean.link)
                        bean?.gimMessage?.also { gim ->
                            AppEventReporter.reportPushClick(
                                if (gim.isFromPush) "FCM" else "TCP",
                                "msg", gim.pushId, pushBean.link, gim.uniqueMessageId,
                                pushType = "chat_msg_or_card"
                            )
                        }
                    }

                    // With a null or empty link, the tap listeners are cleared.
                    if (!TextUtils.isEmpty(pushBean.link)) {
                        titleView.setOnClickListener {
                            onLinkClick()
                        }
                        textView.setOnClickListener {
                            onLinkClick()
                        }
                        imageView.setOnClickListener {
                            onLinkClick()
                        }
                    } else {
                        // Clearing matters because the same views are bound again for other
                        // messages and would otherwise keep the previous card's handler.
                        titleView.setOnClickListener(null)
                        textView.setOnClickListener(null)
                        imageView.setOnClickListener(null)
                    }

                    ImageLoader.display(pushBean.img, ImageSourceType.ORIGIN_IMAGE, imageView)

                    // Old rows are dropped first; without this, each rebind would append the new
                    // rows after those from the previous message.
                    listLayout.removeAllViews()

                    pushBean.list.forEach { item ->
                        val cardLayout = GalvavikItemChatPushCard4ItemBinding.inflate(LayoutInflater.from(listLayout.context))
                        listLayout.addView(cardLayout.root)
                        cardLayout.tvTitle.text = item.title
                        ImageLoader.display(item.img, ImageSourceType.ORIGIN_IMAGE, cardLayout.ivImg)
                        // Row taps open only the item's own link and send no click report.
                        cardLayout.root.setOnClickListener {
                            openLink(cardLayout.tvText.context, item.link)
                        }
                    }
                }
            }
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
