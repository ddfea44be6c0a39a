/*
 * Shows a group system notice in which the names of highlighted users become tappable and open
 * that user's profile. bindContent builds a spannable from the element's display content and adds
 * one clickable span per highlighted user. It then installs LinkMovementMethod so those spans get
 * taps. copyText and the single copy option work on the same rendered text.
 */
package chat.group.holder

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.group.model.GroupUserBasicInfo
import com.galvavik.android.main.chat.model.GroupChatSystemElement
import com.galvavik.android.main.chat.utils.SpannableHelper
import app.chat.MessageItem
import app.chat.action.ProfileNavigator

class GroupSystemHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {

    private val contentText: TextView = itemView.findViewById(R.id.contentView)

    override val optionsOffset: Float
        get() = 16f

    override val copyText: String
        get() = contentText.text?.toString() ?: ""

    override fun getLongClickViews(): List<View> {
        return listOf(contentText)
    }

    override fun bindContent(position: Int, info: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        val content = info.msg.customElement
        // Other element types return without touching the TextView, so it keeps whatever a
        // previous bind put there.
        if (content != null && content is GroupChatSystemElement) {
            val displayText = SpannableStringBuilder(content.getDisplayContent())
            content.bean?.highLightUsers?.forEach {
                val member = it
                // Each highlighted member gets its own handler capturing that member. Where the
                // span lands for member.name is decided by SpannableHelper.
                SpannableHelper.setClickableSpan(displayText, member.name, contentText, true) {
                    onUserNameClick(itemAction, member)
                }
            }
            // ClickableSpans in a TextView react to taps only while a LinkMovementMethod is set.
            contentText.movementMethod = LinkMovementMethod.getInstance()
            contentText.text = displayText
        }
    }

    private fun onUserNameClick(itemAction: ProfileNavigator?, member: GroupUserBasicInfo) {
        // With no navigator the tap does nothing.
        itemAction?.startUserProfile(member.uid, source = 1169)
    }

    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        return listOf(ChatItemOption.OPTION_COPY)
    }
}
