/*
 * Renders an official message whose template text holds placeholder tokens, replacing each token
 * in turn with a link's display text and making that text a rounded, tappable span. bindBody first
 * builds the substituted string while recording where each link starts. It then lays a
 * RoundRectSpan and a ClickableSpan over each recorded range. Any exception in this process falls
 * back to the raw template, as does an empty link list. A show event is reported on each bind that
 * has a custom element, and each link tap opens its URL and reports a click.
 */
package app.chat.holder

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.ResourceIds
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.model.ChatOfficeLinksElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.utils.DebouncedLinkMovementMethod
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.views.RoundRectSpan

class OfficialLinksViewHolder : BaseChatViewHolder {
    private val contentView: TextView = itemView.findViewById(ResourceIds.contentView)
    // Each occurrence in the template is filled with the next link's content
    private val linkPlaceholder = "%AA%"

    constructor(itemView: View, adapter: SingleChatAdapter) : super(itemView, adapter)

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        val gimMessage = msgEntity?.gimMessage
        val customElement = gimMessage?.customElement
        if (customElement != null) {
            if (customElement is ChatOfficeLinksElement) {
                val pushBean = customElement.pushBean
                if (pushBean != null) {
                    if (pushBean.linkInfos.isNotEmpty()) {
                        try {
                            var textTemp = pushBean.msgTemplate
                            val linkStarts = ArrayList<Int>()
                            // Searching resumes after the inserted text, so link content that
                            // itself contains the placeholder is not substituted again. Example:
                            // the template "Read %AA% and %AA%" with links "Terms" and "Privacy"
                            // yields starts [5, 15] and the text "Read Terms and Privacy".
                            var searchFrom = 0
                            pushBean.linkInfos.forEach { item ->
                                val start = textTemp.indexOf(linkPlaceholder, searchFrom)
                                // A missing placeholder records -1 and leaves the text unchanged;
                                // setSpan below then throws on that negative start, and the catch
                                // turns this into the plain template. Placeholders beyond the
                                // number of links stay in the text as written.
                                linkStarts.add(start)
                                if (start >= 0) {
                                    textTemp = textTemp.replaceRange(start, start + linkPlaceholder.length, item.content)
                                    searchFrom = start + item.content.length
                                }
                            }
                            val builder = SpannableStringBuilder()
                            builder.append(textTemp)
                            pushBean.linkInfos.forEachIndexed { linkIndex, linkItem ->
                                val indexBegin = linkStarts[linkIndex]
                                val rect = Rect()
                                // Measures the link content with the view's own paint, so the span
                                // receives its text bounds along with two string resources.
                                contentView.getPaint().getTextBounds(linkItem.content, 0, linkItem.content.length, rect)
                                val span = RoundRectSpan(ResourceUtils.getString(StringIds.linkSpanPrimary), ResourceUtils.getString(StringIds.linkSpanSecondary), rect)
                                // In the example above, the spans cover offsets 5 until 10 and 15
                                // until 22.
                                val indexEnd = indexBegin + linkItem.content.length
                                builder.setSpan(span, indexBegin, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val closableSpan = object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        openLink(contentView.context, linkItem.url)
                                        msgEntity?.gimMessage?.let { message ->
                                            val pushType = if (message.isFromPush) "FCM" else "TCP"
                                            val chatPushType = "msg"
                                            val sendId = message.uniqueMessageId
                                            val msgId = message.pushId
                                            AppEventReporter.reportPushClick(pushType, chatPushType, msgId, linkItem.url, sendId, pushType = "chat_msg_or_card")
                                        }
                                    }

                                    // ClickableSpan's default drawing colours the text with the
                                    // link colour and underlines it; only the underline is turned
                                    // off here.
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                }
                                builder.setSpan(closableSpan, indexBegin, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            // ClickableSpan.onClick fires only when the TextView has a movement
                            // method that routes touches to spans, so one is set together with the
                            // text.
                            contentView.setMovementMethod(DebouncedLinkMovementMethod.getCurrent())
                            contentView.text = builder
                        } catch (throwable: Throwable) {
                            // Catching Throwable also covers index errors from a bad start offset;
                            // the user then sees the template with its placeholders left
                            // unreplaced.
                            throwable.printStackTrace()
                            contentView.text = pushBean.msgTemplate
                        }
                    } else {
                        contentView.text = pushBean.msgTemplate
                    }
                }
            }
            // Reported on every bind, whether or not the links were rendered or the fallback text
            // was shown.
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
