/*
 * Binds a chat push card into a reused row: a title, body text, a wide cover image and a vertical
 * list of sub-items, each opening its own link. bindBody reads the custom element from the
 * message, and only a ChatPushElement with a non-null pushBean fills the views. The show event is
 * reported whenever any custom element is present. Title, text and image share one click action
 * that opens the card link and reports a click, and they are made unclickable when that link is
 * empty. Sub-item rows are rebuilt from scratch on each bind.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.image.loader.PictureLoader
import com.base.image.loader.options.ImageSourceType
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.galvavik.android.ResourceIds
import com.galvavik.android.databinding.GalvavikItemChatPushCard4ItemBinding
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.XFrescoImageView
import com.galvavik.android.views.XLinearLayout

class ChatPushCardHolder : BaseChatViewHolder {
    private val titleView: TextView = itemView.findViewById(ResourceIds.titleView)
    private val textView: TextView = itemView.findViewById(ResourceIds.textView)
    private val imageView: XFrescoImageView = itemView.findViewById(ResourceIds.imageView)
    private val listContainer: XLinearLayout = itemView.findViewById(ResourceIds.mList)

    constructor(itemView: View, adapter: SingleChatAdapter) : super(itemView, adapter)

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        val gimMessage = msgEntity?.gimMessage
        val customElement = gimMessage?.customElement
        // Card image spans the screen width minus margins, at a 656:384 ratio
        val layoutParams = imageView.layoutParams
        layoutParams.width = ResourceUtils.getScreenWidth() - ResourceUtils.dpToPx(32f)
        // Integer math truncates: on a 1080 px wide screen at density 3, the width is 1080 - 96 =
        // 984 and the height is 984 * 384 / 656 = 576.
        layoutParams.height = (layoutParams.width * 384 / 656)
        if (customElement != null) {
            if (customElement is ChatPushElement) {
                val pushBean = customElement.pushBean
                if (pushBean != null) {
                    titleView.text = pushBean.title
                    textView.text = pushBean.text

                    // One closure serves all three views; it opens the card link and, when the
                    // message is present, sends a click report using the same labels as the show
                    // report.
                    val clickAction = {
                        openLink(textView.context, pushBean.link)
                        val message = msgEntity?.gimMessage
                        if (message != null) {
                            val pushType = if (message.isFromPush) "FCM" else "TCP"
                            val chatPushType = "msg"
                            val sendId = message.uniqueMessageId
                            val msgId = message.pushId
                            // The local pushType (FCM or TCP, taken from isFromPush) goes as the
                            // first argument, while the named pushType argument carries the fixed
                            // chat_msg_or_card label; pushId is passed as msgId and
                            // uniqueMessageId as sendId.
                            AppEventReporter.reportPushClick(pushType, chatPushType, msgId, pushBean.link, sendId, pushType = "chat_msg_or_card")
                        }
                    }
                    // With an empty or null link, the click listeners from an earlier bind are cleared.
                    if (!TextUtils.isEmpty(pushBean.link)) {
                        titleView.setOnClickFunction {
                            clickAction()
                        }
                        textView.setOnClickFunction {
                            clickAction()
                        }
                        imageView.setOnClickFunction {
                            clickAction()
                        }
                    } else {
                        // A null listener still leaves the view clickable, so that is reset too.
                        titleView.setOnClickListener(null)
                        titleView.isClickable = false
                        textView.setOnClickListener(null)
                        textView.isClickable = false
                        imageView.setOnClickListener(null)
                        imageView.isClickable = false
                    }
                    PictureLoader.loadPicture(pushBean.img, imageView = imageView, imageSourceType = ImageSourceType.LARGE_IMAGE)
                    // The adapter reuses rows, so sub-items from a previous message must be
                    // dropped before this card's list is added; an empty list leaves the container
                    // empty.
                    listContainer.removeAllViews()
                    pushBean.list.forEach { data ->
                        val viewBinding = GalvavikItemChatPushCard4ItemBinding.inflate(LayoutInflater.from(listContainer.context))
                        listContainer.addView(viewBinding.root)
                        viewBinding.tvTitle.text = data.title
                        PictureLoader.loadPicture(data.img, imageView = viewBinding.ivImg, imageSourceType = ImageSourceType.LARGE_IMAGE)
                        // Tapping a sub-item only opens that item's link and sends no click
                        // report, unlike the card's own views.
                        viewBinding.root.setOnClickFunction {
                            openLink(viewBinding.tvText.context, data.link)
                        }
                    }
                }
            }
            // Runs on every bind with a non-null custom element, including element types other
            // than ChatPushElement, so a card scrolled back into view is reported again.
            msgEntity?.gimMessage?.let { message ->
                val pushType = if (message.isFromPush) "FCM" else "TCP"
                val chatPushType = "msg"
                val sendId = message.uniqueMessageId
                val pushId = message.pushId
                AppEventReporter.reportPushShow(pushType, chatPushType, pushId, msgId = sendId, pushType = "chat_msg_or_card")
            }
        }
    }

}
