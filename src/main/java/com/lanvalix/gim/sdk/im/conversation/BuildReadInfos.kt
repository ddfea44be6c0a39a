/*
 * Builds read reports for a batch of sessions and sends them in one call. Each C2C session adds
 * one entry to the caller's list; group sessions are handled locally, and other talk types are
 * skipped. The list is appended to, not cleared, and is passed whole to reportReadInfo after the
 * loop.
 */
package com.lanvalix.gim.sdk.im.conversation

import app.dispatch.StatDispatchers
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.im.GimManagerImpl
import com.lanvalix.gim.sdk.im.GimMessageManager
import com.lanvalix.gim.sdk.im.message.MessageManager
import com.lanvalix.gim.sdk.model.message.ReportMsgReadInfo
import com.lanvalix.gim.sdk.model.message.TalkType
import com.lanvalix.gim.sdk.storage.Session
import com.lanvalix.gim.sdk.utils.GroupMessageSql
import kotlinx.coroutines.withContext
import kotlin.math.min

internal suspend fun buildReadInfos(
    thisRun: List<Session>,
    c2cMsgReadInfos: MutableList<ReportMsgReadInfo>
) {
    GimLog.msg.i("start to build read infos")
    for (session in thisRun) {
        when (session.talkType) {
            TalkType.Talk_C2C.code -> {
                // With multi-device unread enabled, the reported sequence is capped by
                // alignMsgCursor. For example, a last received sequence of 120 and a cursor of 100
                // report 100, so the report never passes the aligned cursor.
                val info = if (GimManagerImpl.getMessageConfig().enableMultiDeviceUnread) {
                    ReportMsgReadInfo(
                        session.sessionId,
                        min(
                            ConversationManager.getReceivedLastSeq(session.sessionId),
                            session.alignMsgCursor
                        )
                    )
                } else {
                    // Otherwise the report uses the last received sequence directly.
                    ReportMsgReadInfo(
                        session.sessionId,
                        ConversationManager.getReceivedLastSeq(session.sessionId)
                    )
                }
                c2cMsgReadInfos.add(info)
            }
            TalkType.Talk_C2G.code -> {
                // Group sessions are marked read locally on StatDispatchers.getDispatcher() and are
                // never added to the report.
                withContext(StatDispatchers.getDispatcher()) {
                    val groupId = GroupMessageSql.toGroupId(session.sessionId)
                    val lastSeq = ConversationManager.getSessionLastSeq(session.sessionId)
                    MessageManager.markC2GMessagesRead(groupId, lastSeq)
                }
            }
        }
    }
    GimLog.msg.i("build read infos finish")
    // The report is sent even when no C2C entry was added, so an empty list can be passed.
    GimMessageManager.instance().reportReadInfo(c2cMsgReadInfos)
}
