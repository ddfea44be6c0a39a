/*
 * Shows a system message for a stranger: the message text, an avatar, and for outgoing items a
 * fixed reply tip. The side is fixed per holder by sender, which decides both the avatar source
 * and whether the tip is written.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatSysStrangerWireMsgElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.mkv.GalvavikConfigSp

class StrangerWireViewHolder(itemView: View, private val adapter: SingleChatAdapter, private val sender: Boolean) : BaseChatViewHolder(itemView, adapter, sender) {

    private val msgView = itemView.findViewById<TextView>(R.id.id_msg_textview)
    private val replyView = itemView.findViewById<TextView>(R.id.id_reply_textview)

    /**
     * This item has no long-press views and no menu options.
     */
    override fun getLongClickViews(): List<View> {
        return listOf()
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        msgEntity?.run {
            gimMessage?.run {
                if (customElement != null) {
                    customElement?.run {

                        // Only ChatSysStrangerWireMsgElement content is drawn; any other element
                        // leaves the views untouched.
                        if (customElement is ChatSysStrangerWireMsgElement) {
                            msgView.text = (customElement as ChatSysStrangerWireMsgElement).bean?.msg
                            // The outgoing side shows the stored user's own avatar; the incoming
                            // side asks the adapter for the partner's.
                            val avatarUrl = if (sender) {
                                GalvavikConfigSp.userInfo?.avatar
                            } else {
                                adapter.getPartnerAvatar()
                            }
                            avatarView?.loadAvatar(avatarUrl)
                            // Receiver holders never write replyView, so it keeps the text set by
                            // the layout.
                            if (sender) {
                                replyView.setText(ResourceUtils.getString(R.string.stranger_wire_sent_tip))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return listOf()
    }
}
