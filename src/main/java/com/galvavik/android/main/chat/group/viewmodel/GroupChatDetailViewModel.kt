/*
 * Holds the state of one family group chat screen and the operations on it. Messages arrive as
 * pages fetched through GimMessageManager and as live messages from messageListener. Each change
 * replaces msgListStateOf with a copied GroupChatPageState, and messageListFlow derives the
 * displayed rows from it. One-off UI actions such as scrolling, redrawing a row or playing a gift
 * effect are emitted to eventFlow. pageState records whether new messages may be appended and
 * caches them while a jumped-to seq range is shown. Family details come from the family API and
 * are reloaded on each groupListener event for this group, except destruction, which only sets
 * isDismissed.
 */
package com.galvavik.android.main.chat.group.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.chat.MessageItem
import app.chat.toGroupViewState
import app.group2.GroupListener
import app.mention.MentionedUser
import app.upload.dir.AliOssUploadApi
import app.upload.dir.ChatDir
import com.base.arch.mvi.model.BaseLoadingViewModel
import com.base.widget.toast.ToastUtil
import com.galvavik.android.main.chat.ChatBizRepoName
import com.galvavik.android.main.chat.context.ChatCode
import com.galvavik.android.main.chat.group.model.GroupAtMsgInfo
import com.galvavik.android.main.chat.group.model.ReportReadAtMeMsgInfo
import com.galvavik.android.main.chat.keyboard.model.AudioRecordBean
import com.galvavik.android.main.chat.model.ChatAnimBean
import com.galvavik.android.main.chat.model.ChatQuoteBean
import com.galvavik.android.main.chat.model.GroupChatGiftEffectElement
import com.galvavik.android.main.chat.user.IMUserRepository
import com.galvavik.android.main.chat.utils.ChatLogger
import com.galvavik.android.main.chat.utils.ChatMessageBuilder
import com.galvavik.android.main.chat.utils.ChatUtils
import com.galvavik.android.main.chat.utils.GroupChatConfig
import com.galvavik.android.main.gift.GiftRepository
import com.galvavik.android.main.gift.effect.EffectPlayBean
import com.galvavik.android.main.gift.model.GiftBean
import com.galvavik.android.room.bigEmoji.model.LantaRenSeatBigEmotionModel
import com.galvavik.android.sys.mkv.GalvavikConfigSp
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.MessageListener
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FaceType
import com.lanvalix.gim.sdk.model.message.GimConversation
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.PicType
import com.lanvalix.gim.sdk.model.message.Picture
import com.lanvalix.gim.sdk.model.message.TalkType
import family.FamilyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import libx.arch.mvi.emitEvent
import unnamed.ChatMessage2

/**
 * The family group chat [conversationId]: its messages (pages loaded through the IM SDK, new ones
 * from [messageListener]), the family's details and the user's place in it, unread and @me
 * records, and sending, resending, withdrawing and gifts.
 */
class GroupChatDetailViewModel(savedStateHandle: SavedStateHandle) : BaseLoadingViewModel(savedStateHandle) {

    /**
     * Read by familyId, by both listeners' filters and by every load and send, so it has to be set
     * before initGroup or any load runs.
     */
    var conversationId: String = ""

    /** Where the chat was opened from, reported with message operations. */
    var sceneId: Int = 0
        /**
         * Written only through reportEnter, and passed along with gift sends.
         */
        private set

    /** True while the page is shown; new messages then scroll the list to the bottom. */
    var scrollBottomWhenChange: Boolean = false

    /**
     * Has no state of its own and mirrors scrollBottomWhenChange.
     */
    val isVisible: Boolean
        get() = scrollBottomWhenChange

    /** Whether an @me record waits to be read. */
    val isAtMePending: Boolean
        get() = unreadStateOf.value.unReadAtMeMsgRecordList.isNotEmpty()

    /**
     * Writers replace the whole state with a copy. mergeMsgList2, setHighlight and
     * updateMessageUIState read the current list and write it back inside synchronized(this), so
     * their read-modify-write steps do not interleave.
     */
    val msgListStateOf = MutableStateFlow(GroupChatPageState())
    val unreadStateOf = MutableStateFlow(GroupChatTipMeReadState())
    /**
     * Holds canAddNewMsg, isLoadingSpecifiedSeqPage and cachedNewMsgList, which
     * loadSpecifiedSeqRangeMsgOf sets and clears.
     */
    private val pageState = MutableStateFlow(GroupChatLoadSpecifiedSeqRangeMsgState())
    /**
     * The flow has no replay, so an event emitted while nothing collects is not delivered later.
     */
    val eventFlow = MutableSharedFlow<GroupChatViewEvent>()

    /**
     * Private so that only this class writes it; outside code reads it through detailState.
     */
    private val detailStateFlow = MutableStateFlow(FamilyGroupDetailState())
    val detailState: StateFlow<FamilyGroupDetailState> = detailStateFlow.asStateFlow()

    /**
     * Starts as null, and filterNotNull holds back conversationFlow until refreshConversation
     * finds a conversation.
     */
    private val conversationState = MutableStateFlow<GimConversation?>(null)
    val conversationFlow: Flow<GimConversation> = conversationState.filterNotNull()

    /**
     * Recomputes getDisplayList each time a new page state is set.
     */
    val messageListFlow: Flow<List<MessageItem>> = msgListStateOf.map { it.getDisplayList() }

    val messageListener = object : MessageListener() {
        override fun onMessagesReceived(messages: List<GimMessage>) {
            // Only group messages (Talk_C2G) of this conversation pass; if nothing passes, nothing
            // is launched.
            val own = messages.filter { it.talkType == TalkType.Talk_C2G && it.convId == conversationId }
            if (own.isEmpty()) return
            // partition puts matching messages first, so cmdMsgList holds the gift effect commands
            // and data holds every other message.
            val (cmdMsgList, data) = own.partition { it.customElement is GroupChatGiftEffectElement }
            viewModelScope.launch { onReceiveMessage(this@GroupChatDetailViewModel, cmdMsgList, data) }
        }
    }

    val groupListener = object : GroupListener() {
        override fun onGroupDestroyed(groupId: String, content: ByteArray?) {
            // Events for other groups are ignored.
            if (groupId != conversationId) return
            // Only flags the group as dismissed and does not reload the details.
            detailStateFlow.value = detailStateFlow.value.copy(isDismissed = true)
        }

        override fun onGroupInfoUpdated(groupId: String, content: ByteArray?) = refreshIfOwn(groupId)
        override fun onMemberInfoChanged(groupId: String, content: ByteArray?) = refreshIfOwn(groupId)
        override fun onMemberJoined(groupId: String, content: ByteArray?) = refreshIfOwn(groupId)
        override fun onMemberKicked(groupId: String, content: ByteArray?) = refreshIfOwn(groupId)
        override fun onMemberLeft(groupId: String, content: ByteArray?) = refreshIfOwn(groupId)

        // Every group event except destruction goes through here, so each one triggers a fresh
        // detail fetch for this group.
        private fun refreshIfOwn(groupId: String) {
            if (groupId == conversationId) refreshGroupDetail()
        }
    }

    override fun getRepoName() = ChatBizRepoName.GroupChatDetail

    /**
     * Derived from conversationId on every read, so it follows any later change to the id.
     */
    private val familyId: Long
        get() = ChatUtils.convIdToLong(conversationId)

    // ---------------------------------------------------------------- the page's state

    fun getPageStateOf(): MutableStateFlow<GroupChatLoadSpecifiedSeqRangeMsgState> = pageState


    fun getEventFlowOf(): MutableSharedFlow<GroupChatViewEvent> = eventFlow

    fun isGroupDismissed(): Boolean = detailStateFlow.value.isDismissed

    fun reportEnter(source: Int) {
        sceneId = source
    }

    fun initGroup() {
        // Both message states are reset before any load, while unreadStateOf is kept until the
        // fetch below replaces its @me list.
        msgListStateOf.value = GroupChatPageState()
        pageState.value = GroupChatLoadSpecifiedSeqRangeMsgState()
        viewModelScope.launch {
            val dto = GroupChatConfig.api.fetchAtMsgList(familyId)
            if (dto.isSuccess) {
                // Only a successful fetch replaces the list; null data gives an empty list, and a
                // failure keeps the old one.
                unreadStateOf.value = unreadStateOf.value.copy(unReadAtMeMsgRecordList = dto.data ?: emptyList())
            }
        }
    }

    fun loadFamilyInfo() = refreshGroupDetail()

    fun refreshGroupDetail() {
        viewModelScope.launch {
            val dto = GroupChatConfig.api.fetchFamilyDetail(familyId, true)
            val detail = dto.data
            if (dto.isSuccess && detail != null) {
                // The dismissed flag is carried over, so a refresh after onGroupDestroyed does not
                // clear it.
                detailStateFlow.value = detail.toGroupViewState().copy(isDismissed = detailStateFlow.value.isDismissed)
            } else {
                ChatLogger.error("ChatDetailVM", "fetchFamilyDetail fail ${dto.errorCode} ${dto.errorMsg}")
            }
        }
    }

    fun refreshConversation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; when no conversation is found, neither the state nor an
            // event changes.
            val conversation = GimConversationManager.getInstance().getConversation(conversationId, TalkType.Talk_C2G)
                ?: return@launch
            conversationState.value = conversation
            emitEvent(eventFlow, GroupChatViewEvent.RefreshConversationEvent(conversation))
        }
    }

    /** Loads the senders of the shown messages and puts them beside their messages. */
    fun loadMemberInfo() {
        viewModelScope.launch {
            // A fromUid that does not parse as a Long is skipped, and each uid is requested once.
            val uids = msgListStateOf.value.msgList.mapNotNull { it.msg.fromUid.toLongOrNull() }.distinct()
            collectUserList(IMUserRepository.getUsers(uids, false, true))
        }
    }

    fun updateLoadingOf(isLoading: Boolean) {
        // The next page is the newer side, at the bottom; loadNewerMessages sets this flag.
        msgListStateOf.value = msgListStateOf.value.copy(isLoadingNextPage = isLoading)
    }

    fun updateRefreshingOf(isRefreshing: Boolean) {
        // The previous page is the older side, at the top; loadHistoryMessages sets this flag.
        msgListStateOf.value = msgListStateOf.value.copy(isLoadingPrePage = isRefreshing)
    }

    // ---------------------------------------------------------------- loading messages

    /** The latest page, replacing what is shown. */
    fun loadMessages() {
        viewModelScope.launch {
            val latest = loadBySeq(0L, LoadHistoryMode.MODE_OLDER)
            // isReplaceAll drops every row that was shown before.
            addGimMessages(latest, isAddToLast = true, isHistoryMsg = true, isReplaceAll = true)
            // The list now ends at the newest message, so new ones may be appended again.
            pageState.value = pageState.value.copy(canAddNewMsg = true)
            scrollToBottom()
        }
    }

    fun loadLatestMessages() = loadMessages()

    /** The page before the first shown message. */
    fun loadHistoryMessages() {
        val first = msgListStateOf.value.msgList.firstOrNull()?.msg
        // With nothing shown there is no anchor for an older page, so the latest page is loaded
        // instead.
        if (first == null) {
            loadMessages()
            return
        }
        updateRefreshingOf(true)
        viewModelScope.launch {
            // The first shown message is the anchor, and keepPosition true makes the callback keep
            // the view on it rather than jump to the bottom.
            GimMessageManager.getInstance().loadGroupHistoryFrom(
                conversationId, first, PAGE_SIZE, LoadHistoryMode.MODE_OLDER, LoadPrevPageCallback(this@GroupChatDetailViewModel, first, true)
            )
        }
    }

    /** The page after the last shown message, when the list does not reach the latest one. */
    fun loadNewerMessages() {
        // With nothing shown there is no anchor, and nothing is loaded.
        val last = msgListStateOf.value.msgList.lastOrNull()?.msg ?: return
        updateLoadingOf(true)
        viewModelScope.launch {
            GimMessageManager.getInstance().loadGroupHistoryFrom(
                conversationId, last, PAGE_SIZE, LoadHistoryMode.MODE_NEWER, LoadNextPageCallback(this@GroupChatDetailViewModel, last)
            )
        }
    }

    /**
     * Forwards with the arguments swapped into handleNextPageData's order.
     */
    fun handleNextPageDataOf(message: GimMessage, data: List<GimMessage>?) = handleNextPageData(data, message)

    fun handlePrePageDataOf(message: GimMessage, data: List<GimMessage>?, keepPosition: Boolean) {
        viewModelScope.launch {
            // A null page counts as empty; only messages with channel 0 are kept, and they are put
            // in front of the shown rows.
            addGimMessages((data ?: emptyList()).filter { it.channel == 0 }, isAddToLast = false, isHistoryMsg = true)
            // Direction 0 with the old first message keeps the rows the user was reading in place
            // after the older ones are inserted above them.
            if (keepPosition) scrollToMsgItemRange(message, 0) else scrollToBottom()
        }
    }

    /** New messages: appended when the list shows the latest page. */
    suspend fun loadMessageSeqRange(messageList: List<GimMessage>, compensate: Boolean, shouldPlayAudio: Boolean) {
        // isHistoryMsg false makes addGimMessages pass true as getUsers' last argument.
        addGimMessages(messageList, isAddToLast = true, isHistoryMsg = false)
        if (shouldPlayAudio) {
            // Only messages whose elemType equals GROUP_GIFT are handled, and handleGiftAnim skips
            // the user's own.
            messageList.filter { it.elemType == GROUP_GIFT }.forEach { handleGiftAnim(it) }
        }
    }

    suspend fun addGimMessages(
        list: List<GimMessage>,
        isAddToLast: Boolean,
        isHistoryMsg: Boolean,
        isReplaceAll: Boolean = false,
    ) {
        val uids = list.mapNotNull { it.fromUid.toLongOrNull() }.distinct()
        // One user request serves the whole batch, and none is made when no fromUid is numeric.
        val users = if (uids.isEmpty()) emptyList() else IMUserRepository.getUsers(uids, false, !isHistoryMsg)
        // A row gets the user whose uid, as a string, equals fromUid; if there is no match, the
        // user is null.
        val infos = list.map { msg -> MessageItem.MsgInfo(msg, users.find { it.uid.toString() == msg.fromUid }) }
        addToMsgList(infos, isAddToLast, isReplaceAll)
    }

    /**
     * Puts [newMsgList] into the list (at the end or the front, or in place of all), one row per
     * message: a message already shown (same local id) is replaced.
     */
    fun mergeMsgList2(newMsgList: List<MessageItem.MsgInfo>, isAddToLast: Boolean, isReplaceAll: Boolean) {
        synchronized(this) {
            // With isReplaceAll the current rows are ignored, so the result is newMsgList alone.
            val current = if (isReplaceAll) emptyList() else msgListStateOf.value.msgList
            val newIds = newMsgList.map { it.msg.localMsgId }.toSet()
            // A shown row with a new message's local id is removed rather than updated in place.
            val kept = current.filterNot { it.msg.localMsgId in newIds }
            // With current [A, B, C] and new [B', D], appending gives [A, C, B', D] and prepending
            // gives [B', D, A, C], so a replaced row moves to the new batch's position.
            val merged = if (isAddToLast) kept + newMsgList else newMsgList + kept
            msgListStateOf.value = msgListStateOf.value.copy(msgList = merged)
        }
    }

    /** The list reached the latest message: new messages are appended again. */
    fun setScrollToBottomState() {
        pageState.value = pageState.value.copy(canAddNewMsg = true)
    }

    suspend fun scrollToMsgItemRange(msg: GimMessage, direction: Int) {
        // direction is passed through unchanged to the view.
        emitEvent(eventFlow, GroupChatViewEvent.ScrollToMsgRangeEvent(msg, direction))
    }

    /**
     * Replaces the list with the messages around [seq] (older and newer pages), then runs
     * [onLoaded]. New messages wait in the cache meanwhile.
     */
    fun loadSpecifiedSeqRangeMsgOf(seq: Long, onLoaded: () -> Unit) {
        // Set before the loads, so new messages go to the cache instead of the list while the
        // range is loading.
        pageState.value = pageState.value.copy(isLoadingSpecifiedSeqPage = true, canAddNewMsg = false)
        viewModelScope.launch {
            // The two pages load one after the other, each suspending until its callback
            // completes.
            val older = loadBySeq(seq, LoadHistoryMode.MODE_OLDER)
            val newer = loadBySeq(seq, LoadHistoryMode.MODE_NEWER)
            // A message present in both pages is kept once, and the rows are sorted by ascending
            // chatSeq.
            val range = (older + newer).distinctBy { it.chatSeq }.sortedBy { it.chatSeq }
            addGimMessages(range, isAddToLast = true, isHistoryMsg = true, isReplaceAll = true)
            // The cache is read before the copy below clears it.
            val cached = pageState.value.cachedNewMsgList
            pageState.value = pageState.value.copy(
                isLoadingSpecifiedSeqPage = false,
                canAddNewMsg = newer.size < PAGE_SIZE,
                cachedNewMsgList = emptyList(),
            )
            // Cached messages are appended only when the range reaches the newest message;
            // otherwise they are dropped with the cache.
            if (newer.size < PAGE_SIZE && cached.isNotEmpty()) {
                addGimMessages(cached, isAddToLast = true, isHistoryMsg = false)
            }
            // Runs after the list is replaced and the cache handled, so a jump to seq finds its
            // row.
            onLoaded()
        }
    }

    private suspend fun loadBySeq(seq: Long, mode: LoadHistoryMode): List<GimMessage> =
        suspendCancellableCoroutine { cc ->
            viewModelScope.launch { loadGroupHistoryMessageBySeq(conversationId, seq, PAGE_SIZE, mode, cc) }
        }

    fun jumpToSeq(seq: Long) {
        viewModelScope.launch { emitEvent(eventFlow, GroupChatViewEvent.ScrollToMsgItemEvent(seq)) }
    }

    fun finishScrollToMsgItem() {
        pageState.value = pageState.value.copy(isLoadingSpecifiedSeqPage = false)
    }

    fun highlightMessage(seq: Long) = highlightMessageTransitorily(seq)

    /** Marks the message [seq] highlighted for a moment. */
    fun highlightMessageTransitorily(seq: Long) {
        // Matches by chatSeq, so every row with that seq is marked. If the list is replaced during
        // the 1500 ms wait, the reset applies to the new list.
        viewModelScope.launch {
            setHighlight(seq, true)
            delay(HIGHLIGHT_MILLIS)
            setHighlight(seq, false)
        }
    }

    private fun setHighlight(seq: Long, highlight: Boolean) {
        synchronized(this) {
            val list = msgListStateOf.value.msgList.map { if (it.msg.chatSeq == seq) it.copy(highlight = highlight) else it }
            msgListStateOf.value = msgListStateOf.value.copy(msgList = list)
        }
    }

    fun loadQuoteMessage(currentMsg: GimMessage, quoteMsg: ChatMessage2) {
        viewModelScope.launch { locateToDbQuoteMessage(currentMsg, quoteMsg, this@GroupChatDetailViewModel) }
    }

    // ---------------------------------------------------------------- unread and @me

    fun updateUnreadCountOf(count: Int) {
        // Adds to the running count, which only clearUnreadCount sets back to 0.
        unreadStateOf.value = unreadStateOf.value.copy(newCount = unreadStateOf.value.newCount + count)
    }

    fun clearUnreadCount() {
        unreadStateOf.value = unreadStateOf.value.copy(newCount = 0)
    }

    fun clearNewMessageCount() = clearUnreadCount()

    /** Reports the @me records among [list] (the rows on screen) read, and drops them. */
    fun reportReadAt(list: List<MessageItem.MsgInfo>) {
        // The shown rows are matched to the @me records through chatSeq and seqId.
        val seqs = list.map { it.msg.chatSeq }.toSet()
        val read = unreadStateOf.value.unReadAtMeMsgRecordList.filter { it.seqId in seqs }
        if (read.isEmpty()) return
        // The records are dropped locally before the report is sent, whatever the report's
        // outcome.
        dropAtMe(read)
        viewModelScope.launch {
            GroupChatConfig.api.reportReadAtMsg(conversationId, read.map { ReportReadAtMeMsgInfo(it.seqId, it.fromUid, it.isMentionAll) })
        }
    }

    /** Shows the oldest unread @me message. */
    fun locateMention() {
        // The record with the lowest seqId is the oldest; with no records, nothing happens.
        val record = unreadStateOf.value.unReadAtMeMsgRecordList.minByOrNull { it.seqId } ?: return
        dropAtMe(listOf(record))
        // The range is loaded first, and only then do the jump and the highlight run, once the row
        // exists.
        loadSpecifiedSeqRangeMsgOf(record.seqId) {
            jumpToSeq(record.seqId)
            highlightMessageTransitorily(record.seqId)
        }
        viewModelScope.launch {
            GroupChatConfig.api.reportReadAtMsg(conversationId, listOf(ReportReadAtMeMsgInfo(record.seqId, record.fromUid, record.isMentionAll)))
        }
    }

    private fun dropAtMe(records: List<GroupAtMsgInfo>) {
        synchronized(this) {
            unreadStateOf.value = unreadStateOf.value.copy(
                unReadAtMeMsgRecordList = unreadStateOf.value.unReadAtMeMsgRecordList - records.toSet()
            )
        }
    }

    // ---------------------------------------------------------------- sending

    fun sendText(text: String, mentionList: List<MentionedUser>, quoteBean: ChatQuoteBean?) {
        // Runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { sendTextMessageCoroutine(this@GroupChatDetailViewModel, mentionList, text, quoteBean) }
    }

    /** Shows [messages] as sending (when [addToList]) and sends them. */
    suspend fun sendMessages(messages: List<GimMessage>, addToList: Boolean) {
        // The state is set before the rows are added, so they first appear as sending.
        messages.forEach { it.messageState = GimMessageState.SEND_PROGRESSING }
        if (addToList) addGimMessages(messages, isAddToLast = true, isHistoryMsg = false)
        // Messages are sent one after another, each with ignoreUpload false.
        messages.forEach { sendMessageOf(it, false) }
    }

    suspend fun sendMessageOf(chatMessage: GimMessage, ignoreUpload: Boolean) {
        // The callback is bound to this message, so its result updates that message.
        sendMessageBody(ignoreUpload, chatMessage, SendMessageCallback(this, chatMessage))
    }

    fun resendMessage(info: MessageItem.MsgInfo) {
        viewModelScope.launch { com.galvavik.android.main.chat.group.viewmodel.resendMessage(info, this@GroupChatDetailViewModel) }
    }

    fun sendAudio(recordBean: AudioRecordBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val msg = ChatMessageBuilder.createAudioMessage(
                conversationId, null, recordBean.recordTime, recordBean.audioPath, ChatCode.SEND_AUDIO.code, TalkType.Talk_C2G
            ) ?: return@launch
            msg.messageState = GimMessageState.SEND_PROGRESSING
            addGimMessages(listOf(msg), isAddToLast = true, isHistoryMsg = false)
            scrollToBottom()
            // The url is empty because ignoreUpload is false, so the file at audioPath is uploaded
            // first.
            sendVoiceAfterUploadOf(recordBean.audioPath, "", msg, false)
        }
    }

    /** Sends a voice message once its file is uploaded ([audioUrl] is the fid when [ignoreUpload]). */
    fun sendVoiceAfterUploadOf(localPath: String, audioUrl: String, chatMessage: GimMessage, ignoreUpload: Boolean) {
        if (ignoreUpload) {
            // With ignoreUpload, audioUrl is used as the fid and no upload runs.
            viewModelScope.launch { sendVoiceMessageCoroutine(this@GroupChatDetailViewModel, chatMessage, audioUrl, true) }
            return
        }
        upload(localPath, chatMessage) { fid -> sendVoiceMessageCoroutine(this, chatMessage, fid, false) }
    }

    /** Sends a picture message once its file is uploaded ([pictureUrl] is the fid when [ignoreUpload]). */
    fun sendPictureAfterUploadOf(localPath: String, pictureUrl: String, chatMessage: GimMessage, ignoreUpload: Boolean) {
        if (ignoreUpload) {
            viewModelScope.launch { sendPictureMessageBody(chatMessage, pictureUrl, true) }
            return
        }
        upload(localPath, chatMessage) { fid -> sendPictureMessageBody(chatMessage, fid, false) }
    }

    private fun upload(localPath: String, chatMessage: GimMessage, onUploaded: suspend (String) -> Unit) {
        AliOssUploadApi.uploadFile(ChatDir, localPath) { isSuccess, fid ->
            viewModelScope.launch(Dispatchers.IO) {
                // A failed upload, or a null or empty fid, marks the message as failed instead of
                // sending it.
                if (isSuccess && !fid.isNullOrEmpty()) {
                    onUploaded(fid)
                } else {
                    setMsgSendFailStateCoroutine(this@GroupChatDetailViewModel, chatMessage)
                }
            }
        }
    }

    fun sendImages(list: List<libx.android.media.album.MediaData>) = createAndSendMediaPictureMessage(list)

    fun sendImage(path: String?) {
        if (path.isNullOrEmpty()) return
        // No row exists until the upload succeeds, so a failed upload leaves nothing in the list.
        AliOssUploadApi.uploadFile(ChatDir, path) { isSuccess, fid ->
            if (isSuccess && !fid.isNullOrEmpty()) {
                viewModelScope.launch { createAndSendPictureMessage(fid) }
            }
        }
    }

    suspend fun createAndSendPictureMessage(fid: String?) {
        if (fid.isNullOrEmpty()) return
        val picture = Picture(fid, fid, PicType.NORMAL, 0, 0, 0, null)
        val msg = ChatMessageBuilder.createPictureMessage(picture, conversationId, TalkType.Talk_C2G) ?: return
        // The message is added to the list as sending and then sent.
        sendMessages(listOf(msg), true)
        scrollToBottom()
    }

    fun sendBigEmoji(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val msg = ChatMessageBuilder.createEmojiMessage(FaceInfo(url, url, url, FaceType.SYSTEM), conversationId, TalkType.Talk_C2G)
                ?: return@launch
            sendMessages(listOf(msg), true)
            scrollToBottom()
            // Emits a redraw of the message's row after sending.
            handleSendResult(msg)
        }
    }

    fun sendGameEmoji(emojiBean: LantaRenSeatBigEmotionModel, isSlotMachine: Boolean) {
        viewModelScope.launch(Dispatchers.IO) { sendEmojiEffectMessageBody(isSlotMachine, emojiBean) }
    }

    fun handleSendResult(message: GimMessage) = refreshMessage(message)

    fun withdrawMessage(gimMessage: GimMessage) {
        viewModelScope.launch { withDrawMessageCoroutine(this@GroupChatDetailViewModel, gimMessage) }
    }

    fun updateMessage(gimMessage: GimMessage) = updateMessageUIState(gimMessage)

    /** Puts [msg] in place of the shown message with its local id and redraws it. */
    fun updateMessageUIState(msg: GimMessage) {
        synchronized(this) {
            // Only msg is swapped; the row's user and highlight are kept.
            val list = msgListStateOf.value.msgList.map { if (it.msg.localMsgId == msg.localMsgId) it.copy(msg = msg) else it }
            msgListStateOf.value = msgListStateOf.value.copy(msgList = list)
        }
        // Also emits a redraw event, since the view may not rebind unchanged rows on its own.
        refreshMessage(msg)
    }

    fun onSendMessageError(msg: GimMessage, errCode: Int, desc: String?) {
        ChatLogger.error("ChatDetailVM", "send message fail, code:$errCode, desc:$desc, seq:${msg.chatSeq}")
        // A toast is shown only when desc parses into an error bean.
        ChatUtils.parseChatErrorBean(desc)?.let { ToastUtil.showToast(it.msg) }
    }

    fun refreshMessage(sourceMsg: GimMessage) {
        viewModelScope.launch { emitEvent(eventFlow, GroupChatViewEvent.RefreshMsgItemEvent(sourceMsg)) }
    }

    fun scrollToBottom() {
        viewModelScope.launch { emitEvent(eventFlow, GroupChatViewEvent.ScrollToBottomEvent()) }
    }

    fun markAnimPlayed(bean: ChatAnimBean, msg: GimMessage) {
        viewModelScope.launch(Dispatchers.IO) { updateCustomMsgElementCoroutine(msg, bean) }
    }

    // ---------------------------------------------------------------- gifts and family

    fun sendGift(sendType: Int, gift: GiftBean, count: Int, toAll: Boolean, toUidList: List<Long>, agree: Boolean) {
        // The result is handled in a coroutine on viewModelScope.
        GiftRepository.sendGiftV22(sceneId, gift.id, count, sendType, 0, toAll, toUidList, conversationId) { dto ->
            viewModelScope.launch { sendGiftResultBody(sendType, gift, count, dto) }
        }
    }

    /** Plays the effects the gift commands in [cmdMsgList] carry. */
    suspend fun handleGiftEffectsOf(cmdMsgList: List<GimMessage>) {
        for (msg in cmdMsgList) {
            // A message without a gift bean, or with an empty effect, is skipped; the events keep
            // the order of cmdMsgList.
            val gift = (msg.customElement as? GroupChatGiftEffectElement)?.chatGiftBean ?: continue
            if (gift.effect.isNullOrEmpty()) continue
            emitEvent(eventFlow, GroupChatViewEvent.PlayGiftEffectEvent(EffectPlayBean(gift.effect, gift.img, gift.count)))
        }
    }

    private suspend fun handleGiftAnim(msg: GimMessage) {
        // A gift from the current user, with fromUid equal to the stored uid, is not redrawn.
        if (msg.fromUid == GalvavikConfigSp.uid.toString()) return
        refreshMessage(msg)
    }

    fun applyJoinFamily(memberType: Int) {
        FamilyApi.applyJoinFamily(familyId, memberType) { dto ->
            viewModelScope.launch {
                // Only isSuccessWithNoData counts as success; it emits the applying event and
                // reloads the details, and any other result shows its error message.
                if (dto.isSuccessWithNoData) {
                    emitEvent(eventFlow, GroupChatViewEvent.JoinResultApplyingEvent)
                    refreshGroupDetail()
                } else {
                    ToastUtil.showToast(dto.errorMsg)
                }
            }
        }
    }

    companion object {
        /**
         * Also the threshold at which loadSpecifiedSeqRangeMsgOf decides the newest message was
         * reached.
         */
        private const val PAGE_SIZE = 30
        private const val HIGHLIGHT_MILLIS = 1500L
        private const val GROUP_GIFT = 11001
    }
}
