package com.lanvalix.gim.sdk.utils

import app.dispatch.StatDispatchers
import com.lanvalix.corelib.mnet.ConnectionsManager
import com.lanvalix.corelib.mnet.MNetNetThreadError
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.app.ReportAppStatus
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.tracker.ReportKeys as ACS
import com.lanvalix.gim.sdk.tracker.EventReporter
import gim.cache.TrackerHolder
import im.sso.PbImConn.SsoCommad
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Every method here returns at once and reports from a coroutine on the IM stats dispatcher, so
 * callers never wait for or see the outcome of a report.
 */
object EventTrackerUtils {
    fun postHandshakeResultEvent(
        rtt: Long, code: Int, desc: String, reportAppStatus: ReportAppStatus
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            // Repeated results for the same code are only logged, not reported
            if (TrackerHolder.trackCode(code)) {
                GimLog.tracker.i(
                    "duplicate handshake result, code: $code, reportAppStatus: $reportAppStatus, repeatTimes: ${
                        TrackerHolder.getCount()
                    }"
                )
                return@launch
            }
            val map = EventReporter.getCommonParams()
            // The address is read when the coroutine runs, not when the caller posted the result,
            // so it reflects the connection at that moment.
            val addrInfo = ConnectionsManager.getInstance().currentAddrInfo
            map[ACS.remoteIp] = addrInfo.remoteIp
            map[ACS.host] = addrInfo.host
            map[ACS.port] = "${addrInfo.port}"
            map[ACS.rtt] = "${rtt}"
            map[ACS.code] = "${code}"
            map[ACS.desc] = desc
            map[ACS.appStatus] = "${reportAppStatus.code}"
            EventReporter.postEvent(ACS.apmSsoHandshakeResult, map)
        }

    }


    fun postSsoSendC2CMsgSuccessEvent(
        msg: Message, uniqueMsgId: String
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            // A null session ID is reported as an empty string rather than leaving the key out.
            map[ACS.toUid] = msg.sessionID ?: ""
            map[ACS.msgTime] = "${msg.timestamp}"
            map[ACS.msgType] = "${msg.msgType}"
            map[ACS.seq] = "${msg.chatSeq}"
            map[ACS.msgId] = uniqueMsgId
            EventReporter.postEvent(ACS.sendC2cMsg, map)
        }

    }


    fun postSsoSendC2CMsgFailEvent(
        msg: Message, uniqueMsgId: String
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ACS.toUid] = msg.sessionID ?: ""
            map[ACS.msgTime] = "${msg.timestamp}"
            map[ACS.msgType] = "${msg.msgType}"
            // A failed send reports the clientSeq under its own key, while a successful send
            // reports chatSeq under seq.
            map[ACS.clientSeq] = "${msg.clientSeq}"
            map[ACS.msgId] = uniqueMsgId
            EventReporter.postEvent(ACS.sendC2cMsgFail, map)
        }

    }

    fun postRecvC2CMsgEvent(msg: Message, uniqueMsgId: String) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            // The pushId key is added only when the source carries one, so it is absent rather
            // than empty otherwise.
            if (msg.sourceInfo.hasPushId()) {
                map[ACS.pushId] = msg.sourceInfo.pushId
            }
            map[ACS.fromUid] = msg.fromUid ?: ""
            map[ACS.msgTime] = msg.timestamp.toString()
            map[ACS.msgType] = msg.msgType.toString()
            map[ACS.seq] = msg.chatSeq.toString()
            map[ACS.msgId] = uniqueMsgId
            // The same fields go to one of two events, depending on whether the message arrived
            // over TCP or by push.
            if (msg.fromTcp()) {
                EventReporter.postEvent(ACS.recvC2cMsg, map)
            } else {
                EventReporter.postEvent(ACS.pushC2cMsg, map)
            }

        }

    }


    fun postRecvNotifyEvent(
        notify: SingleSysNotify
    ) {

        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            if (notify.sourceInfo.hasPushId()) {
                map[ACS.pushId] = notify.pushId
            }
            map[ACS.notifyTime] = notify.timestamp.toString()
            map[ACS.biz] = notify.biz.toString()
            map[ACS.classify] = notify.classify
            map[ACS.seq] = notify.seq.toString()
            map[ACS.notifyId] = notify.notifyId
            // Received notifications and pushed ones are reported as separate events with the same
            // fields.
            if (notify.sourceInfo.isReceived()) {
                EventReporter.postEvent(ACS.recvNotify, map)
            } else {
                EventReporter.postEvent(ACS.pushNotify, map)

            }
        }

    }

    fun postPushRecvCustomEvent(pushId: String, reportJson: String) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ACS.pushId] = pushId
            map[ACS.reportJson] = reportJson
            EventReporter.postEvent(ACS.pushCustom, map)
        }
    }

    fun postNetThreadErrorEvent(error: MNetNetThreadError) {

        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ACS.code] = error.code.toString()
            map[ACS.desc] = error.desc
            EventReporter.postEvent(ACS.apmNetThreadError, map)
        }
    }

    fun postReqResultEvent(
        cmd: Int, rtt: Long, code: Int, desc: String, reportAppStatus: ReportAppStatus
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            val addrInfo = ConnectionsManager.getInstance().currentAddrInfo
            map[ACS.remoteIp] = addrInfo.remoteIp
            map[ACS.host] = addrInfo.host
            map[ACS.port] = "${addrInfo.port}"
            map[ACS.cmd] = "$cmd"
            // forNumber returns null for a command number the enum does not know, and the name is
            // then reported as an empty string.
            map[ACS.cmdName] = "${SsoCommad.forNumber(cmd)?.name ?: ""}"
            map[ACS.rtt] = "${rtt}"
            map[ACS.code] = "${code}"
            map[ACS.desc] = desc
            map[ACS.appStatus] = "${reportAppStatus.code}"
            EventReporter.postEvent(ACS.apmSsoRequestResult, map)
        }
    }
}
