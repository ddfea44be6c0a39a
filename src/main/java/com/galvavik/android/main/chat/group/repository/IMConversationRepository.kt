/*
 * Works out which classify value a group conversation belongs to, and caches it on the
 * conversation so later calls skip the group lookup. When no classify is stored, it loads the
 * group info through IMGroupRepository and turns the group's type into a ConversationClassify. It
 * logs the result and writes it back through GimConversationManager as a Talk_C2G conversation.
 * The by-id entry point first looks the conversation up.
 */
package com.galvavik.android.main.chat.group.repository

import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils

object IMConversationRepository {
    /**
     * 获取群聊会话分类
     */
    suspend fun getGroupConversationClassify(conversation: GimConversation?): ConversationClassify {
        // A missing conversation resolves to Unknown without any lookup.
        if (conversation == null) return ConversationClassify.Unknown
        // Any stored value other than Unknown's value counts as already resolved, so this early
        // return is what makes the write-back at the end pay off.
        if (conversation.classify != ConversationClassify.Unknown.value) {
            return ConversationClassify.fromValue(conversation.classify)
        }
        val userInfo = IMGroupRepository.getGroupInfo(conversation.convId)
        // With no group info the result is Unknown and nothing is written back, so the next call
        // tries the lookup again.
        val groupInfo = userInfo?.groupInfo ?: return ConversationClassify.Unknown
        val classify = ChatUtils.parseConversationClassify(groupInfo.type)
        ChatLogger.d(
            "IMConversationRepository",
            "getGroupConversationClassify conversation.getConvId() = ${conversation.convId}, classify = ${classify.value}"
        )
        // If the parsed type is Unknown, this writes Unknown's value, which the check above treats
        // as unresolved, so the lookup repeats next time.
        GimConversationManager.instance.updateClassify(
            conversation.convId,
            TalkType.Talk_C2G,
            classify.value
        )
        return classify
    }

    /**
     * A convId with no stored group conversation reaches the null branch and yields Unknown.
     */
    suspend fun getGroupConversationClassifyById(convId: String): ConversationClassify{
        val conversation =
            GimConversationManager.instance.getConversation(convId, TalkType.Talk_C2G)
        return getGroupConversationClassify(conversation)
    }

}
