/*
 * Turns a batch of incoming IM messages into chat-list entries for the single-chat screen and
 * applies their side effects. Each message first refreshes quoted-message state. A type 3105
 * message patches every matching question card already in the adapter and withdraws it, while C2C
 * messages from the current peer are wrapped with the self or peer profile and collected; all
 * other messages are dropped. The collected beans are appended on the main thread, where each may
 * trigger gift playback or a privilege change, and only afterwards is the pending flag set and the
 * report attempted.
 */
package com.galvavik.android.main.chat.ui

import androidx.lifecycle.lifecycleScope
import com.base.sys.utils.DensityUtils
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatPrivilegeElement
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog

/**
 * 处理收到的聊天消息列表：
 * 1) 问答卡片被回答时更新列表中对应的原卡片；2) 只有 C2C 且 convId 为当前对端的消息，按类型确定发送者信息后入 UI 列表；
 * 3) 在主线程刷新列表，并处理新消息与会话权限变更。
 */
internal suspend fun processReceivedMessages(messages: List<GimMessage>, activity: SingleChatActivity) {
    // Only beans collected here are appended and scanned on the main thread later.
    val uiMsgBeanList = mutableListOf<UIMessageBean>()

    for (imMessage in messages) {
        // Runs for every message, including ones later dropped or handled as answers.
        ChatUtils.updateQuoteMessageLatestState(imMessage)

        when {
            // Checked before the conversation test, so such a message is handled whatever its talk
            // type or conversation and never added to the UI list.
            imMessage.elemType == 3105 -> {
                try {
                    // Scans the whole adapter list, so every card with a matching questionId is
                    // patched, not only the first.
                    for (msgBeanWrapper in activity.chatAdapter.dataList) {
                        val oldMsg = msgBeanWrapper.gimMessage?.customElement
                        // The cast repeats per list entry; if it fails, the catch below ends the
                        // scan for this message.
                        val answerNewMsg = imMessage.customElement as ChatQuestionElement
                        if (oldMsg is ChatQuestionElement &&
                            oldMsg.questionElement?.questionId == answerNewMsg.questionElement?.questionId) {
                            // Null answers become empty strings before the question is
                            // re-serialized with the activity's Gson and written back as bytes
                            // into the stored element.
                            oldMsg.questionElement?.answerFrom = answerNewMsg.questionElement?.answerFrom.orEmpty()
                            oldMsg.questionElement?.answerTo = answerNewMsg.questionElement?.answerTo.orEmpty()
                            val msgText = activity.gson.toJson(oldMsg.questionElement)
                            msgBeanWrapper.gimMessage?.customElement?.updateElementData(msgText.toByteArray())
                            // Overwritten on each match, so it ends holding the latest answered
                            // question.
                            activity.chatQuestion = answerNewMsg.questionElement
                            // The withdrawal runs on the IO dispatcher in the activity's lifecycle
                            // scope, so it does not block this loop and is cancelled with that
                            // lifecycle.
                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                msgBeanWrapper.gimMessage?.let {
                                    GimMessageManager.obtain().withdrawMessage(it)
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Any failure is logged and skips the rest of this message's scan; the outer
                    // loop moves on to the next message.
                    CommonLog.e("safeThrowable", throwable)
                }
            }

            (imMessage.talkType == TalkType.Talk_C2C) &&
                (imMessage.convId.toLong() == SingleChatActivity.getPeerUidOf(activity)) -> {

                // Sender profile is chosen per type: types carrying a trigger or sender uid
                // compare it to the current user, gift types use a fixed side, and any other type
                // is shown as from the peer.
                when {
                    imMessage.elemType == ChatCode.CP_CARD_INVITE.code ||
                        imMessage.elemType == ChatCode.CP_CARD_REMOVE.code ||
                        imMessage.elemType == ChatCode.CP_SYS_SEND_RING.code -> {
                        // A null custom element adds nothing for these types.
                        imMessage.customElement?.let {
                            val uid = (it as ChatCPMsgElement).chatCPBean?.msgTriggerUid
                            uiMsgBeanList.add(
                                UIMessageBean(
                                    imMessage, if (GalvavikConfigSp.isCurrentUser(uid)) {
                                        SingleChatActivity.getSelfInfo(activity)
                                    } else {
                                        SingleChatActivity.getUserInfo(activity)
                                    }
                                ))
                        }
                    }

                    imMessage.elemType == ChatCode.RECV_SIDE_MSG.code -> {
                        // Uses a type check instead of a cast, so a non-text element is dropped,
                        // and a missing sender falls back to 0.
                        if (imMessage.customElement is ChatTextElement) {
                            val sender = (imMessage.customElement as ChatTextElement).chatBean?.sender ?: 0L
                            uiMsgBeanList.add(
                                UIMessageBean(imMessage, if (GalvavikConfigSp.isCurrentUser(sender)) {
                                    SingleChatActivity.getSelfInfo(activity)
                                } else {
                                    SingleChatActivity.getUserInfo(activity)
                                }
                                ))
                        }
                    }

                    imMessage.elemType == ChatCode.CHAT_VIDEO_SYS_CODE.code ||
                        imMessage.elemType == ChatCode.CHAT_VIDEO_MSG_CODE_1V1.code ||
                        imMessage.elemType == ChatCode.CHAT_VOICE_MSG_CODE_1V1.code -> {
                        // A null element adds nothing; a null sender is passed straight to
                        // isCurrentUser.
                        imMessage.customElement?.let { element ->
                            val sender = (element as ChatRallaLiaElement).chatBean?.sender
                            uiMsgBeanList.add(
                                UIMessageBean(imMessage, if (GalvavikConfigSp.isCurrentUser(sender)) {
                                    SingleChatActivity.getSelfInfo(activity)
                                } else {
                                    SingleChatActivity.getUserInfo(activity)
                                }
                                ))
                        }
                    }

                    // Sent gifts take the self profile and received gifts the peer profile,
                    // without reading any sender field.
                    imMessage.elemType == ChatCode.SEND_GIFT.code ->
                        uiMsgBeanList.add(UIMessageBean(imMessage, SingleChatActivity.getSelfInfo(activity)))
                    imMessage.elemType == ChatCode.RECV_GIFT.code ->
                        uiMsgBeanList.add(UIMessageBean(imMessage, SingleChatActivity.getUserInfo(activity)))
                    else ->
                        uiMsgBeanList.add(UIMessageBean(imMessage, SingleChatActivity.getUserInfo(activity)))
                }
            }
        }
    }

    // The list is appended in one call before per-message handling, so later callbacks see the new
    // entries in the adapter.
    withContext(Dispatchers.Main) {
        activity.chatAdapter.appendNewData(uiMsgBeanList)

        DensityUtils.runSafely(this@withContext) {

            // Every bean here already passed the same conversation check during collection.
            uiMsgBeanList.forEach { uiBean ->

                if (uiBean.gimMessage?.talkType == TalkType.Talk_C2C &&
                    uiBean.gimMessage?.convId?.toLong() == SingleChatActivity.getPeerUidOf(activity)) {

                    // Called for every appended message, not only gift types.
                    activity.checkGiftAndPlay(uiBean.gimMessage)

                    // 会话权限变更消息
                    if (uiBean.gimMessage?.elemType == 9006) {
                        // Only a ChatPrivilegeElement with non-null content reaches
                        // onChatFunctionChange; other type 9006 elements are ignored.
                        uiBean.gimMessage?.customElement?.let {

                            if (it is ChatPrivilegeElement) {
                                it.content?.let { content ->
                                    activity.onChatFunctionChange(content)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Runs after the main-thread block returns, so the flag is raised only once the new messages
    // are in the adapter, and the report attempt follows it.
    activity.absReportPending.set(true)
    activity.tryClearAndReportAbs()
}
