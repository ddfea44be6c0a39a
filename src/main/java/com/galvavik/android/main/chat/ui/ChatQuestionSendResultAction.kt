/*
 * Handles the result of sending a question message in the single chat screen. On success it wraps
 * the message in a UI bean, marks it in progress, appends the bubble and stores the question and
 * bean on the activity, then opens the question input screen through the activity's launcher. On
 * failure it only saves the message on the IO dispatcher. Only the failure branch switches
 * dispatchers, so the success branch runs on whatever thread calls invoke.
 */
package com.galvavik.android.main.chat.ui

import android.content.Intent
import android.os.Bundle
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.galvavik.android.AttrIds
import com.galvavik.android.main.chat.model.ChatQuestionBean
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.ui.dialog.QuestionChatInputActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * 问题消息发送结果处理：成功则添加消息气泡并打开问题输入页，失败则在IO线程保存消息。
 */
internal class ChatQuestionSendResultAction(
    private val success: Boolean,
    private val gimMsg: GimMessage,
    private val activity: SingleChatActivity,
    private val message: ChatQuestionBean
) {
    suspend operator fun invoke() {
        if (success) {
            val bean = UIMessageBean(gimMsg, activity.selfInfo)
            // The state is changed on the same message object the bean was just built from, before
            // the adapter shows the bubble.
            gimMsg.messageState = GimMessageState.SEND_PROGRESSING
            activity.chatAdapter.appendMessage(bean)
            // These overwrite any question and bubble the activity held from an earlier send.
            activity.chatQuestion = message
            activity.uiMessage = bean
            var intent=Intent(activity, QuestionChatInputActivity::class.java)
            var bundle=Bundle().apply {
                 // The whole question bean travels as a Serializable extra under the key "data".
                 putSerializable("data",message)
            }
            intent.putExtras(bundle)
            activity.questionLauncher.launch(intent)
            // This is called right after launch so the new screen uses the enter animation from
            // AttrIds; 0 means no exit animation.
            activity.overridePendingTransition(AttrIds.enterAnim, 0)
        } else {
            withContext(Dispatchers.IO) {
                // invoke suspends until the save on the IO dispatcher finishes.
                GimMessageManager.getInstance().saveMessage(gimMsg)
            }
        }
    }
}
