/*
 * Renders a chat card that shares a voice room, showing a cover image and a room number. A tap on
 * the card tries to enter that room. onBindMessage changes the underlying message before display.
 * bindData fills the views from the ChatLantaRenShareElement's cover_fid and room_id. The
 * overridden option properties let the card be quoted as a link but give it no default menu
 * options.
 */
package com.galvavik.android.main.chat.ui.adapter.viewholder

import com.base.image.loader.ImageLoader
import android.view.View
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.base.widget.view.setClickAction
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.R
import com.galvavik.android.main.chat.action.ChatItemOption
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatQuoteType
import com.galvavik.android.main.chat.model.ChatLantaRenShareElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.adapter.SingleChatAdapter
import com.galvavik.android.room.base.RoomManager
import com.galvavik.android.sys.Logger
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.views.XShapeImageView
import chataction.ChatItemAction
import libx.android.design.core.featuring.LibxTextView
import callback.ResultCallback
import unnamed.Source.SourceFrom

/**
 * isSender decides whether onBindMessage assigns the message's sender to the current user.
 */
class ChatShareLantaRenViewHolder(itemView: View, adapter: SingleChatAdapter, private val isSender: Boolean) :
    BaseChatViewHolder(itemView, adapter, isSender) {
    private var coverView: XShapeImageView = itemView.findViewById(R.id.iv_background)
    private var titleView: LibxTextView = itemView.findViewById(R.id.tv_room_title)
    private var roomIdView: LibxTextView = itemView.findViewById(R.id.tv_room_id)
    private var rootView: View = itemView.findViewById(R.id.root_view)

    /**
     * Only messages with the SEND_SHARE or RECV_SHARE element code are changed here, and their
     * state is set to SEND_SUCCESS whatever it was before.
     */
    override fun onBindMessage(msg: UIMessageBean) {
        val gimMessage: GimMessage? = msg.gimMessage
        if (gimMessage != null &&
            ((gimMessage.elemType == ChatCode.SEND_SHARE.code) || (gimMessage.elemType == ChatCode.RECV_SHARE.code))
        ) {
            gimMessage.messageState = GimMessageState.SEND_SUCCESS
            // The safe cast yields null for any other element type, and the method then returns
            // before changing fromUid.
            val chatTextElement: ChatLantaRenShareElement =
                gimMessage.customElement as? ChatLantaRenShareElement ?: return
            // Shared room cards shown on the sender side are attributed to the current user
            if (isSender && chatTextElement.element != null) {
                gimMessage.fromUid = GalvavikConfigSp.getUid().toString()
            }
        }
    }

    /**
     * Returns early on a null message, a missing custom element or an element that is not a share
     * element, leaving the views as they were.
     */
    override fun bindData(msgEntity: UIMessageBean?, action: ChatItemAction?) {
        if (msgEntity == null) {
            return
        }
        val message = msgEntity.gimMessage ?: return
        val customElem = message.customElement ?: return
        if (customElem !is ChatLantaRenShareElement) {
            return
        }
        val element = customElem.element
        titleView.text = ResourceUtils.resourceString(R.string.chat_share_voice_room)
        // cover_fid serves both as the image source here and as the cover passed to enterRoom on
        // tap.
        ImageLoader.load(customElem.element?.cover_fid, coverView)
        // A null room_id is still passed as the format argument of room_voice_room_index.
        roomIdView.text =
            ResourceUtils.getString(R.string.room_voice_room_index, customElem.element?.room_id)
        Logger.log("ChatLantaRenShareElement", element.toString())
        // The click reads customElem at tap time, so it uses the element captured by this bind.
        rootView.setClickAction {
            RoomManager.enterRoom(customElem.element?.room_id,
                coverView.context, customElem.element?.cover_fid,
                SourceFrom.SourceFromSharePartyCard, callback = ResultCallback { isSuccess, msg ->
                    ToastUtil.showToast(msg)
                })
        }
    }

    /**
     * No default options are offered for this card.
     */
    override val defaultOptions: List<ChatItemOption>
        get() = listOf()
    /**
     * The whole card root is the only view that anchors the options menu.
     */
    override val optionAnchors: List<View>
        get() = listOf<View>(rootView)
    override val quoteText: String
        get() = ResourceUtils.resourceString(R.string.chat_voice_room)
    /**
     * When quoted, the card appears as a link, using the chat_voice_room string as its text.
     */
    override val quoteType: ChatQuoteType
        get() = ChatQuoteType.QUOTE_LINK
}
