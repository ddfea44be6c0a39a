/*
 * Builds analytics events for IM activity and posts them through EventReporter: handshake and
 * request results, one-to-one message send success and failure, message and notification receipt,
 * custom push reports and network thread errors. Each method launches a coroutine on the IM
 * dispatcher from StatDispatchers, so the caller returns before anything is built or posted.
 * Inside the coroutine, each method starts from EventReporter.getCommonParams() and adds entries
 * keyed by ReportKeys. It then passes the map to EventReporter.postEvent under a single event
 * name. Only the handshake path drops repeated results, using TrackerHolder.
 */
package com.lanvalix.gim.sdk.utils

import app.dispatch.StatDispatchers
import com.lanvalix.corelib.mnet.ConnectionsManager
import com.lanvalix.corelib.mnet.MNetNetThreadError
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.app.ReportAppStatus
import com.lanvalix.gim.sdk.model.notify.SingleSysNotify
import com.lanvalix.gim.sdk.storage.Message
import com.lanvalix.gim.sdk.tracker.ReportKeys
import com.lanvalix.gim.sdk.tracker.EventReporter
import gim.cache.TrackerHolder
import im.sso.PbImConn.SsoCommad
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own. Events run in GlobalScope, so no caller's lifecycle cancels them, and
 * the dispatcher decides the order in which they are posted.
 */
object EventTrackerUtils {
    /**
     * Reports a handshake outcome with the connection's address, the round-trip time, the result
     * code and description, and the app status code.
     */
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
            // The address is read when the coroutine runs, not when the method is called, so it
            // reflects whatever connection is current at that moment.
            val addrInfo = ConnectionsManager.getInstance().currentAddrInfo
            map[ReportKeys.remoteIp] = addrInfo.remoteIp
            map[ReportKeys.host] = addrInfo.host
            map[ReportKeys.port] = "${addrInfo.port}"
            map[ReportKeys.rtt] = "${rtt}"
            map[ReportKeys.code] = "${code}"
            map[ReportKeys.desc] = desc
            map[ReportKeys.appStatus] = "${reportAppStatus.code}"
            EventReporter.postEvent(ReportKeys.apmSsoHandshakeResult, map)
        }

    }


    /**
     * The success event records chatSeq under the seq key. The failure event below records
     * clientSeq under clientSeq instead.
     */
    fun postSsoSendC2CMsgSuccessEvent(
        msg: Message, uniqueMsgId: String
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            // A null sessionID is reported as an empty string, so the toUid key is always present.
            map[ReportKeys.toUid] = msg.sessionID ?: ""
            map[ReportKeys.msgTime] = "${msg.timestamp}"
            map[ReportKeys.msgType] = "${msg.msgType}"
            map[ReportKeys.seq] = "${msg.chatSeq}"
            map[ReportKeys.msgId] = uniqueMsgId
            EventReporter.postEvent(ReportKeys.sendC2cMsg, map)
        }

    }


    fun postSsoSendC2CMsgFailEvent(
        msg: Message, uniqueMsgId: String
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ReportKeys.toUid] = msg.sessionID ?: ""
            map[ReportKeys.msgTime] = "${msg.timestamp}"
            map[ReportKeys.msgType] = "${msg.msgType}"
            map[ReportKeys.clientSeq] = "${msg.clientSeq}"
            map[ReportKeys.msgId] = uniqueMsgId
            EventReporter.postEvent(ReportKeys.sendC2cMsgFail, map)
        }

    }

    fun postRecvC2CMsgEvent(msg: Message, uniqueMsgId: String) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            // The pushId key is added only when sourceInfo carries one; otherwise the event has no
            // pushId entry at all.
            if (msg.sourceInfo.hasPushId()) {
                map[ReportKeys.pushId] = msg.sourceInfo.pushId
            }
            map[ReportKeys.fromUid] = msg.fromUid ?: ""
            map[ReportKeys.msgTime] = msg.timestamp.toString()
            map[ReportKeys.msgType] = msg.msgType.toString()
            map[ReportKeys.seq] = msg.chatSeq.toString()
            map[ReportKeys.msgId] = uniqueMsgId
            // Both branches post the same map; only the event name differs. Messages for which
            // fromTcp() is true become recvC2cMsg, and all others become pushC2cMsg.
            if (msg.fromTcp()) {
                EventReporter.postEvent(ReportKeys.recvC2cMsg, map)
            } else {
                EventReporter.postEvent(ReportKeys.pushC2cMsg, map)
            }

        }

    }


    fun postRecvNotifyEvent(
        notify: SingleSysNotify
    ) {

        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            if (notify.sourceInfo.hasPushId()) {
                map[ReportKeys.pushId] = notify.pushId
            }
            map[ReportKeys.notifyTime] = notify.timestamp.toString()
            map[ReportKeys.biz] = notify.biz.toString()
            map[ReportKeys.classify] = notify.classify
            map[ReportKeys.seq] = notify.seq.toString()
            map[ReportKeys.notifyId] = notify.notifyId
            // As with messages, one map serves both cases. isReceived() selects recvNotify, and
            // anything else is posted as pushNotify.
            if (notify.sourceInfo.isReceived()) {
                EventReporter.postEvent(ReportKeys.recvNotify, map)
            } else {
                EventReporter.postEvent(ReportKeys.pushNotify, map)

            }
        }

    }

    /**
     * reportJson is stored as a single string value and is not parsed or checked here.
     */
    fun postPushRecvCustomEvent(pushId: String, reportJson: String) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ReportKeys.pushId] = pushId
            map[ReportKeys.reportJson] = reportJson
            EventReporter.postEvent(ReportKeys.pushCustom, map)
        }
    }

    fun postNetThreadErrorEvent(error: MNetNetThreadError) {

        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            map[ReportKeys.code] = error.code.toString()
            map[ReportKeys.desc] = error.desc
            EventReporter.postEvent(ReportKeys.apmNetThreadError, map)
        }
    }

    /**
     * Builds the same address, rtt, code and app status fields as the handshake event, plus the
     * command number and name. It does not filter duplicate results.
     */
    fun postReqResultEvent(
        cmd: Int, rtt: Long, code: Int, desc: String, reportAppStatus: ReportAppStatus
    ) {
        GlobalScope.launch(StatDispatchers.getImDispatcher()) {
            val map = EventReporter.getCommonParams()
            val addrInfo = ConnectionsManager.getInstance().currentAddrInfo
            map[ReportKeys.remoteIp] = addrInfo.remoteIp
            map[ReportKeys.host] = addrInfo.host
            map[ReportKeys.port] = "${addrInfo.port}"
            map[ReportKeys.cmd] = "$cmd"
            // forNumber can return null, for example for a cmd number that SsoCommad does not
            // define. In that case cmdName is an empty string while cmd still holds the raw
            // number.
            map[ReportKeys.cmdName] = "${SsoCommad.forNumber(cmd)?.name ?: ""}"
            map[ReportKeys.rtt] = "${rtt}"
            map[ReportKeys.code] = "${code}"
            map[ReportKeys.desc] = desc
            map[ReportKeys.appStatus] = "${reportAppStatus.code}"
            EventReporter.postEvent(ReportKeys.apmSsoRequestResult, map)
        }
    }
}
