/*
 * Splits a loaded page of chat history into question messages (element type 3105) and messages to
 * display, copies each question's answer fields onto the displayed question cards with the same
 * questionId, and sets the sender info on share, side, CP and call messages. It then switches to
 * the main thread to add the page to the adapter and clear the busy flag. On the first load it
 * also looks for an unread gift or CP invite to play. After that block, a first load also reports
 * read state through the chat context. Follow-up work for updated or shared messages runs in IO
 * coroutines on the activity's lifecycleScope, and nothing here waits for it.
 */
package com.galvavik.android.main.chat.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.content.GimBaseElement
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.model.ChatCPMsgElement
import com.galvavik.android.main.chat.model.ChatQuestionElement
import com.galvavik.android.main.chat.model.ChatTextElement
import com.galvavik.android.main.chat.model.ChatRallaLiaElement
import com.galvavik.android.main.chat.model.UIMessageBean
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 处理 SingleChatActivity 加载到的历史消息。
 */
suspend fun processHistoryData(
    activity: SingleChatActivity,
    list: List<UIMessageBean>,
    isInit: Boolean,
    callback: Runnable?
) {
    // 处理问题消息（类型 3105）
    val listMsg = ArrayList<UIMessageBean>()
    // Question messages are kept out of listMsg, so they are never shown; they are used only to
    // update the matching cards.
    val questions = ArrayList<UIMessageBean>()
    for (bean in list) {
        if (bean.gimMessage != null && bean.gimMessage!!.elemType == 3105) {
            questions.add(bean)
        } else {
            listMsg.add(bean)
        }
    }
    for (reqBean in questions) {
        // Each question scans the whole display list, so every card with the same questionId is
        // updated, not only the first one.
        val localIter: MutableIterator<UIMessageBean> = listMsg.iterator()
        while (localIter.hasNext()) {
            val localBean: UIMessageBean = localIter.next()
            val localEle: GimBaseElement? = localBean.gimMessage?.customElement

            val reqEle = reqBean.gimMessage?.customElement as ChatQuestionElement

            if (localEle is ChatQuestionElement && localEle.questionElement?.questionId == reqEle.questionElement?.questionId) {
                // A missing answer is stored as an empty string and overwrites any earlier value.
                localEle.questionElement?.answerFrom = reqEle.questionElement?.answerFrom ?: ""
                localEle.questionElement?.answerTo = reqEle.questionElement?.answerTo ?: ""
                // The changed question is serialized with the activity's Gson and written back
                // into the element's bytes, so the stored element matches the changed fields.
                val eleData = activity.gson.toJson(localEle.questionElement)
                localBean.gimMessage?.customElement?.updateElementData(eleData.toByteArray())
                // One IO coroutine is started for each matched card and is not awaited.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    withdrawHistoryFlow(localBean)
                }
            }
        }
    }

    // 补充消息的用户信息
    for (bean in listMsg) {
        //分享消息
        if (bean.gimMessage != null && bean.gimMessage!!.elemType == ChatCode.SEND_SHARE.code) {
            // Share messages are always shown with the current user's info; continue skips the
            // branches below.
            bean.user = activity.selfInfo
            activity.lifecycleScope.launch(Dispatchers.IO) {
                withdrawHistoryNestedFlow(bean)
            }
            continue
        }
        //发送者是自己时使用自己的信息
        if (bean.gimMessage != null && bean.gimMessage!!.elemType == ChatCode.RECV_SIDE_MSG.code) {
            val chatElement = bean.gimMessage?.customElement
            if (chatElement is ChatTextElement) {
                // A missing sender becomes 0L before the current-user check.
                val user = chatElement.chatBean?.sender ?: 0L
                // If the sender is not the current user, bean.user is left as it was.
                if (GalvavikConfigSp.instance.isCurrentUser(user)) {
                    bean.user = activity.selfInfo
                }
            }
            continue
        }
        // CP消息
        val elemType = bean.gimMessage?.elemType;
        if (elemType == ChatCode.CP_CARD_INVITE.code || elemType == ChatCode.CP_CARD_REMOVE.code || elemType == ChatCode.CP_SYS_SEND_RING.code) {
            bean.gimMessage?.customElement?.let { cpMsg ->
                val chatBean = (cpMsg as ChatCPMsgElement).chatCPBean
                val sender = chatBean?.msgTriggerUid
                // The trigger uid picks the info: the current user gets selfInfo and any other uid
                // gets the peer's userInfo.
                val senderInfo: BaseUserInfo =
                    if (GalvavikConfigSp.instance.isCurrentUser(sender)) activity.selfInfo else activity.userInfo
                bean.user = senderInfo
            }
            continue
        }
        //视频/语音消息
        if (elemType == ChatCode.CHAT_VIDEO_SYS_CODE.code ||
            elemType == ChatCode.CHAT_VIDEO_MSG_CODE_1V1.code ||
            elemType == ChatCode.CHAT_VOICE_MSG_CODE_1V1.code
        ) {
            val chatElement = bean.gimMessage?.customElement
            if (chatElement is ChatRallaLiaElement) {
                val user = chatElement.chatBean?.sender ?: 0L
                if (GalvavikConfigSp.instance.isCurrentUser(user)) {
                    bean.user = activity.selfInfo
                }
            }
        }
    }

    // Adapter, view and busy-flag changes are made on the main thread.
    withContext(Dispatchers.Main) {
        val binding = activity.getBinding()
        binding.idPullRefreshLayout.O()
        // The whole page counts, question messages included. A page with fewer than
        // 20 turns pull-to-refresh off, as no older history is expected.
        binding.idPullRefreshLayout.setEnabled(list.size >= 20)

        val adapter = activity.chatAdapter
        if (adapter.dataList.isEmpty()) {
            // The first page fills an empty adapter, and the view scrolls to the bottom so the
            // newest message is visible.
            adapter.setData(listMsg)
            activity.scrollToBottom()
        } else {
            try {
                val dataList: MutableList<UIMessageBean> = adapter.dataList
                // Older pages go in at index 0. The insert notice is offset by the header count;
                // with one header and 15 messages, positions 1 to 15 are reported.
                dataList.addAll(0, listMsg)
                adapter.notifyItemRangeInserted(adapter.getRecyclerView().getHeaderCount(), listMsg.size)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // Cleared only after the adapter is updated, so the next pull can start loading.
        activity.busy = false

        if (isInit) {
            //从最新的消息往前查找未读的礼物或CP邀请消息
            val binding = activity.getBinding()
            binding?.idPullRefreshLayout?.visibility = View.VISIBLE
            if (listMsg.isNotEmpty()) {
                var pos = 0
                // Walks back from the newest message and checks at most 11 of them; with 30
                // messages, indices 29 down to 19. Only the first unread gift or CP invite found
                // is played.
                var i = listMsg.size-1;
                while (i>-1) {
                    if (pos > 10) break
                    val bean = listMsg[i];
                    val msgType = bean.gimMessage?.elemType;
                    if ((msgType == ChatCode.RECV_GIFT.code || msgType == ChatCode.CP_CARD_INVITE.code) && bean.gimMessage?.getMessageStatus() != GimMessageState.RECV_READ) {
                        activity.checkGiftAndPlay(bean.gimMessage)
                        break;
                    }
                    pos++;
                    i--;
                }
            }

        }
        activity.logMessage("callback run");
        // The callback runs 200 ms later, posted on the root view; a null callback does nothing.
        activity.getBinding()?.root?.postDelayed({ callback?.run() }, 200);
    }
    // Runs only after the main-thread block above has finished. The peer's read receipts are
    // loaded, the conversation is reported read and its unread count cleared.
    if (isInit) {
        // The peer uid is passed to the chat context as a string.
        val peerUid = SingleChatActivity.getPeerUidOf(activity).toString()
        SingleChatActivity.getChatContextOf(activity)?.loadReadMessage(peerUid)
        SingleChatActivity.getChatContextOf(activity)?.markConversationRead(peerUid)
        SingleChatActivity.getChatContextOf(activity)?.clearUnreadCount(peerUid)
    }

}
