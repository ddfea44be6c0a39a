/*
 * Shows a fixed system tip line with a tip background and tip text color.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.chat.action.ChatMessageListener
import com.base.sys.utils.ResourceUtils
import com.galvavik.android.AppResourceIds
import com.galvavik.android.ResourceIds
import com.galvavik.android.ResourceIds3
import com.galvavik.android.StringIds
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter

class ChatTipViewHolder(
    itemView: View,
    adapter: SingleChatAdapter
) : BaseChatViewHolder(itemView, adapter) {

    private val titleView: TextView = itemView.findViewById(ResourceIds.tip_tv)
    private val backgroundView: View? = itemView.findViewById(ResourceIds.bubble_view)

    /**
     * msgEntity is ignored, so every tip shows the same string; translateText is recolored too so
     * it matches.
     */
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        backgroundView?.setBackgroundResource(AppResourceIds.bg_chat_tip)
        titleView.setTextColor(ResourceUtils.getColor(StringIds.chat_tip_text_color))
        translateText?.setTextColor(ResourceUtils.getColor(StringIds.chat_tip_text_color))
        titleView.text = ResourceUtils.getString(ResourceIds3.chat_tip)
    }
}
