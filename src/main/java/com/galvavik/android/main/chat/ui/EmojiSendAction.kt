/*
 * Sends a big-emoji animation to the current chat peer, with no result value. The animation bean
 * uses only the emoji type, fid and gif URL. A null result from ChatMessageBuilder ends the call
 * silently.
 */
package com.galvavik.android.main.chat.ui

import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.sys.AppEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 发送GIF表情：构建动画消息，在主线程添加消息气泡后发送并上报。
 */
internal class EmojiSendAction(
    private val emojiBean: LantaRenSeatBigEmotionModel,
    private val fid: String,
    private val activity: SingleChatActivity
) {
    suspend operator fun invoke(){
        val bean = ChatAnimBean(emojiBean.type, fid,
            emojiBean.gifUrl)
        val message = ChatMessageBuilder.createEmojiEffect(
            SingleChatActivity.getPeerUidOf(activity).toString(), bean, ChatCode.SEND_ANIM.code
        )
            ?: return
        // The bubble is added on the main thread and marked in progress before the message is
        // handed to sendMessage.
        withContext(Dispatchers.Main) {
            message.messageState = GimMessageState.SEND_PROGRESSING
            activity.chatAdapter.appendMessage(
                UIMessageBean(message, activity.selfInfo)
            )
        }
        activity.sendMessage(message)
        // The same click event as the result variant is reported, with the peer uid and emoji
        // icon.
        AppEventReporter.reportP2pSayHiClick(
            SingleChatActivity.getPeerUidOf(activity),
            emojiBean.icon
        )
    }
}
