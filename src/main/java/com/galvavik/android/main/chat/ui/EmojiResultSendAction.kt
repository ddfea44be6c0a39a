/*
 * Sends a big-emoji animation that carries a result value to the current chat peer. It builds an
 * animation bean from the emoji type, gif URL, fid and result, and ChatMessageBuilder turns it
 * into a message for the peer uid. If no message is built, nothing is shown, sent or reported.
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
 * 发送带结果的GIF表情：构建动画消息，在主线程添加消息气泡后发送并上报。
 */
internal class EmojiResultSendAction(
    private val emojiBean: LantaRenSeatBigEmotionModel,
    private val fid: String,
    private val result: Int,
    private val activity: SingleChatActivity
) {
    suspend operator fun invoke() {
        val bean = ChatAnimBean(emojiBean.type, fid,
            emojiBean.gifUrl,result)
        val message = ChatMessageBuilder.createEmojiEffect(
            SingleChatActivity.getPeerUidOf(activity).toString(), bean, ChatCode.SEND_ANIM.code
        )
            ?: return
        // Only the bubble step is moved to the main thread; sending and reporting run on the
        // caller's dispatcher afterwards.
        withContext(Dispatchers.Main) {
            message.messageState = GimMessageState.SEND_PROGRESSING
            activity.chatAdapter.appendMessage(
                UIMessageBean(message, activity.selfInfo)
            )
        }
        activity.sendMessage(message)
        // The report is made once sendMessage returns.
        AppEventReporter.reportP2pSayHiClick(
            SingleChatActivity.getPeerUidOf(activity),
            emojiBean.icon
        )
    }
}
