/*
 * Renders a shared-room card with a fixed title, the room's cover image and a formatted room id.
 * The whole card is clickable and opens the room. bindContent reads these values from the nested
 * element of a ChatLantaRenShareElement. The click handler forwards the room id, cover fid, a
 * fixed source code and the sender's uid to ProfileNavigator.openRoom. The card is also the
 * long-click target, but getOptions offers nothing.
 */
package chat.group.holder

import android.view.View
import com.base.image.loader.PictureLoader
import com.base.sys.utils.ResourceUtils
import com.base.widget.view.setOnClickFunction
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.model.ChatLantaRenShareElement
import com.galvavik.android.views.XShapeImageView
import app.chat.MessageItem
import app.chat.action.ProfileNavigator
import libx.android.design.core.featuring.LibxTextView

class RoomShareHolder(itemView: View) : BaseGroupChatViewHolder(itemView) {
    private val roomCoverImage: XShapeImageView = itemView.findViewById(R.id.xShapeImageView)
    private val roomTitleText: LibxTextView = itemView.findViewById(R.id.titleTv)
    private val roomIdText: LibxTextView = itemView.findViewById(R.id.roomIdTv)
    private val roomClickView: View = itemView.findViewById(R.id.roomClickView)

    override fun getLongClickViews(): List<View> {
        return listOf(roomClickView)
    }

    override fun bindContent(position: Int, info: MessageItem.MsgInfo, itemAction: ProfileNavigator?) {
        val message = info.msg
        val element = message.customElement
        // Other element types return early, leaving the previous bind's texts, image and click
        // listener in place.
        if (element !is ChatLantaRenShareElement) {
            return
        }
        roomTitleText.text = ResourceUtils.getString(R.string.chat_room_share_title)
        // The nested element may be null; then a null fid and id are passed on to the loader, the
        // formatter and openRoom as they are.
        PictureLoader.loadPicture(element.element?.cover_fid, roomCoverImage)
        roomIdText.text = ResourceUtils.formatString(R.string.chat_room_share_room_id, element.element?.room_id)
        // The listener is replaced on every bind and captures this bind's element and message, so
        // a reused card opens the room it currently shows.
        roomClickView.setOnClickFunction {
            handleRoomShareClick(itemAction, element, message, it)
        }
    }

    private fun handleRoomShareClick(
        itemAction: ProfileNavigator?,
        element: ChatLantaRenShareElement,
        message: GimMessage,
        view: View
    ) {
        // Without a navigator the click is a no-op.
        itemAction?.openRoom(
            element.element?.room_id,
            element.element?.cover_fid,
            1170,
            message.fromUid
        )
    }

    /**
     * The list is empty, so no menu items are offered for this card.
     */
    override fun getOptions(msgInfo: MessageItem.MsgInfo): List<ChatItemOption> {
        return emptyList()
    }
}
