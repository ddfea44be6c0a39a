package com.lanvalix.gim.sdk.im

import com.google.firebase.messaging.RemoteMessage

/**
 * 推送处理
 */
interface PushHandler {
    /**
     * @param pushId
     * @param remoteMessage 消息内容
     */
    fun onPushReceived(
        pushId: String,
        remoteMessage: RemoteMessage
    )
}
