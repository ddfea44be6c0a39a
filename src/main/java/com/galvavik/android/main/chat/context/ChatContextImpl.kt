/*
 * A view model that backs the chat screens: it keeps a ConversationPageState (own family group, a
 * group assistant entry and a paged list of C2C conversations) in a StateFlow, and it passes
 * message reads, sends, withdrawals and deletions to the IM SDK managers. Conversation-list
 * changes from GimConversationManager and group events from GroupManager arrive through two
 * listeners. Both are registered in init and removed in onCleared; they reload the first C2C page
 * or launch package-level notify functions. Loads run on viewModelScope with Dispatchers.IO, while
 * send, withdraw and delete go through one single-thread dispatcher so they run one at a time in
 * call order. User info fetched by uid is cached in memory and handed to a per-uid callback set
 * through fetchUserInfoAsync.
 */
package com.galvavik.android.main.chat.context

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.callback.ValueCallback
import com.base.sys.utils.DensityUtils
import com.google.gson.Gson
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationListener
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.TalkType
import com.galvavik.android.context.ContextType
import com.galvavik.android.login.api.UserApiService
import com.galvavik.android.login.model.OptionalUserInfo
import com.galvavik.android.main.chat.group.model.ConversationClassify
import com.galvavik.android.main.chat.group.model.GroupChatDismissEvent
import com.galvavik.android.main.chat.group.repository.IMConversationRepository
import com.galvavik.android.main.chat.manager.IMMentionManager
import com.galvavik.android.main.chat.model.ConversationBean
import com.galvavik.android.main.chat.model.ConversationUserWrapper
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.sys.AppLog
import com.galvavik.android.sys.AppEventReporter
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.galvavik.android.sys.net.ResponseDTO
import app.chat.model.VisibilityState
import app.group.message.GroupInfoUpdate
import app.group.message.GroupKickMember
import app.group.message.GroupLeave
import app.group.message.GroupMemberBrief
import app.group.message.GroupMemberDetail
import app.group.message.GroupMemberJoin
import app.group.message.GroupUserUpdate
import app.group2.GroupListener
import app.group2.GroupManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import libx.android.common.CommonLog
import im.storage.entity.ClassifyUnreadCount
import java.util.concurrent.Executors

class ChatContextImpl : ViewModel(), ChatContext {
    /**
     * Holds the latest job launched by onConversationListChange, so a newer change can cancel a
     * reload that is still running.
     */
    private var conversationJob: Job? = null
    /**
     * One-thread dispatcher for sendMessage, withDrawMessage and deleteMessage, so those SDK calls
     * run one at a time in submission order; it is closed in onCleared.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * Main dispatcher, used with withContext to run callbacks and user-info fetches on the main
     * thread.
     */
    internal val scope = Dispatchers.Main
    private val gson = Gson()

    /**
     * Holds the last successful user-info result per uid; a success with null data is stored as
     * null, so getCachedUserInfo cannot tell that apart from a uid never fetched.
     */
    private val userInfoCache = mutableMapOf<Long, OptionalUserInfo?>()
    /**
     * Holds at most one callback per uid, set by fetchUserInfoAsync and removed by unblockUser; it
     * is called each time a fetch for that uid succeeds.
     */
    private val userInfoCallbacks = mutableMapOf<Long, ValueCallback<OptionalUserInfo?>>()

    /**
     * Single source of truth for the conversation page; every writer replaces it with a copy that
     * carries a fresh updateTime, so a write normally differs from the previous value even when
     * the lists are equal.
     */
    private val conversationState: MutableStateFlow<ConversationPageState> by lazy {
        MutableStateFlow(ConversationPageState())
    }
    val conversationStateFlow: StateFlow<ConversationPageState> by lazy {
        conversationState.asStateFlow()
    }

    private val pendingCallbacks =
        mutableListOf<ValueCallback<List<ConversationBean>>>()

    private val conversationListener = object : ConversationListener() {
        override fun onConversationListChange(conversations: List<GimConversation>) {
            logDebug("onConversationListChange conversations.size = ${conversations.size}")
            // Cancelling first means that when changes arrive in a burst, normally only the reload
            // for the newest one gets to write the state.
            conversationJob?.cancel()
            conversationJob = viewModelScope.launch(Dispatchers.IO) {
                // Group conversations get their classification refreshed before the C2C page is
                // rebuilt.
                updateConversationClassifyIfNeed(conversations)
                // Always re-reads from offset 0 with a page of 50, so a list already grown by
                // getNextPageData is cut back to the first page.
                val fromDb = GimConversationManager.getInstance().queryConversationList(TalkType.Talk_C2C.code, 0, 50)
                val conversationList = ChatUtils.getC2CConversationList(fromDb)
                // hasMore is true only when a full page came back: 50 rows give true, 37 give
                // false; the family and assistant entries are left as they were.
                conversationState.value = conversationState.value.copy(
                    c2cConversationList = conversationList,
                    hasMore = conversationList.size >= 50,
                    updateTime = System.currentTimeMillis()
                )
            }
        }

        // Passes through to the base class; unread counts are not kept in this state.
        override fun onUnreadCountListChange(unreadCountList: List<ClassifyUnreadCount>) {
            super.onUnreadCountListChange(unreadCountList)
        }

        override fun onTotalUnreadCountChange(unreadCount: Int) {
            logDebug("onTotalUnreadCountChange:$unreadCount")
        }

        override fun onTotalUnreadCountChangeFilterNoDisturb(unreadCount: Int) {
            super.onTotalUnreadCountChangeFilterNoDisturb(unreadCount)
            logDebug("onTotalUnreadCountChangeFilterNoDisturb:$unreadCount")
        }
    }

    /**
     * 已上报的uid
     */
    private val reportedUids = mutableListOf<String>()

    /**
     * 待上报的uid
     */
    private val pendingUids = mutableListOf<String>()

    /**
     * Pages through C2G conversations from startIndex and returns the first family conversation
     * whose id is not the user's own family, with the assistant unread count filled in; an empty
     * page ends the search with null. Example: a miss at offset 0 recurses with 10, then 20, and
     * so on.
     */
    private suspend fun getAssistantConversation(myFamilyId: Long, startIndex: Int = 0): ConversationBean? {
        val conversactionList = GimConversationManager.getInstance().queryConversationList(TalkType.Talk_C2G.code, startIndex, startIndex + 10)
        if (conversactionList.isEmpty()) {
            return null
        }
        val result = ChatUtils.getFamilyConversationList(conversactionList).find { it.gimBean?.convId != myFamilyId.toString() }
        if (result != null) {
            result.assistantUnreadCount = ChatUtils.getGroupAssistantUnreadCount(myFamilyId)
            return result
        }
        return getAssistantConversation(myFamilyId, startIndex + 10)
    }

    /**
     * A family id of 0 means there is no own family, so nothing is queried; a missing local
     * conversation also gives null.
     */
    private suspend fun getMyFamilyConversation(familyId: Long): ConversationBean? {
        if (familyId == 0L) {
            return null
        }
        val familyConversation = GimConversationManager.getInstance().getConversation(familyId.toString(), TalkType.Talk_C2G) ?: return null
        return ChatUtils.getFamilyConversation(familyConversation)
    }

    /**
     * Group events arrive as raw bytes; each handler calls the base first, ignores a null payload
     * and parses the bytes with the event's own message type before acting.
     */
    private val messageListener = object : GroupListener() {
        override fun onGroupDestroyed(groupId: String, content: ByteArray?) {
            super.onGroupDestroyed(groupId, content)
            if (content == null) {
                return
            }
            // A destroyed group is acted on whoever triggered it, unlike the member events below,
            // which react only when the uid is the current user's.
            val data = GroupMemberBrief.parseFrom(content)
            logDebug("onGroupDestroy: groupId:$groupId, uid:${data.uid}")
            notifyMyFamilyGroupChangeIfNeed(groupId)
            GroupChatDismissEvent(groupId).post()
        }

        override fun onGroupCreated(groupId: String, content: ByteArray?) {
            super.onGroupCreated(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupMemberDetail.parseFrom(content)
            logDebug("onGroupCreated: groupId:$groupId, uid:${data.uid}")
            // Only a group created by the current user can change which family group is theirs.
            if (data.uid == GalvavikConfigSp.getUid().toString()) {
                notifyMyFamilyGroupChangeIfNeed(groupId)
            }
        }

        override fun onGroupInfoUpdated(groupId: String, content: ByteArray?) {
            super.onGroupInfoUpdated(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupInfoUpdate.parseFrom(content)
            logDebug("onGroupInfoChanged: groupId:$groupId, uid:${data.uid}")
            notifyGroupInfoChange(groupId)
        }

        override fun onMemberJoined(groupId: String, content: ByteArray?) {
            super.onMemberJoined(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupMemberJoin.parseFrom(content)
            // A join whose role list marks it as isVisitor is not treated as becoming a member, so
            // it does not refresh the family group even for the current user.
            val isVisitor = data.memberInfo.roleList.contains(1000L)
            logDebug("onMemberJoin: groupId:$groupId, uid:${data.uid}, isVisitor:$isVisitor, roleList:${data.memberInfo.roleList}")
            if (data.uid == GalvavikConfigSp.getUid().toString() && !isVisitor) {
                notifyMyFamilyGroupChangeIfNeed(groupId)
            }
        }

        override fun onMemberLeft(groupId: String, content: ByteArray?) {
            super.onMemberLeft(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupLeave.parseFrom(content)
            logDebug("onMemberLeave: groupId:$groupId, uid:${data.uid}")
            // When the current user leaves, the group is evicted from GroupManager before the
            // family-group refresh is launched.
            if (data.uid == GalvavikConfigSp.getUid().toString()) {
                GroupManager.getInstance().evictGroups(listOf(groupId))
                notifyMyFamilyGroupChangeIfNeed(groupId)
            }
        }

        override fun onMemberKicked(groupId: String, content: ByteArray?) {
            super.onMemberKicked(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupKickMember.parseFrom(content)
            logDebug("onMemberKicked: groupId:$groupId, uid:${data.uid}")
            // Same handling as a leave: the current user's own kick evicts the group, then the
            // refresh is launched.
            if (data.uid == GalvavikConfigSp.getUid().toString()) {
                GroupManager.getInstance().evictGroups(listOf(groupId))
                notifyMyFamilyGroupChangeIfNeed(groupId)
            }
        }

        override fun onMemberInfoChanged(groupId: String, content: ByteArray?) {
            super.onMemberInfoChanged(groupId, content)
            if (content == null) {
                return
            }
            val data = GroupUserUpdate.parseFrom(content)
            logDebug("onMemberInfoUpdated: groupId:$groupId, uid:${data.uid}")
            // Only the current user's own member changes count here; the true flag passes
            // memberInfoUpdated to the package-level function.
            if (data.uid == GalvavikConfigSp.getUid().toString()) {
                notifyMyFamilyGroupChangeIfNeed(groupId, true)
            }
        }
    }

    /**
     * The listeners stay attached for the whole life of the view model; onCleared detaches both
     * and closes the send dispatcher.
     */
    init {
        GimConversationManager.getInstance().addConversationListener(conversationListener)
        GroupManager.getInstance().addGroupListener(messageListener)
    }

    override fun onCleared() {
        super.onCleared()
        GimConversationManager.getInstance().removeConversationListener(conversationListener)
        GroupManager.getInstance().removeGroupListener(messageListener)
        dispatcher.close()
    }

    /**
     * Refreshes only the family and assistant entries and leaves the C2C list as it is; isRefresh
     * is set to false, while getInitData sets it to true.
     */
    fun updateMyFamilyGroupInfo() {
        logDebug("updateMyFamilyGroupInfo")
        viewModelScope.launch(Dispatchers.IO) {
            val myFamilyId = ChatUtils.getMyFamilyId()
            val myFamilyConversation = getMyFamilyConversation(myFamilyId)
            val assistantConversation = getAssistantConversation(myFamilyId)
            conversationState.value = conversationState.value.copy(
                familyGroup = myFamilyConversation,
                groupAssistant = assistantConversation,
                isRefresh = false,
                updateTime = System.currentTimeMillis()
            )
        }
    }

    private fun notifyGroupInfoChange(groupId: String) {
        // A group id that is not numeric is dropped before any coroutine starts.
        val id = groupId.toLongOrNull() ?: return
        viewModelScope.launch(Dispatchers.IO) {
            // The fully qualified name selects the package-level function of this name rather than
            // this private member.
            com.galvavik.android.main.chat.context.notifyGroupInfoChange(groupId, id)
        }
    }

    private fun notifyMyFamilyGroupChangeIfNeed(groupId: String, memberInfoUpdated: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Calls the package-level function by qualified name; note that it takes the flag
            // first and the group id second.
            com.galvavik.android.main.chat.context.notifyMyFamilyGroupChangeIfNeed(memberInfoUpdated, groupId)
        }
    }

    /**
     * Classification is fetched one group at a time in list order; C2C conversations are skipped.
     */
    private suspend fun updateConversationClassifyIfNeed(conversations: List<GimConversation>) {
        conversations.filter { it.talkType == TalkType.Talk_C2G }.forEach {
            IMConversationRepository.getGroupConversationClassify(it)
        }
    }

    /**
     * Appends the next 50 C2C conversations after those already loaded. Example: with 50 loaded
     * the query starts at 50, and a page of 12 makes the list 62 long with hasMore false.
     */
    fun getNextPageData() {
        viewModelScope.launch(Dispatchers.IO) {
            val state = conversationState.value
            val startIndex = state.c2cConversationList.size
            logDebug("getNextPageData, startIndex: $startIndex, count:50")
            val fromDb = GimConversationManager.getInstance().queryConversationList(TalkType.Talk_C2C.code, startIndex, 50)
            logDebug("getNextPageData, startIndex: $startIndex, count:50, result size is ${fromDb.size}")
            val nextPage = ChatUtils.getC2CConversationList(fromDb)
            val conversationList = state.c2cConversationList + nextPage
            val myFamilyConversation = state.familyGroup
            val assistantConversation = state.groupAssistant
            // compareAndSet writes only if the state still equals the snapshot read at the start;
            // if a listener reload or refresh changed it meanwhile, this page is discarded rather
            // than appended to a different list.
            conversationState.compareAndSet(state, state.copy(
                familyGroup = myFamilyConversation,
                groupAssistant = assistantConversation,
                c2cConversationList = conversationList,
                isRefresh = false,
                hasMore = nextPage.size >= 50,
                updateTime = System.currentTimeMillis()
            ))
        }
    }

    /**
     * Full load: the own family, its mention session, the assistant entry and the first 50 C2C
     * conversations are read in that order and written in one state update with isRefresh true.
     */
    fun getInitData() {
        logDebug("getInitData")
        viewModelScope.launch(Dispatchers.IO) {
            // 查出Family
            val myFamilyId = ChatUtils.getMyFamilyId()
            val myFamilyConversation = getMyFamilyConversation(myFamilyId)
            // Mentions are refreshed only when the user has a family, that is, an id other than 0.
            if (myFamilyId != 0L) {
                IMMentionManager.refreshSession(myFamilyId.toString())
            }
            val assistantConversation = getAssistantConversation(myFamilyId)

            val fromDb = GimConversationManager.getInstance().queryConversationList(TalkType.Talk_C2C.code, 0, 50)
            val isMountList = ChatUtils.getC2CConversationList(fromDb)
            conversationState.value = conversationState.value.copy(
                familyGroup = myFamilyConversation,
                groupAssistant = assistantConversation,
                c2cConversationList = isMountList,
                isRefresh = true,
                hasMore = isMountList.size >= 50,
                updateTime = System.currentTimeMillis()
            )
        }
    }

    companion object {
        /**
         * getSpecialErrorCodesList and isSpecialErrorCode expose this fixed list; the check is a
         * plain list lookup.
         */
        private val specialErrorCodes = listOf(610004, 610005, 300101, 300103, 300104, 300105)

        fun getSpecialErrorCodesList(): List<Int> {
            return specialErrorCodes
        }

        fun isSpecialErrorCode(errCode: Int): Boolean {
            return getSpecialErrorCodesList().contains(errCode)
        }

    }

    /**
     * Reports all uids gathered since the last commit under the given scene, then moves them to
     * reportedUids so they are not reported again before dispose; with nothing pending, the report
     * is still called with an empty list.
     */
    fun commitPendingUids(scene: Int) {
        AppEventReporter.reportImCardShow(scene, pendingUids)
        reportedUids.addAll(pendingUids)
        pendingUids.clear()
    }

    override fun removeFriend(uid: String) {
        // A uid that is already reported or already pending is ignored, so each uid is queued at
        // most once until dispose.
        if (reportedUids.contains(uid) || pendingUids.contains(uid)) {
            return
        }
        pendingUids.add(uid)
    }

    /**
     * Forgets both lists, after which earlier uids can be queued and reported again.
     */
    override fun dispose() {
        reportedUids.clear()
        pendingUids.clear()
    }

    suspend fun getLastWithDrawUid(convID: String): String? {
        val target = GimMessageManager.getInstance().getLastWithDrawUid(convID)
        logDebug("getLastWithDrawUid, convId:$convID, uid:$target")
        return target
    }

    /**
     * On success the result is cached and goes first to the direct callback, then to any callback
     * registered for the uid; on failure only the direct callback is called, with null, and the
     * cache is left unchanged.
     */
    private fun handleUserInfoResult(uid: Long, callback: ValueCallback<OptionalUserInfo?>?, respData: ResponseDTO<OptionalUserInfo?>) {
        if (respData.isSuccess) {
            userInfoCache[uid] = respData.data
            callback?.call(respData.data)
            userInfoCallbacks[uid]?.call(respData.data)
        } else {
            callback?.call(null)
        }
    }

    override fun fetchUserInfo(uid: Long, callback: ValueCallback<OptionalUserInfo?>?) {
        // Caching and delivery of the response happen in handleUserInfoResult.
        UserApiService.getUserInfoV2(uid, 1001, 11) { respData ->
            handleUserInfoResult(uid, callback, respData)
        }
    }

    /**
     * Only registers the callback, replacing any earlier one for the uid; it fires on the next
     * successful fetchUserInfo for that uid, for example one started by onReceiveC2CMessage.
     */
    override fun fetchUserInfoAsync(uid: Long, callback: ValueCallback<OptionalUserInfo?>) {
        userInfoCallbacks[uid] = callback
    }

    override suspend fun getMessageBySeq(convId: String, chatSeq: Long): GimMessage? {
        // Looks only in the local store, and only among C2C conversations.
        val suspendMessage = GimMessageManager.getInstance().queryLocalMessage(convId, TalkType.Talk_C2C, chatSeq, 0)
        logDebug("queryLocalMessage, convId:$convId, chatSeq:$chatSeq, target=$suspendMessage")
        return suspendMessage
    }

    override suspend fun getMessagesInRange(
        convId: String,
        fromTimestamp: Long,
        toTimestamp: Long
    ): List<GimMessage> {
        // A conversation unknown to GimConversationManager yields an empty list without touching
        // the message store.
        if (!GimConversationManager.getInstance().isConversationExist(convId)) {
            return emptyList()
        }
        return GimMessageManager.getInstance().loadMessagesBetween(convId, fromTimestamp, toTimestamp)
    }

    override suspend fun loadHistoryMessage(
        convId: String,
        fromTimestamp: Long,
        pageSize: Int,
    ): List<GimMessage> {
        // Same existence check as getMessagesInRange before any history is loaded.
        if (!GimConversationManager.getInstance().isConversationExist(convId)) {
            return emptyList()
        }
        return GimMessageManager.getInstance().loadMessagesBefore(convId, fromTimestamp, pageSize)
    }

    override fun getCachedUserInfo(uid: Long): OptionalUserInfo? {
        return userInfoCache[uid]
    }

    override fun unblockUser(uid: Long) {
        // Dropping the registered callback stops further user-info delivery for this uid; the
        // cached value stays.
        userInfoCallbacks.remove(uid)
    }

    override suspend fun markConversationRead(convId: String) {
        try {
            // A max sequence of 0 or less means there is nothing to acknowledge; any error from
            // either call is logged and swallowed, so callers never see it.
            val maxSeqId = GimConversationManager.getInstance().getMaxChatSeq(convId)
            if (maxSeqId <= 0L) {
                return
            }
            GimMessageManager.getInstance().reportReadSeq(convId, maxSeqId)
        } catch (e: Throwable) {
            AppLog.logThrowable(e)
        }
    }

    override fun sendMessage(
        gimMessage: GimMessage,
        isRetry: Boolean,
        callback: SendCallback
    ) {
        // Runs on the single-thread dispatcher so sends, withdrawals and deletions keep their call
        // order; this method returns before the send starts, and the SendCallback reports the
        // outcome.
        viewModelScope.launch(dispatcher) {
            GimMessageManager.getInstance().sendMessage(gimMessage, isRetry, callback)
        }
    }

    override fun withDrawMessage(gimMessage: GimMessage, callback: DataCallback<GimMessage>?) {
        viewModelScope.launch(dispatcher) {
            GimMessageManager.getInstance().withDrawMessage(gimMessage, callback)
        }
    }

    override fun showLoading(show: Boolean) {
        DensityUtils.post(VisibilityState(show))
    }

    override fun deleteMessage(gimMessage: GimMessage, callback: Runnable?) {
        viewModelScope.launch(dispatcher) {
            GimMessageManager.getInstance().deleteMessage(gimMessage)
            // The optional callback runs on the main thread after the deletion finishes.
            withContext(scope) {
                callback?.run()
            }
        }
    }

    override suspend fun updateMessage(gimMessage: GimMessage) {
        GimMessageManager.getInstance().updateMessage(gimMessage)
    }

    override suspend fun addMessage(gimMessage: GimMessage) {
        GimMessageManager.getInstance().saveMessage(gimMessage)
    }

    /**
     * A message from a peer refreshes that peer's cached info, and the callback registered for
     * the peer through fetchUserInfoAsync gets it.
     */
    override suspend fun onReceiveC2CMessage(gimMessage: GimMessage) {
        // A sender id that is not numeric is ignored.
        val uid = gimMessage.fromUid.toLongOrNull() ?: return
        // fetchUserInfo is started from the main thread; passing null means only the cache and the
        // uid's registered callback receive the result.
        withContext(scope) { fetchUserInfo(uid, null) }
    }

    override fun isConversationMuted(convId: String): Boolean? {
        // Searches only the C2C conversations loaded in the state, so a conversation beyond the
        // loaded pages gives null; otherwise the bean's isPin value is returned.
        val gimBean = conversationState.value.c2cConversationList
            .find { TextUtils.equals(it.gimBean?.convId, convId) }
            ?.gimBean
        return gimBean?.isPin
    }

    override fun getContextType(): ContextType = ContextType.CHAT_CONTEXT

    fun refreshVisibleC2CUsers() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val conversationList = conversationState.value.c2cConversationList
                // At most the first 20 conversations are refreshed. Example: a list of 35 queries
                // 20, and an empty list returns at once; conversation ids that are not numeric are
                // dropped from the request.
                val c2cTarget = minOf(conversationList.size, 20)
                if (c2cTarget <= 0) return@launch

                val uids = conversationList.subList(0, c2cTarget).mapNotNull { it.gimBean?.convId?.toLongOrNull() }
                val batchResults = IMUserRepository.getUsers(uids, true, true, false)

                // Update state
                val updatedList = conversationState.value.c2cConversationList.map { conv ->
                    val originalBean = conv.userWrapper?.c2cUser
                    val updatedBean = batchResults.find { it.user?.uid == originalBean?.uid } ?: originalBean
                    conv.copy(
                        userWrapper = ConversationUserWrapper(c2cUser = updatedBean)
                    )
                }
                conversationState.value = conversationState.value.copy(
                    c2cConversationList = updatedList,
                    updateTime = System.currentTimeMillis()
                )
            } catch (e: Throwable) {
                CommonLog.e("safeThrowable", e)
            }
        }
    }

    /**
     * Clears the state synchronously on the calling thread with hasMore and isRefresh true, then
     * drops all mentions; nothing is reloaded until reloadData or getInitData runs.
     */
    override fun refreshConversations() {
        conversationState.value = conversationState.value.copy(
            familyGroup = null,
            groupAssistant = null,
            c2cConversationList = emptyList(),
            isRefresh = true,
            hasMore = true,
            updateTime = System.currentTimeMillis()
        )
        IMMentionManager.clearAll()
    }

    override fun reloadData() {
        getInitData()
    }

    override suspend fun loadReadMessage(convId: String) {
        // Errors are logged and not rethrown; clearUnreadCount below does the same.
        try {
            GimMessageManager.getInstance().loadReadMessage(convId)
        } catch (e: Throwable) {
            AppLog.logThrowable(e)
        }
    }

    override suspend fun clearUnreadCount(convId: String) {
        try {
            GimConversationManager.getInstance().clearUnreadCount(convId)
        } catch (e: Throwable) {
            AppLog.logThrowable(e)
        }
    }

    /**
     * Deletes every conversation classified as FamilyGroup except the one whose id is the user's
     * own family id, treating them all as C2G.
     */
    fun deleteFamilyAssistantGroupConvList() {
        viewModelScope.launch(Dispatchers.IO) {
            val myFamilyId = ChatUtils.getMyFamilyId()
            val convList = GimConversationManager.getInstance().getConversationsByClassify(
                ConversationClassify.FamilyGroup.value)
                .filter { it.convId != myFamilyId.toString() }
            deleteConversationList(convList.map { it.convId }, TalkType.Talk_C2G)
        }

    }

    fun deleteConversation(convID: String, talkType: TalkType) {
        viewModelScope.launch(Dispatchers.IO) {
            GimConversationManager.getInstance().deleteConversation(convID, talkType)
        }
    }

    /**
     * Returns at once; the deletion runs later on the IO dispatcher, and completion is not
     * reported to the caller.
     */
    fun deleteConversationList(convIdList: List<String>, talkType: TalkType) {
        viewModelScope.launch(Dispatchers.IO) {
            GimConversationManager.getInstance().deleteConversationList(convIdList, talkType)
        }
    }

    fun logDebug(msg: String) {
        ChatLogger.log("ChatContextImpl", msg)
    }
}
