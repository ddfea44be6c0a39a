/*
 * Receives Firebase push messages and token refreshes and hands both to the push SDK proxy before
 * any app handling. After that, onMessageReceived checks the data map for two control keys: the
 * silent-upload key starts a quiet log upload, and the network-monitor key runs a passive
 * diagnosis on the top activity. Any other message is only logged here. The companion exposes some
 * of the type strings as read-only properties for other code.
 */
package com.galvavik.android.sys

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.sys.log.upload.LogUploadHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanvalix.gim.sdk.push.GimPushProxy
import com.galvavik.android.GalvavikApplication
import kotlinx.coroutines.launch
import libx.apm.prirerex.core.PrireRexUtils

class MyNotificationService : FirebaseMessagingService() {
    companion object {
        //		TAG : Push 日志 Tag
        private const val TAG = "MyFirebaseMsgService"

        //		type值
        private const val FEED_NOTIFY_TYPE = "feed_notify"
        private const val INTIMACY_GROW_POP_WINDOW_TYPE = "intimacy_grow_pop_window"
        private const val SYSTEM_MSG_TYPE = "system_msg"
        private const val VOICE_REMAIN_PUSH_TYPE = "voice_remain_push"
        private const val CHAT_PUSH_TYPE = "chat_push"
        private const val SILENCE_UPLOAD_PUSH_TYPE = "silence_upload_push"
        private const val MONITOR_NET_STATUS_TYPE = "monitor_net_status"
        private const val PUSH_VISITOR_NEW_TYPE = "push_visitor_new"
        private const val PAY_PACK_POP_WINDOW_TYPE = "pay_pack_pop_window"
        private const val DAILY_PACK_POP_WINDOW_TYPE = "daily_pack_pop_window"
        private const val NEWBIE_REWARD_POP_WINDOW_TYPE = "newbie_reward_pop_window"
        private const val VOICE_SOCKET_MSG_TYPE = "VOICE_SOCKET_MSG"
        private const val PARTY_ACTIVE_PUSH_TYPE = "party_active_push"
        private const val PUSH_OTHER_TYPE = "push_other"

        /**
         * 亲密度提升弹窗
         */
        val intimacyGrowPopWindow: String
            get() {
                return INTIMACY_GROW_POP_WINDOW_TYPE
            }

        /**
         * 监控网络
         */
        val monitorNetStatus: String
            get() {
                return MONITOR_NET_STATUS_TYPE
            }

        /**
         * 付费礼包弹窗推送
         */
        val payPackPopWindow: String
            get() {
                return PAY_PACK_POP_WINDOW_TYPE
            }

        /**
         * 静默上传
         */
        val silenceUploadPush: String
            get() {
                return SILENCE_UPLOAD_PUSH_TYPE
            }

        /**
         * 新访客推送
         */
        val pushVisitorNew: String
            get() {
                return PUSH_VISITOR_NEW_TYPE
            }

        /**
         * 新人福利方图片弹窗推送
         */
        val newbiePopWindow: String
            get() {
                return NEWBIE_REWARD_POP_WINDOW_TYPE
            }

        /**
         * 每日礼包弹窗推送
         */
        val dailyPackPopWindow: String
            get() {
                return DAILY_PACK_POP_WINDOW_TYPE
            }

        /**
         * 语音派对，声音闲置推送
         */
        val systemMsgPush: String
            get() {
                return SYSTEM_MSG_TYPE
            }

        val voiceRemainPush: String
            get() {
                return VOICE_REMAIN_PUSH_TYPE
            }

        /**
         * feed 流通知
         */
        val feedNotify: String
            get() {
                return FEED_NOTIFY_TYPE
            }

        /*
	 * 聊天推送
	 */
        val chatPush: String
            get() {
                return CHAT_PUSH_TYPE
            }

        val partyActivePush: String
            get() {
                return PARTY_ACTIVE_PUSH_TYPE
            }
    }

    ///	接收服务端推送 消息
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // The push SDK sees every message, including the control messages that return early below.
        GimPushProxy.handlePushMessage(message)

        val data = message.data

        AppLog.infoWithTag(TAG, "收到推送 Message data :$data")
        // Only the presence of the key matters, not its value. This check comes first, so a
        // message carrying both keys only uploads logs.
        if (data.containsKey(SILENCE_UPLOAD_PUSH_TYPE)) {
            LogUploadHelper.uploadLogSilently()
            return
        }
        if (data.containsKey(MONITOR_NET_STATUS_TYPE)) {
            val act = GalvavikApplication.getApplication().getTopActivity()
            // lifecycleScope needs a FragmentActivity, so when the top activity is of another
            // type, or there is none, the diagnosis is skipped. The coroutine is cancelled if that
            // activity's lifecycle is destroyed first.
            if (act is FragmentActivity) {
                act.lifecycleScope.launch {
                    // The top activity is read again when the coroutine runs, because it may have
                    // changed or gone since the check above.
                    val act = GalvavikApplication.getApplication().getTopActivity()
                    if (act != null) {
                        PrireRexUtils.passiveDiagnosis(act)
                    }
                }
            }
            return
        }
    }

    ///  跟踪 Token 刷新
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each new token goes to the push SDK proxy, and this service keeps no copy of it.
        GimPushProxy.updateToken(token)
    }
}
