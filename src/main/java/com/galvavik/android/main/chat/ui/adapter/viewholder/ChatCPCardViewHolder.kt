/*
 * Shows a CP card message in a chat list, in an invite or a non-invite form fixed by inviteFlag at
 * construction. bindView reads the ChatCPMsgElement from the message's custom element, fills the
 * icon and description, and wires the check button to the base class's onCheckClick. It then picks
 * the bubble background from the same flag. Quoting the card yields the CP type string as a
 * picture quote, and the card offers no item options.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.ImageLoader
import android.view.View
import android.widget.TextView
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setClickAction
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import chataction.ChatItemAction
import libx.android.image.fresco.widget.LibxFrescoImageView

class ChatCPCardViewHolder(
    itemView: View,
    adapter: SingleChatAdapter,
    private val sender: Boolean,
    val inviteFlag: Boolean
) : BaseChatViewHolder2(itemView, adapter, sender) {

    private var itemRootView: View = itemView.findViewById(R.id.item_root)
    private var iconView: LibxFrescoImageView = itemView.findViewById(R.id.iv_icon)
    private var descriptionView: TextView = itemView.findViewById(R.id.tv_des)
    private var checkButton: View = itemView.findViewById(R.id.btn_check)

    override fun bindMessage(msg: UIMessageBean) {
        super.bindMessage(msg)
    }

    override fun bindView(bean: UIMessageBean?, itemAction: ChatItemAction?) {
        if (bean != null) {
            // The elvis return exits bindView entirely, so with no custom element the background
            // below is not set and keeps whatever an earlier bind of this recycled holder left.
            val customElement = bean.gimMessage?.customElement ?: return

            if (customElement is ChatCPMsgElement) {
                customElement.chatCPBean?.run {
                    // Invite cards load the remote ringImg URL, while other cards use a bundled
                    // drawable and need no network load.
                    if (inviteFlag) {
                        ImageLoader.loadUrl(ringImg, iconView)
                    } else {
                        iconView.setActualImageResource(R.drawable.cp_chat_bubble_image)
                    }
                    descriptionView.text = content
                    checkButton.setClickAction {
                        onCheckClick(this, inviteFlag)
                    }
                }
            }
        }

        // Also reached for a null bean or a custom element of another type, so the background
        // still follows inviteFlag then.
        if (inviteFlag) {
            itemRootView.setBackgroundResource(R.drawable.chat_ring_bubble_image)
        } else {
            itemRootView.setBackgroundResource(R.drawable.chat_reply_bubble_image)
        }
    }

    override fun getDefaultOptions(): List<ChatItemOption> {
        return listOf()
    }

    override fun getQuoteText(): String {
        return ResourceUtils.resourceString(R.string.galvavik_string_chat_type_cp)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_PICTURE
    }
}
