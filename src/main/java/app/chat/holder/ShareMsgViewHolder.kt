/*
 * Chat row for a room-share card. It shows the share's title, cover image and room id, and a tap
 * on the card enters the shared room through RoomManager. On bind, share-type messages are marked
 * as sent and, when the share payload exists, are attributed to the current user from
 * GalvavikConfigSp. The card offers no long-press options, and whatever the room-entry callback
 * reports is shown as a toast.
 */
package app.chat.holder

import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.ChatLantaRenShareElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XShapeImageView
import app.chat.action.ChatMessageListener
import libx.android.design.core.featuring.LibxTextView
import callback.BiCallback

class ShareMsgViewHolder(itemView: View, adapter: SingleChatAdapter, sender: Boolean) : BaseChatViewHolder(itemView, adapter, sender) {
    private val sender: Boolean = sender
    private val avatarImage: XShapeImageView
    private val titleText: LibxTextView
    private val contentText: LibxTextView
    private val clickArea: View
    /**
     * Views are looked up once per holder and reused across bindings.
     */
    init {
        avatarImage = itemView.findViewById(R.id.avatar_image)
        titleText = itemView.findViewById(R.id.title)
        contentText = itemView.findViewById(R.id.content)
        clickArea = itemView.findViewById(R.id.click_area)
    }

    override fun getLongClickViews(): List<View> {
        return listOf(clickArea)
    }

    override fun getQuoteType(): ChatQuoteType {
        return ChatQuoteType.QUOTE_LINK
    }

    override fun onBindExtra(msg: UIMessageBean) {
        val message = msg.gimMessage
        // Only SEND_SHARE messages are adjusted. A null message fails this comparison through the
        // safe call.
        if (message?.elemType == ChatCode.SEND_SHARE.code) {
            message.messageState = GimMessageState.SEND_SUCCESS
            val element = message.customElement
            if (element != null && element is ChatLantaRenShareElement) {
                if (element.element != null) {
                    val conf = GalvavikConfigSp
                    // The uid and user info both come from local config, so the card is drawn as
                    // sent by the signed-in account whenever the share payload exists.
                    message.fromUid = "${conf.uid}"
                    msg.user = conf.userInfo
                }
            }
        }
    }

    override fun bindBody(msgEntity: UIMessageBean?, itemAction: ChatMessageListener?) {
        val msg = msgEntity?.gimMessage
        if (msgEntity == null || msg == null) {
            return
        }
        // A null or non-share element returns before any view is touched.
        val element = msg.customElement ?: return
        if (element !is ChatLantaRenShareElement) return
        titleText.text = element.element?.invite_msg_key
        PictureLoader.loadPicture(element.element?.cover_fid, avatarImage)
        // The room id is formatted into a string resource. A missing payload passes null into the
        // format.
        contentText.text = ResourceUtils.getString(R.string.string_room_share_text, element.element?.room_id)
        // The click handler is set again on every bind, so a recycled row enters the room of the
        // message bound most recently.
        clickArea.setOnClickFunction { joinRoomOnClick(msgEntity, element) }
    }

    private fun joinRoomOnClick(bean: UIMessageBean, element: GimBaseElement) {
        val message = bean.gimMessage
        // Passes the room id, the view's context, the cover fid, the constant 1041 and the
        // message's sender uid as shareUid.
        RoomManager.enterRoom(
            (element as ChatLantaRenShareElement).element?.room_id,
            avatarImage.context,
            element.element?.cover_fid,
            1041,
            shareUid = message?.fromUid,
            callback = BiCallback<Boolean, String?> { reConnected, errorMessage ->
                showRoomError(reConnected, errorMessage)
            }
        )
    }

    private fun showRoomError(reConnected: Boolean?, errorMessage: String?) {
        // Only the error message is shown; the reconnect flag plays no part in the toast.
        ToastUtil.showToast(errorMessage)
    }

    override fun getOptionTypes(): List<ChatItemOption> {
        // An empty list means a long press offers no options for share cards.
        return emptyList()
    }
}
