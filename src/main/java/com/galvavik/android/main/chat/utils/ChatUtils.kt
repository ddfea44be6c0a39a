/*
 * Helpers for the chat screens. They turn SDK conversations and messages into UI beans, preview
 * digests and chat codes, and they delete conversations. They also keep the quote flags stored
 * inside message payloads in step with the state of the quoted message. Conversation lists are
 * built by filtering the input by talk type, batch-fetching users or families by numeric convId,
 * and matching the results back per conversation. Quote updates parse a message's transExt as
 * ChatRewardMessage for one-to-one chats or TextMessageExtra for groups, rewrite the embedded
 * quote and hand the message back to GimMessageManager. One Gson instance and the clipboard
 * service are held for the object's lifetime.
 */
package com.galvavik.android.main.chat.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import chat.group.api.GroupChatRequests
import com.base.sys.utils.ResourceUtils
import com.base.widget.toast.ToastUtil
import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.ElementType
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.ResourceIds3
import com.galvavik.android.GalvavikApplication
import com.galvavik.android.login.model.BaseUserInfo
import com.galvavik.android.login.model.BatchUserInfo
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.event.UpdateMessageEvent
import com.galvavik.android.main.chat.family.IMFamilyRepository
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.group.repository.IMConversationRepository
import com.galvavik.android.main.chat.manager.IMMentionManager
import com.galvavik.android.main.chat.model.ChatErrorBean
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.model.ConversationUserWrapper
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import libx.android.common.CommonLog
import unnamed.ChatMessage2
import unnamed.ChatRewardMessage
import unnamed.TextMessageExtra

object ChatUtils {

    private val gson = Gson()

    /**
     * Fetched once from the application context when the object is first used; copyToClipboard
     * reuses it.
     */
    private val clipboardManager =
        GalvavikApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Maps an element type to the send or receive chat code for a bubble, e.g. Pic or Face with
     * isSender true gives SEND_PICTURE. For audio, animation and share, the element type is
     * compared with the SEND_ code itself, so an incoming element equal to
     * ChatCode.SEND_AUDIO.code becomes RECV_AUDIO. A type that matches no branch is returned
     * unchanged.
     */
    private fun toChatCode(elementType: Int, isSender: Boolean): Int {
        if (elementType == ElementType.Text.code) {
            return if (isSender) ChatCode.SEND_TEXT.code else ChatCode.RECV_TEXT.code
        }
        if (elementType == ElementType.Pic.code || elementType == ElementType.Face.code) {
            return if (isSender) ChatCode.SEND_PICTURE.code else ChatCode.RECV_PICTURE.code
        }
        if (elementType == ChatCode.SEND_AUDIO.code) {
            return if (isSender) ChatCode.SEND_AUDIO.code else ChatCode.RECV_AUDIO.code
        }
        if (elementType == ChatCode.SEND_ANIM.code) {
            return if (isSender) ChatCode.SEND_ANIM.code else ChatCode.RECV_ANIM.code
        }
        if (elementType == ChatCode.SEND_SHARE.code) {
            return if (isSender) ChatCode.SEND_SHARE.code else ChatCode.RECV_SHARE.code
        }
        if (elementType == 11001) {
            return if (isSender) ChatCode.SEND_GIFT.code else ChatCode.RECV_GIFT.code
        }
        return elementType
    }

    /**
     * Loads messages in the deleted message's conversation from its timestamp through
     * loadMessagesRange. In each one, a quote whose chat seq equals the deleted message's chatSeq
     * is marked deleted; messages quoting anything else are left as they are by
     * markSingleQuoteMessageDeleted.
     */
    suspend fun updateSingleRelatedQuoteMsgToDeletedState(gimMessage: GimMessage) {
        val dataList =
            GimMessageManager.getInstance().loadMessagesRange(gimMessage.convId, gimMessage.timestamp, 0)
        dataList.forEach {
            markSingleQuoteMessageDeleted(it, gimMessage.chatSeq)
        }
    }

    /**
     * The caller supplies the candidate messages; each is checked and rewritten one after another,
     * suspending per message.
     */
    suspend fun updateSingleRelatedQuoteMsgToWithDrawState(dataList: List<GimMessage>, chatSeq: Long) {
        dataList.forEach {
            markSingleQuoteMessageWithDraw(it, chatSeq)
        }
    }

    /**
     * Puts the text on the system clipboard under the label "text", then shows the copy-success
     * toast.
     */
    fun copyToClipboard(clipText: String) {
        val clip = ClipData.newPlainText("text", clipText)
        clipboardManager.setPrimaryClip(clip)
        ToastUtil.showToastRes(ResourceIds3.copySuccess)
    }

    /**
     * Deletes the conversation and marks it read, in that order. One-to-one chats stop there.
     * Group chats also clear local mention state, ask the server to drop @-messages for the id and
     * call deleteConversations with -1; the outcome of that last call is only logged by
     * DeleteRoamingMessageCallback.
     */
    suspend fun deleteConversation(convId: String, talkType: TalkType) {
        GimConversationManager.getInstance().deleteConversation(convId, talkType)
        GimConversationManager.getInstance().markConversationRead(convId, talkType)
        if (talkType == TalkType.Talk_C2G) {
            IMMentionManager.clearSession(convId)
            GroupChatRequests.deleteAtMsg(arrayListOf(convId), null)
            //deleteRoamingMessage
            val deleteRoamingConvIdList = arrayListOf(convId)
            GimConversationManager.getInstance()
                .deleteConversations(deleteRoamingConvIdList, talkType, -1, DeleteRoamingMessageCallback(convId))
        }
    }

    /**
     * Batch form of deleteConversation. Every id is deleted one by one, then all are marked read
     * in a single call. Group ids go to deleteConversations in slices, e.g. 65 ids are sent as 30,
     * 30 and 5, each slice with its own DeleteRoamingListCallback for logging.
     */
    suspend fun deleteConversationList(convIdList: List<String>, talkType: TalkType) {
        convIdList.forEach {
            GimConversationManager.getInstance().deleteConversation(it, talkType)
        }
        GimConversationManager.getInstance().markConversationsRead(convIdList, talkType)
        if (talkType == TalkType.Talk_C2G) {
            IMMentionManager.clearSessions(convIdList)
            GroupChatRequests.deleteAtMsg(convIdList, null)
            //deleteRoamingMessage
            //群组批量删除，切分单次大小不超过 30个convId
            convIdList.chunked(30).forEach { chunkConvList ->
                GimConversationManager.getInstance()
                    .deleteConversations(chunkConvList, talkType, -1, DeleteRoamingListCallback(chunkConvList))
            }
        }
    }

    /**
     * Always uses the group talk type, so the mention, @-message and roaming cleanup run as well.
     */
    suspend fun deleteGroupConversation(convId: String) {
        deleteConversation(convId, TalkType.Talk_C2G)
    }

    /**
     * Builds one bean per one-to-one conversation, in input order. User info is fetched in one
     * batch for every convId that parses as a number; ids that don't parse are left out of the
     * fetch. A conversation without a matching user gets a placeholder BatchUserInfo whose uid is
     * the parsed id, or 0 when the id isn't numeric. A missing last message is logged, but the
     * bean is still built with a null lastMsg.
     */
    suspend fun getC2CConversationList(list: List<GimConversation>): List<ConversationBean> {
        val c2cList = list.filter { it.talkType == TalkType.Talk_C2C }

        val uidList = c2cList.mapNotNull { it.convId.toLongOrNull() }

        val userList = IMUserRepository.getUsers(uidList, false, true, true)

        return c2cList.map {
            val convUid = it.convId.toLongOrNull()
            val lastMsg = it.getLastMessage()
            if (lastMsg == null) {
                ChatLogger.e("C2C getLastMessage == null, convId = ${it.convId}, time = ${System.currentTimeMillis()},lastMsgChatSeq = ${it.lastMsgChatSeq}, lastMsgType = ${it.lastMsgType}")
            }
            val userInfo = userList.find { it2 -> it2.user?.uid == convUid }
                ?: BatchUserInfo(BaseUserInfo(convUid ?: 0L))
            val userWrapper = ConversationUserWrapper(
                c2cUser = userInfo
            )
            ConversationBean(
                gimBean = it,
                userWrapper = userWrapper,
                lastMsg = lastMsg
            )
        }
    }

    /**
     * Returns preview text for the conversation list. Text messages give their own text, or an
     * empty string when the message or its text element is null. Picture, voice, sticker, audio
     * and share types give a localized label, and any other type gives an empty string. msgType is
     * compared with ElementType values and with ChatCode values, so either kind of code can be
     * passed for the sticker, audio and share cases.
     */
    fun getMessageDigest(msgType: Int, message: GimMessage?): String {
        return if (msgType == ElementType.Text.code) {
            message?.textElement?.text ?: ""
        } else if (msgType == ElementType.Pic.code) {
            ResourceUtils.getString(ResourceIds3.msgDigestPicture)
        } else if (msgType == ElementType.Voice.code) {
            ResourceUtils.getString(ResourceIds3.msgDigestVoice)
        } else if (msgType == ElementType.Face.code || msgType == ChatCode.SEND_ANIM.code) {
            ResourceUtils.getString(ResourceIds3.msgDigestSticker)
        } else if (msgType == ChatCode.SEND_AUDIO.code || msgType == ChatCode.RECV_AUDIO.code) {
            ResourceUtils.getString(ResourceIds3.msgDigestAudio)
        } else if (msgType == ChatCode.RECV_SHARE.code || msgType == ChatCode.SEND_SHARE.code) {
            ResourceUtils.getString(ResourceIds3.msgDigestShare)
        }  else {
            ""
        }
    }

    /**
     * Kotlin's toString on a nullable Long gives the text "null" for a null id; otherwise it gives
     * the decimal digits, e.g. 42 becomes "42".
     */
    fun familyIdToString(familyId: Long?): String {
        return familyId.toString()
    }

    /**
     * Returns null when the conversation is not a group conversation classified as a family group,
     * because the list call filters it out.
     */
    suspend fun getFamilyConversation(conversation: GimConversation): ConversationBean? {
        return getFamilyConversationList(listOf(conversation)).firstOrNull()
    }

    /**
     * Keeps only the group conversations that IMConversationRepository classifies as family
     * groups. It then batch-fetches family data by numeric convId and user data for the sender of
     * each last message. Each bean gets the family whose id equals the convId (0 for a non-numeric
     * id). As familyOwner it gets the fetched user whose uid string equals the last message's
     * fromUid, or null when there is no last message or no match.
     */
    suspend fun getFamilyConversationList(list: List<GimConversation>): List<ConversationBean> {
        val familyGroupList = list
            .filter { it.talkType == TalkType.Talk_C2G }
            .filter { IMConversationRepository.getGroupConversationClassify(it) == ConversationClassify.FamilyGroup}
        val familyIdList = familyGroupList.mapNotNull { it.convId.toLongOrNull() }
        val familyList = IMFamilyRepository.getFamilies(familyIdList, false, true, true)
        val familyOwnerUidList = familyGroupList.mapNotNull { it.getLastMessage()?.fromUid?.toLongOrNull() }
        val userList = IMUserRepository.getUsers(familyOwnerUidList, false, true, true)
        return familyGroupList.map {
            val familyId = convIdToLong(it.convId)
            val lastMsg = it.getLastMessage()
            if (lastMsg == null) {
                ChatLogger.e("C2G getLastMessage == null, convId = ${it.convId}, time = ${System.currentTimeMillis()},lastMsgChatSeq = ${it.lastMsgChatSeq}, lastMsgType = ${it.lastMsgType}")
            }
            val familyInfo = familyList.find {fam -> fam.id == familyId}
            val familyOwnerInfo = userList.find { it.user?.uid?.toString() == lastMsg?.fromUid }
            val familyWrapper = ConversationUserWrapper(
                familyBean = familyInfo
            )
            ConversationBean(
                gimBean = it,
                userWrapper = familyWrapper,
                lastMsg = lastMsg,
                familyOwner = familyOwnerInfo
            )
        }
    }

    /**
     * Non-numeric ids become 0, e.g. "123" gives 123 and "abc" gives 0, so lookups by the result
     * then search for id 0.
     */
    fun convIdToLong(convId: String): Long {
        return convId.toLongOrNull() ?: 0L
    }

    /**
     * Sums the unread counts of family-group conversations, leaving out the user's own family and
     * those set to do-not-disturb. Example: family conversations "7" with 3 unread, "8" with 5 and
     * muted, and "9" with 2, checked with myFamilyId 7, give 2.
     */
    suspend fun getGroupAssistantUnreadCount(myFamilyId: Long,
                                             c2gConvList: List<GimConversation>): Int {
        val familyConvList = c2gConvList
            .filter { conv ->
                // 只关心家庭会话
                IMConversationRepository.getGroupConversationClassify(conv) == ConversationClassify.FamilyGroup
            }.filterNot { conv ->
                // 普通会话要判断有没有设置免打扰
                conv.convId == myFamilyId.toString()
                        || conv.isNoDisturb
            }
        return familyConvList.sumOf { conv -> conv.unreadCount }
    }

    /**
     * Loads every group conversation from the SDK and delegates to the list version.
     */
    suspend fun getGroupAssistantUnreadCount(myFamilyId: Long): Int {
        val c2gConvList = GimConversationManager.getInstance()
            .loadAllConversationsByType(TalkType.Talk_C2G.code)
        return getGroupAssistantUnreadCount(myFamilyId, c2gConvList)
    }


    /**
     * Passes the message's element type and whether this user sent it (isSelf) to toChatCode.
     */
    fun getChatCode(msg: GimMessage): Int {
        return toChatCode(msg.elemType, msg.isSelf)
    }



    /**
     * Both ends are inclusive, so the list holds 12 values, from 10000 to 10011.
     */
    fun getElementTypeRange(): List<Int> {
        return (10000..10011).toList()
    }

    /**
     * Reads the stored user info; missing info or a missing familyId gives 0.
     */
    fun getMyFamilyId(): Long {
        val myUserInfo = GalvavikConfigSp.getUserInfo()
        return myUserInfo?.familyId ?: 0
    }

    /**
     * Conversations that are neither one-to-one nor family groups produce no bean and are dropped
     * from the result. When two beans share a convId, find returns the first one, and one-to-one
     * beans come first in the combined list.
     */
    suspend fun getSupportConversationList(list: List<GimConversation>): List<ConversationBean> {
        // 处理 C2C，One to One
        val c2cConversationBeans = getC2CConversationList(list)
        // 处理家族群组
        val familyConversationBeans = getFamilyConversationList(list)

        val allConversationBeans = c2cConversationBeans + familyConversationBeans
        // 构造一个新的列表，保证顺序和原C2C、G2C、C2G列表的顺序一致
        return list.mapNotNull { gimBean ->
            allConversationBeans.find { it.gimBean?.convId == gimBean.convId }
        }
    }

    /**
     * Only the string "1" maps to FamilyGroup; every other value is Unknown.
     */
    fun parseConversationClassify(type: String): ConversationClassify {
        return when(type) {
            "1" -> ConversationClassify.FamilyGroup
            else -> ConversationClassify.Unknown
        }
    }

    /**
     * Group variant, where the payload is a TextMessageExtra. Nothing changes when the payload
     * fails to parse (the error is logged), when it carries no quote, or when it quotes a
     * different seq. Otherwise the quote is copied with isLocalDeleted set and written back into
     * transExt. The message is then handed to withdrawMessage, and an UpdateMessageEvent is posted
     * for it.
     */
    suspend fun markGroupQuoteMessageDeleted(gimMessage: GimMessage, quoteSeq: Long) {
        val extData = try {
            TextMessageExtra.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quoteMsg = extData.getQuoteMsg()
        // Equality with the default instance means the payload carries no quote. As an example of
        // the seq check, a quote with seq 15 checked against quoteSeq 16 is left untouched.
        if (quoteMsg == ChatMessage2.getDefaultInstance() || quoteMsg.getChatSeq() != quoteSeq) {
            return
        }
        val newQuoteMsg = ChatMessage2.newBuilder(quoteMsg).setIsLocalDeleted(true).build()
        // The rewritten bytes are set on the message before it is handed to withdrawMessage, so
        // that call gets the new quote flags.
        gimMessage.transExt = TextMessageExtra.newBuilder(extData).setQuoteMsg(newQuoteMsg).build().toByteArray()
        GimMessageManager.getInstance().withdrawMessage(gimMessage)
        UpdateMessageEvent(gimMessage).post()
    }

    /**
     * Same checks and rewrite as markGroupQuoteMessageDeleted, but it sets the quote's withdraw
     * flag instead of isLocalDeleted.
     */
    suspend fun markGroupQuoteMessageWithDraw(gimMessage: GimMessage, quoteSeq: Long) {
        val extData = try {
            TextMessageExtra.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quoteMsg = extData.getQuoteMsg()
        if (quoteMsg == ChatMessage2.getDefaultInstance() || quoteMsg.getChatSeq() != quoteSeq) {
            return
        }
        val newQuoteMsg = ChatMessage2.newBuilder(quoteMsg).setWithdraw(true).build()
        gimMessage.transExt = TextMessageExtra.newBuilder(extData).setQuoteMsg(newQuoteMsg).build().toByteArray()
        GimMessageManager.getInstance().withdrawMessage(gimMessage)
        UpdateMessageEvent(gimMessage).post()
    }

    /**
     * One-to-one variant, where the payload is a ChatRewardMessage rebuilt through newBuilderFrom.
     * The checks, the rewrite, the withdrawMessage call and the event match the group version.
     */
    suspend fun markSingleQuoteMessageDeleted(gimMessage: GimMessage, quoteSeq: Long) {
        val extData = try {
            ChatRewardMessage.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quoteMsg = extData.getQuoteMsg()
        if (quoteMsg == ChatMessage2.getDefaultInstance() || quoteMsg.getChatSeq() != quoteSeq) {
            return
        }
        val newQuoteMsg = ChatMessage2.newBuilder(quoteMsg).setIsLocalDeleted(true).build()
        gimMessage.transExt = ChatRewardMessage.newBuilderFrom(extData).setQuoteMsg(newQuoteMsg).build().toByteArray()
        GimMessageManager.getInstance().withdrawMessage(gimMessage)
        UpdateMessageEvent(gimMessage).post()
    }

    /**
     * One-to-one counterpart of markGroupQuoteMessageWithDraw: it sets the withdraw flag on a
     * matching quote in a ChatRewardMessage payload.
     */
    suspend fun markSingleQuoteMessageWithDraw(gimMessage: GimMessage, quoteSeq: Long) {
        val extData = try {
            ChatRewardMessage.parseFrom(gimMessage.transExt)
        } catch (e: Throwable) {
            CommonLog.e("safeThrowable", e)
            null
        } ?: return
        val quoteMsg = extData.getQuoteMsg()
        if (quoteMsg == ChatMessage2.getDefaultInstance() || quoteMsg.getChatSeq() != quoteSeq) {
            return
        }
        val newQuoteMsg = ChatMessage2.newBuilder(quoteMsg).setWithdraw(true).build()
        gimMessage.transExt = ChatRewardMessage.newBuilderFrom(extData).setQuoteMsg(newQuoteMsg).build().toByteArray()
        GimMessageManager.getInstance().withdrawMessage(gimMessage)
        UpdateMessageEvent(gimMessage).post()
    }

    /**
     * Returns null for null or empty input and for JSON that Gson can't parse (the stack trace is
     * printed); otherwise it returns the parsed bean.
     */
    fun parseChatErrorBean(json: String?): ChatErrorBean? {
        if (TextUtils.isEmpty(json)) {
            return null
        }
        return try {
            gson.fromJson(json, ChatErrorBean::class.java)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs markGroupQuoteMessageDeleted on each message in turn; only the messages quoting chatSeq
     * change.
     */
    suspend fun updateGroupRelatedQuoteMsgToDeletedState(dataList: List<GimMessage>, chatSeq: Long) {
        dataList.forEach {
            markGroupQuoteMessageDeleted(it, chatSeq)
        }
    }

    /**
     * Runs markGroupQuoteMessageWithDraw on each message in turn; only the messages quoting
     * chatSeq change.
     */
    suspend fun updateGroupRelatedQuoteMsgToWithDrawState(dataList: List<GimMessage>, chatSeq: Long) {
        dataList.forEach {
            markGroupQuoteMessageWithDraw(it, chatSeq)
        }
    }

    /**
     * Refreshes the quote flags inside one message from the stored state of the quoted message.
     * The payload type follows the talk type, and other talk types are ignored. Each branch stops
     * when the payload doesn't parse, has no quote, already has either flag set, or the quoted
     * message can't be loaded or is neither deleted nor withdrawn. Otherwise both flags are copied
     * and the message goes to withdrawMessage; unlike the mark functions, no UpdateMessageEvent is
     * posted.
     */
    suspend fun updateQuoteMessageLatestState(gimMessage: GimMessage) {
        if (gimMessage.talkType == TalkType.Talk_C2C) {
            val chatRewardMessage = try {
                ChatRewardMessage.parseFrom(gimMessage.transExt)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            } ?: return
            val quoteMsg = chatRewardMessage.getQuoteMsg()
            // Once either flag is set, the quote is left as it is and the lookup below is skipped.
            if (quoteMsg == ChatMessage2.getDefaultInstance() || quoteMsg.getIsLocalDeleted() || quoteMsg.getWithdraw()) {
                return
            }
            // The quoted message is looked up in the same conversation and talk type by the
            // quote's chat seq.
            val quoteMsgInfo = GimMessageManager.getInstance().getMessage(gimMessage.convId, gimMessage.talkType, quoteMsg.getChatSeq(), 0) ?: return
            if (!quoteMsgInfo.isDelete && !quoteMsgInfo.isWithdraw) {
                return
            }
            // Both flags are copied, so a quoted message that is both deleted and withdrawn sets
            // both.
            val newQuoteMsgInfo = ChatMessage2.newBuilder(quoteMsg)
                .setIsLocalDeleted(quoteMsgInfo.isDelete)
                .setWithdraw(quoteMsgInfo.isWithdraw)
                .build()
            gimMessage.transExt = ChatRewardMessage
                .newBuilderFrom(chatRewardMessage)
                .setQuoteMsg(newQuoteMsgInfo)
                .build()
                .toByteArray()
            GimMessageManager.getInstance().withdrawMessage(gimMessage)
        } else if (gimMessage.talkType == TalkType.Talk_C2G) {
            val textMessageExtra = try {
                TextMessageExtra.parseFrom(gimMessage.transExt)
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
                null
            } ?: return
            // Same no-quote, already-flagged, lookup and copy steps as the one-to-one branch,
            // applied to a TextMessageExtra payload.
            val quoteMsg = textMessageExtra.getQuoteMsg()
            if (quoteMsg == ChatMessage2.getDefaultInstance()) {
                return
            }
            if (quoteMsg.getIsLocalDeleted() || quoteMsg.getWithdraw()) {
                return
            }
            val quoteMsgInfo = GimMessageManager.getInstance().getMessage(gimMessage.convId, gimMessage.talkType, quoteMsg.getChatSeq(), 0) ?: return
            if (!quoteMsgInfo.isDelete && !quoteMsgInfo.isWithdraw) {
                return
            }
            val newQuoteMsgInfo = ChatMessage2.newBuilder(quoteMsg)
                .setIsLocalDeleted(quoteMsgInfo.isDelete)
                .setWithdraw(quoteMsgInfo.isWithdraw)
                .build()
            gimMessage.transExt = TextMessageExtra
                .newBuilder(textMessageExtra)
                .setQuoteMsg(newQuoteMsgInfo)
                .build()
                .toByteArray()
            GimMessageManager.getInstance().withdrawMessage(gimMessage)
        }
    }
}
