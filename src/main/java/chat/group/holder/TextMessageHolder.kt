/*
 * Renders a text message in a bubble whose background and text color depend on whether the current
 * user sent it, then decorates @mentions. Mention data comes from a TextMessageExtra parsed from
 * the message's transExt. If parsing fails, the error is logged and the plain text is shown.
 * applyMentionSpans finds each mentioned name in the text, restyles it and attaches a click span.
 * It rewrites a mention of the current user to a localized label. Own messages get a withdraw
 * option on top of copy, quote and delete.
 */
package chat.group.holder

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.utils.replaceFirst
import com.galvavik.android.widget.CustomTypefaceSpan
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import app.design.util2.dpToPx
import font.FontRes
import ui.span.RoundedBackgroundSpan
import libx.android.common.CommonLog
import unnamed.TextMessageExtra
import unnamed.MentionUser

class TextMessageHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {
    private val contentText: TextView = itemView.findViewById(R.id.contentView)

    override val optionsOffset: Float
        get() = 16f

    override val copyText: String
        get() = contentText.text?.toString() ?: ""

    override fun getLongClickViews(): List<View> {
        return listOf(contentText)
    }

    override fun bindContent(position: Int, info: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        // isSelf is nullable, and null is treated as a message from someone else.
        val bgRes = if (info.isSelf == true) R.drawable.bg_chat_text_msg_right else R.drawable.bg_chat_text_msg_left_with_black
        contentText.setBackgroundResource(bgRes)
        contentText.setTextColor(ResourceUtils.getColor(if (info.isSelf == true) R.color.white else R.color.black))

        // A message without a text element shows an empty string but still goes through mention
        // handling.
        val text = info.msg.textElement?.text ?: ""
        val displayText = SpannableStringBuilder(text)

        val extra: TextMessageExtra? = try {
            TextMessageExtra.parseFrom(info.msg.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        }
        if (extra != null) {
            applyMentionSpans(extra, displayText, info, itemAction)
        }
        this.contentText.text = displayText
    }

    private fun applyMentionSpans(
        ext: TextMessageExtra,
        sb: SpannableStringBuilder,
        info: MessageItem.MsgInfo,
        itemAction: ProfileNavigator?
    ) {
        if (ext.mentionUsersList.isNullOrEmpty()) return
        // Next search offset per mentioned uid, so repeated mentions are found in order
        val nameIndexMap: MutableMap<String, Int> = HashMap()
        ext.mentionUsersList.forEach { u ->
            val isSelf = GalvavikConfigSp.uid.toString() == u.uid
            val targetName = "@" + if (isSelf) ResourceUtils.getString(R.string.user_name_yourself) else u.name
            val current: Int = nameIndexMap[u.uid] ?: 0

            if (isSelf) {
                // Rewrites the first "@name" at or after current into "@" plus the localized
                // label, so the indexOf below can find targetName. If no match is found, the text
                // is unchanged and the search below may also miss.
                sb.replaceFirst("@${u.name}", targetName, current)
            }

            // When the name is not found, start is -1, nothing is styled and the map is not
            // advanced for this uid.
            val start = sb.indexOf(targetName, current)
            val end = start + targetName.length
            if (start != -1) {
                // A font that fails to load is logged and skipped; color, background and click
                // spans are still applied.
                val font: Typeface? = try {
                    ResourcesCompat.getFont(contentText.context, FontRes.mentionFont)
                } catch (e: Throwable) {
                    CommonLog.e("safeThrowable", e)
                    null
                }
                if (null != font) {
                    sb.setSpan(CustomTypefaceSpan(font), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // A mention of the current user gets a rounded background span; other mentions
                // only get a text color from resources.
                if (isSelf) {
                    sb.setSpan(RoundedBackgroundSpan(
                        Color.parseColor("#3AEA3E"),
                        Color.parseColor("#3AEAB5"),
                        ResourceUtils.getColor(R.color.white),
                        dpToPx(26.0f),
                        dpToPx(2.0f),
                        dpToPx(2.0f)
                    ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    sb.setSpan(ForegroundColorSpan(
                        ResourceUtils.getColor(R.color.color_0099FF)),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                sb.setSpan(MentionClickSpan(u, itemAction), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                contentText.movementMethod = LinkMovementMethod.getInstance()
                // Later entries with the same uid search after this match. Example: "@Ann hi @Ann"
                // with two Ann entries: the first covers 0..4 and stores 4, and the second then
                // finds 8..12.
                nameIndexMap[u.uid] = end
            }
        }
    }

    /**
     * On a tap it does nothing for at-all mentions. Otherwise it calls navigator.onBlockUser with
     * the uid parsed as a Long, or 0 when the uid is not numeric. updateDrawState does not call
     * super, so the default link color and underline are not applied and the colors come from the
     * other spans.
     */
    class MentionClickSpan(
        private val mention: MentionUser,
        private val navigator: ProfileNavigator?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (!mention.isAtAll) {
                navigator?.onBlockUser(mention.uid.toLongOrNull() ?: 0L)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    /**
     * Withdraw is offered only on the user's own messages.
     */
    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        return if (msgInfo.isSelf == true) {
            listOf(ChatItemOption.OPTION_COPY,
                ChatItemOption.OPTION_QUOTE,
                ChatItemOption.OPTION_DELETE,
                ChatItemOption.OPTION_WITHDRAW
            )
        } else {
            listOf(
                ChatItemOption.OPTION_COPY,
                ChatItemOption.OPTION_QUOTE,
                ChatItemOption.OPTION_DELETE,
            )
        }
    }
}
