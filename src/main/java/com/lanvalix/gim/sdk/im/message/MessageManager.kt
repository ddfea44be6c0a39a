package com.lanvalix.gim.sdk.im.message

import android.content.Context
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.DataCallback
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.MessageListener
import com.lanvalix.gim.sdk.im.SendCallback
import com.lanvalix.gim.sdk.im.conversation.ConversationManager
import com.lanvalix.gim.sdk.im.conversation.GimConversationManager
import com.lanvalix.gim.sdk.im.data.datasource.C2CRemoteDataSource
import com.lanvalix.gim.sdk.im.data.repo.DbRepository
import com.lanvalix.gim.sdk.im.data.repo.c2c.C2CMultiDeviceUnreadRepository
import com.lanvalix.gim.sdk.im.data.usecase.ConversationUseCase
import com.lanvalix.gim.sdk.im.data.usecase.CreateMsgUseCase
import com.lanvalix.gim.sdk.model.group.GimGroupInfo
import com.lanvalix.gim.sdk.model.message.CustomMessageData
import com.lanvalix.gim.sdk.model.message.FaceInfo
import com.lanvalix.gim.sdk.model.message.FileInfo
import com.lanvalix.gim.sdk.model.message.GimMessage
import com.lanvalix.gim.sdk.model.message.GimMessageState
import com.lanvalix.gim.sdk.model.message.LoadHistoryMode
import com.lanvalix.gim.sdk.model.message.LocationInfo
import com.lanvalix.gim.sdk.model.message.MessageData
import com.lanvalix.gim.sdk.model.message.Picture
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.model.message.UrlInfo
import com.lanvalix.gim.sdk.model.message.VideoInfo
import com.lanvalix.gim.sdk.model.message.VoiceInfo
import com.lanvalix.gim.sdk.storage.ChatInfo
import com.lanvalix.gim.sdk.storage.Message
import app.dispatch.StatDispatchers
import im.storage.entity.SessionReadSeq
import kotlinx.coroutines.launch
import app.scope.AppScope
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object MessageManager {

    /**
     * Guards listener add and remove and every notify loop. addListener's contains-then-add check
     * only keeps the list free of duplicates because both steps run under this one lock.
     */
    private val lock = Any()	
    /**
     * Iteration works on a snapshot, so a listener may call removeListener or addListener from
     * inside its own callback. Java monitors are reentrant, so this neither deadlocks nor throws
     * ConcurrentModificationException; the change takes effect from the next notification.
     */
    private val listeners = CopyOnWriteArrayList<MessageListener>()
private val dbRepository = DbRepository()
/**
 * Each handler is built on first use. The default lazy mode is synchronized, so only one instance
 * of each kind is ever created.
 */
private val c2cHandler: MessageService by lazy { createC2CHandler() }
private val c2gService: MessageService by lazy { createC2GHandler() }
private val c2cUnreadRepository = C2CMultiDeviceUnreadRepository(C2CRemoteDataSource())
private val conversationUseCase = ConversationUseCase()
/**
 * Shares this object's DbRepository and ConversationUseCase instances, so messages it creates are
 * written through the same repository used here.
 */
private val createMsgUseCase = CreateMsgUseCase(
    dbRepo = dbRepository,
    convUseCase = conversationUseCase,
    )
    
    private  fun getC2gHandler(): MessageService{
        return c2gService
    }
    
	private  fun getHandlerForGimMessage(imMessage: GimMessage): MessageService?
    {
        return getHandlerForMessage(imMessage.message)
    }
    /**
     * Only the C2C and C2G codes map to a handler. For any other talkType this returns null:
     * dispatchMessage and deleteMessage then do nothing, while sendMessage and withdrawMessage
     * report 310005.
     */
    private  fun getHandlerForMessage(message: Message): MessageService?
    {
        val talkType=message.talkType
        return when {
            talkType == TalkType.Talk_C2C.code -> getC2CHandler()
            talkType == TalkType.Talk_C2G.code -> getC2gHandler()
            else-> null
        }
        
    }
    // -------------------------------- storage ops ------------------------------------
    private suspend fun saveMessages(messages: List<Message>) {
        messages.forEach { dbRepository.updateMessage(it) }
    }
    /**
     * Only messages still in SEND_PROGRESSING are switched to SEND_FAIL and written back; every
     * other state is left as is. Loaded history therefore reaches the caller with no message shown
     * as pending. An empty or all-settled list still calls saveMessages with an empty list.
     */
    private suspend fun markSendFailed(msgList: List<GimMessage>) {
        val dbMsgList=ArrayList<Message>()
        for (msg in msgList) {
            if (msg.getMessageStatus() == GimMessageState.SEND_PROGRESSING) {
                msg.messageState =  GimMessageState.SEND_FAIL
                dbMsgList.add(msg.message)
            }
        }
        saveMessages( dbMsgList)
    }
    // -------------------------------- init ops ------------------------------------

    fun initialize(context: Context) {
    }

    /**
     * 新增msg listener
     * @param listener
     */
    fun addListener(listener: MessageListener) {
        synchronized(lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * 删除已增加的msg listener
     * @param listener
     */
    fun removeListener(listener: MessageListener) {
        synchronized(lock) {
            listeners.remove(listener)
        }
    }

    //notify
    /**
     * 通知消息已读
     * @param convId 会话ID
     * @param userId 用户ID
     * @param chatSeq 已读序列号
     * @param talkType 聊天类型，默认为Talk_C2C
     */
    fun notifyMessageRead(convId: String, userId: String, chatSeq: Long, talkType: TalkType = TalkType.Talk_C2C) {
        // Listeners run while the lock is held, so a slow listener delays add, remove and every
        // other notification from other threads until it returns.
        synchronized(lock) {
            listeners.forEach { listener ->
                listener.onUserRead(convId,userId,chatSeq,talkType)
            }
        }
    }

    /**
     * 通知已收到消息列表
     * @param messages 收到的消息列表
     */
    fun notifyMessagesReceived(messages: List<GimMessage> ) {
        synchronized(lock) {
            listeners.forEach { listener ->
                listener.onMessagesReceived(messages)
            }
        }
    }

    /**
     * 预处理消息数据
     */
    suspend fun preprocessMessages()
    {
      GimLog.msg.i("preprocess message data")
      // Only the C2C handler is reset here; the C2G handler keeps its state.
      getC2CHandler().resetState()
    }
    /**
     * 分发单条消息到Talk Type 对应处理模块
     * @param message 待分发的消息对象
     */
    suspend fun dispatchMessage(message: Message) {
        // talkType 2 is only dispatched while logged in
        if (!GimManager.getInstance().isLoggedIn() && message.talkType == 2) {
            return
        }
        GimLog.msg.d("dispatch message handler, talkType: ${message.talkType}")
        // Withdraw notices (msgType 9 or 509) go to withdrawMessage; every other msgType goes to
        // handleMessage. Both go through the talkType router, so an unsupported talkType is
        // dropped with only the debug line above.
        when(message.msgType){
            // withdraw message types
            9, 509->{
                getHandlerForMessage(message)?.withdrawMessage(message,true)
            }
            else->getHandlerForMessage(message)?.handleMessage(message)
        }
    }
//----------------------- C2C --------------------------
    private  fun createC2CHandler(): C2CMessageHandler{
        return C2CMessageHandler()
    }
    private  fun getC2CHandler(): MessageService
    {
        return c2cHandler
    }
    /**
     * c2c批量发送消息
     * @param messageData 消息数据对象
     * @param toUids 接收方用户ID列表
     * @param uid 用户ID
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param chatSign 聊天签名
     * @param callback 发送结果回调
     */
    suspend fun batchSendC2CMessage(messageData: MessageData, toUids: List<String>, uid: String,
                                            transExtData: ByteArray?, timestamp: Long, chatSign: ByteArray,
                                            callback: DataCallback<List<GimMessage>>) {
        // One message is built per recipient before sending. The handler receives both the raw
        // MessageData and those built messages.
        val messages = createMsgUseCase.batchCreateC2CMessageMap(messageData,  toUids, uid, transExtData, timestamp)
        getC2CHandler().sendMultiMessage(messageData, uid, transExtData, timestamp, toUids, messages,chatSign, callback)

    }

    /**
     * 发送消息
     * @param message 待发送的消息对象
     * @param retry 是否为重试发送
     * @param resetChatSeq 重试时是否重置chatSeq和时间戳
     * @param callback 发送结果回调
     */
    suspend fun sendMessage(message: GimMessage, retry: Boolean, resetChatSeq: Boolean,callback: SendCallback?){
        if (retry) {
            // With resetChatSeq the message takes the conversation's current last seq and the
            // current time before the abstract and the conversation copy are updated. Those two
            // steps therefore store the new values, not the originals.
            if (resetChatSeq) {
                // 计算chatseq, 更新时间，保存消息
                message.chatSeq=GimConversationManager.instance.getConversationLastSeq(message.convId,message.talkType)
                message.timestamp=System.currentTimeMillis()
                GimLog.msg.i("retry message, reset chatSeq and timestamp")
                conversationUseCase.updateAbstract(message.message)
                ConversationManager.saveGimMessage(message)
            }
            GimLog.msg.i("retry message, update db")
            // Runs on every retry, with or without the reset, so the stored row reflects the
            // values the message is resent with.
            dbRepository.storeMessage(message.message)
        }
        // Set before the handler lookup, so the state is SEND_PROGRESSING even when the talkType
        // turns out unsupported and 310005 is reported.
        message.messageState = GimMessageState.SEND_PROGRESSING
        val handler=getHandlerForGimMessage(message)
        if (handler == null) {
            // 310005 is also the code withdrawMessage reports for an unsupported talkType.
            callback?.onError(310005, "not support talk type")
            return
        }
        handler.sendMessage(message,callback)
    }

    /**
     * 创建文本消息
     * @param text 消息文本内容
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendTextMessage(text: String, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createTextMessage(text, targetSessionId, uid, talkType, msgExtData, transExtData,
            timestamp, saveDb, updateConv)
    }

    /**
     * 创建图片消息
     * @param picture 图片数据对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendPictureMessage(picture: Picture, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                   transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createPictureMessage(picture, targetSessionId, uid, talkType, msgExtData, transExtData, timestamp, saveDb,
            updateConv)
    }

    /**
     * 创建定位消息
     * @param locationInfo 位置信息对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendLocationMessage(locationInfo: LocationInfo, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                    transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createLocationMessage(locationInfo, targetSessionId, uid, talkType, msgExtData, transExtData,
            timestamp, saveDb, updateConv)
    }

    /**
     * 创建文件消息
     * @param fileInfo 文件信息对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendFileMessage(fileInfo: FileInfo, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createFileMessage(fileInfo, targetSessionId, uid, talkType, msgExtData, transExtData, timestamp,
            saveDb, updateConv)
    }

    /**
     * 创建视频消息
     * @param videoInfo 视频信息对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendVideoMessage(videoInfo: VideoInfo, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                 transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createVideoMessage(videoInfo, targetSessionId, uid, talkType, msgExtData, transExtData, timestamp,
            saveDb, updateConv)
    }

    /**
     * 创建URL消息
     * @param urlInfo URL信息对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendUrlMessage(urlInfo: UrlInfo, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                               transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createUrlMessage(urlInfo, targetSessionId, uid, talkType, msgExtData, transExtData, timestamp,
            saveDb, updateConv)
    }

    /**
     * 创建自定义消息
     * @param customMessageData 自定义消息数据对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendCustomMessage(customMessageData: CustomMessageData, targetSessionId: String, uid: String, talkType: TalkType,
                                  transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createCustomMessage(customMessageData, targetSessionId, uid, talkType, transExtData, timestamp,
            saveDb, updateConv)
    }

    /**
     * 创建表情消息
     * @param face 表情对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 表情消息对象
     */
    suspend fun sendFaceMessage(face: FaceInfo,
                       targetSessionId: String,
                       uid: String,
                       talkType: TalkType,
                       msgExtData: String,
                       transExtData: ByteArray?,
                       timestamp: Long?,
                       saveDb: Boolean,
                       updateConv: Boolean
    ): Message{
        return createMsgUseCase.createFaceMessage(face,  targetSessionId, uid, talkType, msgExtData, transExtData,
            timestamp, saveDb, updateConv)
    }

    /**
     * 创建语音消息
     * @param voiceInfo 语音信息对象
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param msgExtData 消息扩展数据
     * @param transExtData 透传扩展数据
     * @param timestamp 时间戳
     * @param saveDb 是否保存到数据库
     * @param updateConv 是否更新会话
     * @return 创建的消息对象
     */
    suspend fun sendVoiceMessage(voiceInfo: VoiceInfo, targetSessionId: String, uid: String, talkType: TalkType, msgExtData: String,
                                 transExtData: ByteArray?, timestamp: Long?, saveDb: Boolean, updateConv: Boolean): Message {
        return createMsgUseCase.createVoiceMessage(voiceInfo, targetSessionId, uid, talkType, msgExtData, transExtData,
            timestamp, saveDb, updateConv)
    }

    /**
     * 创建带时间的消息
     * @param msgTime 消息时间
     * @param chatSeq 聊天序列号
     * @param targetSessionId 目标会话ID
     * @param uid 用户ID
     * @param talkType 聊天类型
     * @param transExtData 透传扩展数据
     * @return 创建的消息对象
     */
    suspend fun sendTimestampedMessage(msgTime: Long, chatSeq: Long, targetSessionId: String, uid: String, talkType: TalkType,
                                       transExtData: ByteArray? = null): Message {
        return createMsgUseCase.createTimeSeqMessage(msgTime, chatSeq, targetSessionId, uid, talkType, transExtData)
    }

    /**
     * 加载单聊消息 按时间戳
     * @param convId 会话id
     * @param fromTimestamp 开始时间
     * @param pageSize 拉取数量
     */
    suspend fun loadC2CHistoryMessages(convId: String, fromTimestamp: Long, pageSize: Int): List<GimMessage> {
        return getC2CHandler().loadMessagesSince(convId, fromTimestamp, pageSize)
    }

    /**
     * 加载单聊消息 按时间范围
     * @param convId 会话id
     * @param fromTimestamp Start time
     * @param toTimestamp End time
     */
    suspend fun loadC2CMessagesByTime(convId: String, fromTimestamp: Long, toTimestamp: Long): List<GimMessage> {
        return getC2CHandler().loadMessagesInRange(convId, fromTimestamp, toTimestamp, 0)
    }

    /**
     * 标记单聊为已读
     * @param uid 用户id
     * @param seq 已读序列号
     */
    suspend fun markC2CMessagesRead(uid: String, seq: Long) {
        return getC2CHandler().markMessagesRead(uid, seq)
    }

    /**
     * C2C 保存或更新聊天信息列表
     * @param infoList 聊天信息列表
     */
    suspend fun deleteChatInfos(infoList: List<ChatInfo>) {
        getC2CHandler().saveChatInfoList(infoList)
    }

    /**
     * 撤回消息
     * @param originMessage 原始消息
     * @param callback 回调函数
     */
    suspend fun withdrawMessage(originMessage: GimMessage, callback: DataCallback<GimMessage>?) {
        // A null handler means an unsupported talkType and is reported through onFailure with
        // 310005; the callback is never invoked from here otherwise.
        getHandlerForGimMessage(originMessage).let {
            if (it == null) {
                callback?.onFailure(310005, "fail to withdraw, not support talk type")
            } else {
                it.getOriginalMessage(originMessage, callback)
            }
        }
    }

    /**
     * 保存聊天消息
     * @param message 消息对象
     */
    suspend fun saveMessage(message: Message){
        dbRepository.updateMessage(message)
    }

    /**
     * C2C 上报消息已读状态
     * @param list 消息已读信息列表
     */
    suspend fun reportMessageRead(list: List<ReportMsgReadInfo>) {
        getC2CHandler().reportMsgRead(list)
    }

    /**
     * C2C 拉取消息已读
     * @param uid 用户ID
     */
    suspend fun pullC2CMessageRead(uid: String) {
        // The handler reports each SessionReadSeq through this lambda, which forwards it to all
        // listeners.
        getC2CHandler().observeMessageUpdates(uid){
            notifyReadSeq(it)
        }
    }
    /**
     * C2C 更新消息已读状态
     * @param myUid 自己的用户ID
     * @param targetUid 对方用户ID
     * @param readSeq 已读序列号
     * @param receivedUnreadSeq 已收到的未读序列号
     */
    suspend fun updateC2CReadState(myUid: String?, targetUid: String?, readSeq: Long, receivedUnreadSeq: Long) {
        // Same forwarding as pullC2CMessageRead: every read-seq update the handler produces is
        // pushed to the listeners.
        getC2CHandler().updateReadStatus(myUid, targetUid, readSeq, receivedUnreadSeq){
            notifyReadSeq(it)
        }
    }
    /**
     * Unpacks the handler's SessionReadSeq into sessionId, readSeq and receivedUnreadSeq for each
     * listener.
     */
    private suspend fun notifyReadSeq(readSeq: SessionReadSeq) {
        // Kotlin rejects a suspension point inside synchronized, so listener calls here must stay
        // plain, non-suspending calls.
        synchronized(lock) {
            listeners.forEach { listener ->
                listener.onReadSeqChanged(readSeq.sessionId,readSeq.readSeq,readSeq.receivedUnreadSeq)}
        }
    }

//    ---------------------------C2G----------------------------------------
    private  fun createC2GHandler(): C2GMessageHandler{
        return C2GMessageHandler()
    }

    /**
     * 根据lastMsg加载群聊历史消息
     * @param convId 对话ID
     * @param lastMsg 消息对象（历史消息的lastMessage）
     * @param pageSize 拉取消息数量
     * @param loadHistoryMode 加载历史消息模式
     * @param callback 加载结果回调
     */
    suspend fun loadC2GHistoryMessage(convId: String, lastMsg: GimMessage?, pageSize: Int, loadHistoryMode: LoadHistoryMode, callback: DataCallback<List<GimMessage>>?){
        getC2gHandler().loadConversationHistory(convId,lastMsg,pageSize,loadHistoryMode,object: DataCallback<List<GimMessage>>{
            override fun onSuccess(data: List<GimMessage>) {
                // onSuccess is a plain callback, so marking, which suspends, needs a coroutine.
                // The caller's callback runs only after the DB write, on
                // StatDispatchers.getDispatcher() rather than on the thread that delivered the data.
                // Null data skips marking but is still passed on as null.
                AppScope.launch(StatDispatchers.getDispatcher()) {
                    data?.let { markSendFailed(it) }
                    callback?.onSuccess(data)
                }

            }

            // Failures are forwarded straight away, on whatever thread the handler used, without
            // switching dispatcher.
            override fun onFailure(errCode: Int, errDesc: String?) {
                callback?.onFailure(errCode, errDesc)
            }
        })
    }

    /**
     * 根据chatSeq加载群聊历史消息
     * @param convId 对话ID
     * @param chatSeq 群聊历史消息的chatSeq
     * @param pageSize 群聊历史消息查询数量
     * @param loadHistoryMode 拉取群聊历史消息模式
     * @param callback 回调函数
     */
    suspend fun loadC2GHistoryMessage(convId: String, chatSeq: Long, pageSize: Int, loadHistoryMode: LoadHistoryMode, callback: DataCallback<List<GimMessage>>?){
        getC2gHandler().loadHistoryFromSeq(convId,chatSeq,pageSize,loadHistoryMode,object: DataCallback<List<GimMessage>>{
            override fun onSuccess(data: List<GimMessage>) {
                // Same ordering as the lastMsg overload: mark stale in-progress messages as
                // failed, save them, then hand the list to the caller.
                AppScope.launch(StatDispatchers.getDispatcher()) {
                    data?.let { markSendFailed(it) }
                    callback?.onSuccess(data)
                }
            }

            override fun onFailure(errCode: Int, errDesc: String?) {
                callback?.onFailure(errCode, errDesc)
            }
        })
    }

    /**
     * 同步群聊组信息
     * @param groupInfos 群组信息列表
     */
    suspend fun syncGroupInfos(groupInfos: List<GimGroupInfo>) {
        getC2gHandler().fetchOfflineMessages(groupInfos)
    }

    /**
     * 查询本地消息
     * @param sessionId 会话ID
     * @param talkType 聊天类型
     * @param chatSeq 序列号
     * @param channel 频道
     */
    suspend fun findMessage(sessionId: String, talkType: TalkType, chatSeq: Long, channel: Int): Message? {
        // Lookup goes straight to local storage by session, talkType, chatSeq and channel; null
        // when no row matches.
        return dbRepository.queryLocalMessage(sessionId, talkType, chatSeq, channel)
    }
    /**
     * 解析sessionId
     * @param sessionId 会话ID
     * @return 解析后的ID
     */
    suspend fun resolveSession(sessionId: String): String? {
       return dbRepository.getSessionValue(sessionId)
    }

    /**
     * 标记群聊为已读
     * @param groupId 群组ID
     * @param seq 已读序列号
     */
    suspend fun markC2GMessagesRead(groupId: String, seq: Long) {
        return getC2gHandler().markMessagesRead(groupId, seq)
    }

    suspend fun deleteMessage(message: Message) {
        message.isDelete = true
        getHandlerForMessage(message)?.saveMessage(message)
    }
}
