/*
 * Binds a chat row that shows a pushed text and forwards taps on its container to an optional
 * callback together with the message. A click event and a show event are reported through
 * AppEventReporter, both keyed by the message sender's uid.
 */
package app.chat.holder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatPushElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.sys.AppEventReporter
import app.chat.action.ChatMessageListener

class PartyInviteGuideViewHolder(
    itemView: View,
    adapter: SingleChatAdapter,
    partyInviteCallback: ((GimMessage?) -> Unit)?
) : BaseChatViewHolder(itemView, adapter) {
    private val adapter: SingleChatAdapter = adapter
    private val partyInviteListener = partyInviteCallback

    private val container: LinearLayout = itemView.findViewById(R.id.ll_grade_update)
    private val textView: TextView = itemView.findViewById(R.id.tv_grade_update)

    /**
     * The row offers no long-press views, and getOptionTypes below returns no options either.
     */
    override fun getLongClickViews(): List<View> = emptyList()

    /**
     * Only a ChatPushElement fills the text and installs the tap handler. The handler passes the
     * whole message to the callback and reports a click.
     */
    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        val element = msgEntity?.gimMessage?.customElement
        if (element != null && element is ChatPushElement) {
            textView.text = element.pushBean?.text
            container.setOnClickFunction {
                partyInviteListener?.invoke(msgEntity?.gimMessage)
                AppEventReporter.reportInviteRoomInClick(msgEntity?.user?.uid)
            }
        }
        // This runs outside the element check, so a show event is reported on every bind. The uid
        // is null when the message or its user is missing.
        AppEventReporter.reportInviteRoomInShow(msgEntity?.user?.uid)
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        return emptyList()
    }

}
