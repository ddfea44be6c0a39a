/*
 * Receives offline pushes from Firebase Cloud Messaging and keeps the current push token. init
 * must run first: it initializes Firebase, loads the stored token, then asks FcmTokenProvider for
 * a fresh one, which updateToken keeps in memory and in FcmTokenStore. handlePushMsg reads each
 * RemoteMessage's data map: a Base64 "message" addressed to the logged-in uid becomes a chat
 * message for MessageManager, a "notify" payload goes to NotifyManager, and a push with neither is
 * reported through EventTrackerUtils. Registered PushHandler listeners then receive the raw
 * message. queryPushToken fetches the token again and sends a changed one to GimManager.
 */
package com.lanvalix.gim.sdk.im.offline

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import com.lanvalix.gim.sdk.common.GimContext
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.PushHandler
import com.lanvalix.gim.sdk.im.dispatcher.PushInfo
import com.lanvalix.gim.sdk.im.dispatcher.Source
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.im.notify.NotifyManager
import com.lanvalix.gim.sdk.utils.Base64Utils
import com.lanvalix.gim.sdk.utils.EventTrackerUtils
import com.lanvalix.gim.sdk.utils.FcmTokenProvider
import gim.convert.toMessage
import app.dispatch.StatDispatchers
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import gim.prefs.FcmTokenStore
import app.group.message.ChatMessage

/**
 * 离线push相关
 */
object OfflinePushManager {
    // 全局记录当前的push token
    var token = ""
        /**
         * Written only inside this object, by init and updateToken; holds the empty initial value
         * until init runs.
         */
        private set

    /**
     * Copy-on-write, so the loop in handlePushMsg walks a snapshot even if the list changes during
     * delivery.
     */
    private val listeners = CopyOnWriteArrayList<PushHandler>()
    /**
     * Serializes listener delivery, so concurrent handlePushMsg calls do not deliver to listeners
     * at the same time.
     */
    private val lock = Any()

    // 初始化时候需要param传进来的Context
    fun init(context: Context) {
        val appContext = context.applicationContext
        // Without an application context nothing is set up: Firebase stays uninitialized and token
        // stays empty.
        if (appContext == null) {
            return
        }

        GimLog.im.i("init offline push manager")
        FirebaseApp.initializeApp(appContext)

        // 初始化时候先读取之前存过的token
        OfflinePushManager.token = FcmTokenStore.getFcmToken()
        // The stored token is set before this asynchronous fetch, so it is usable at once; a null
        // result keeps it, and unlike queryPushToken the server is not notified here.
        FcmTokenProvider.fetchToken(appContext) { newToken ->
            if (newToken != null) {
                updateToken(newToken)
            }
        }
    }

    // 查询当前的push token
    fun queryPushToken() {
        // Takes the context from GimContext, so this only works once that holds an application
        // context.
        val appContext = GimContext.applicationContext
        if (appContext == null) {
            return
        }
        FcmTokenProvider.fetchToken(appContext) { token ->
            if (token == null) {
                return@fetchToken
            }
            // An unchanged token needs no server call; this path also leaves token and
            // FcmTokenStore as they are.
            if (OfflinePushManager.token == token) {
                // 忽略相同的token
                GimLog.push.i("same fcm token: $token, return. ")
                return@fetchToken
            }
            // 客户端push token发生变化，需要刷新服务器的通知token
            GlobalScope.launch(StatDispatchers.getDispatcher()) {
                GimLog.push.i("update fcm token : ${token}")
                GimManager.getInstance().updatePushToken(token)
            }
        }
    }

    // 处理push消息
    suspend fun handlePushMsg(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Stays true only when the push carries neither a "message" nor a "notify" key.
        var needReportIm = true

        // 推送数据ID
        var pushId = ""
        // pushId stays empty when the key is absent and is passed on to PushInfo, the report and
        // the listeners.
        if (data.containsKey("im_push_id")) {
            // push id
            pushId = decodeBase64(data["im_push_id"] ?: "")
        }

        // 先处理消息
        val messageEncrypt = getDataValue(data, "message")
        if (messageEncrypt != null) {
            // Set as soon as a message is present, even if it is later dropped for a missing or
            // mismatched uid; a push with both keys is handled by both branches.
            needReportIm = false

            // 判断当前登录帐号和push消息中的to uid是否一致
            val toUid = getDataValue(data, "im_to_uid")
            // A message without im_to_uid is dropped without a log line.
            if (toUid != null) {
                val toDecodeUid = decodeBase64(toUid)
                if (toDecodeUid == GimManager.getInstance().getCurrentUid()) {
                    val abstract = getDataValue(data, "im_abstract")
                    val msgAbstract = decodeBase64(abstract ?: "")
                    val pushMsgType = getDataValue(data, "im_push_msg_type")
                    // Decoded text is parsed as an Int; a missing or non-numeric value gives null,
                    // e.g. decoded "3" gives 3, which handlePushMessage maps to channel 1.
                    val msgChannel = decodeBase64(pushMsgType ?: "").toIntOrNull()
                    handlePushMessage(messageEncrypt, pushId, msgAbstract, msgChannel)
                } else {
                    GimLog.msg.w("fcm push msg uid not match, local uid: ${GimManager.getInstance().getCurrentUid()}, to uid: $toDecodeUid")
                }
            }
        }
        // 通知消息
        val notify = getDataValue(data, "notify")
        if (notify != null) {
            needReportIm = false
            handlePushNotify(notify, pushId)
        }
        // 既没有消息也没有通知时，上报IM监控数据
        if (needReportIm) {
            reportImData(data, pushId)
        }
        // 再通过注册的监听者来分发
        synchronized(lock) {
            for (listener in listeners) {
                listener.onPushReceived(pushId, remoteMessage)
            }
        }
    }

    fun updateToken(token: String) {
        OfflinePushManager.token = token
        FcmTokenStore.setFcmToken(OfflinePushManager.token)
    }

    private fun reportImData(data: Map<String, String>, pushId: String) {
        // An absent im_report_json key is posted as an empty string.
        val reportPacket = getDataValue(data, "im_report_json")
        EventTrackerUtils.postPushRecvCustomEvent(pushId, reportPacket ?: "")
    }

    private suspend fun handlePushMessage(
        messageEncrypt: String?,
        pushId: String,
        msgAbstract: String?,
        channelType: Int?
    ) {
        if (messageEncrypt == null) {
            return
        }

        // Parses the Base64-decoded bytes as a ChatMessage; a null result ends handling without
        // dispatch.
        val messageProto = ChatMessage.parseFrom(Base64Utils.decodeBase64(messageEncrypt)) ?: return

        val message = messageProto.toMessage()
        message.msgAbstract = msgAbstract
        message.sourceInfo = PushInfo(Source.FCM, pushId)
        // C2G消息需要根据 channelType 区分系统频道消息和普通群聊模式
        if (message.talkType == 2) {
            if (channelType != null && channelType == 2) {
                // 系统频道消息
                message.channel = 0
            } else if (channelType != null && channelType == 3) {
                // 普通群聊模式
                message.channel = 1
            } else {
                // 未知类型，不接受处理
                GimLog.msg.i("fcm push c2g msg, sessionId: ${message.sessionID}, chatSeq: ${message.chatSeq}, msgType: ${channelType}, unknown channel. ignore")
                return
            }
        }

        GimLog.msg.i("fcm push msg, sessionId: ${message.sessionID}, talkType: ${message.talkType}, chatSeq: ${message.chatSeq}, channel: ${message.channel} abstract = ${msgAbstract}")

        // Suspends until MessageManager has taken the message on the message dispatcher, so
        // handlePushMsg reaches the listeners only afterwards.
        withContext(StatDispatchers.getMsgDispatcher()) {
            // 分发到MessageManager处理
            MessageManager.dispatchMessage(message)
        }

    }

    private suspend fun handlePushNotify(notify: String?, pushId: String) {
        if (notify == null) {
            return
        }
        // The payload is only Base64-decoded here; parsing is left to NotifyManager along with an
        // FCM PushInfo.
        val decodeData = Base64Utils.decodeBase64(notify)
        // 交给NotifyManager解析，发送
        GimLog.notify.d("fcm push notify, data: $notify , decode data: $decodeData")
        NotifyManager.handleSysNotifyData(decodeData!!, PushInfo(Source.FCM, pushId))
    }

    private fun decodeBase64(base64Str: String): String {
        val bytes = Base64Utils.decodeBase64(base64Str)
        // Uses the platform default charset, which is UTF-8 on Android.
        return String(bytes)
    }

    private fun getDataValue(data: Map<String, String>, key: String): String? {
        // Returns null when the key is absent, which callers treat as the field not being sent.
        if (data.containsKey(key)) {
            return data[key]
        }
        return null
    }
}
