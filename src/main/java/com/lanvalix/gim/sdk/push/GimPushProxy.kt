/*
 * Forwards Firebase Cloud Messaging callbacks into the IM layer: incoming push messages go to
 * ImDataDispatcher and refreshed tokens go to GimManager. Both hand-offs are launched as
 * GlobalScope coroutines on the StatDispatchers dispatcher, so callers return without waiting for
 * the work to finish.
 */
package com.lanvalix.gim.sdk.push

import com.google.firebase.messaging.RemoteMessage
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.common.log.ImLogger
import com.lanvalix.gim.sdk.im.GimManager
import com.lanvalix.gim.sdk.im.dispatcher.ImDataDispatcher
import app.dispatch.StatDispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// 代理
object GimPushProxy {

    fun handlePushMessage(remoteMessage: RemoteMessage) {
        // Logging is skipped until ImLogger is initialised, but the push is still dispatched
        // either way.
        if (ImLogger.hasInit()) {
            GimLog.push.i("receive fcm message id:${remoteMessage.messageId}, notification title: ${remoteMessage.notification?.title},notification body: ${remoteMessage.notification?.body},notification image: ${remoteMessage.notification?.imageUrl} ,data:${remoteMessage.data}")
        }
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            ImDataDispatcher.handleRemotePush(remoteMessage)
        }
    }

    fun updateToken(token: String) {
        GlobalScope.launch(StatDispatchers.getDispatcher()) {
            GimManager.getInstance().updatePushToken(token)
        }
    }

}
