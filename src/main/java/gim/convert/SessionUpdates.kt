/*
 * Updates Session fields in place. Update time, last message id, both read sequences and the
 * offline cursor only move forward, and the read-sequence setters return whether they changed
 * anything. filterMessages optionally drops no-disturb entries from a ClassifyUnreadCount list.
 */
package gim.convert

import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.storage.Session
import im.storage.entity.ClassifyUnreadCount
import kotlin.math.max

fun Session.addUnreadCount(unreadCount: Int) {
    // Adds with no bound or check, so a negative argument lowers the count.
    this.unreadCount = this.unreadCount + unreadCount
}

fun List<ClassifyUnreadCount>.filterMessages(
    filter: Boolean
): List<ClassifyUnreadCount> {
    val filteredList = mutableListOf<ClassifyUnreadCount>()
    for (info in this) {
        // With filter false the result is a new list holding every entry in its original order.
        if (filter && info.isNoDisturb()) {
            continue
        } else {
            filteredList.add(info)
        }
    }
    return filteredList
}

fun Session.updateTimeStamp(timestamp: Long) {
    if (this.updateTime < timestamp) {
        this.updateTime = timestamp
    }
}

fun Session.updateLastMsgId(lastSeq: Long) {
    if (this.lastMsgId < lastSeq) {
        this.lastMsgId = lastSeq
    }
}

fun Session.updateMyReadSeq(chatSeq: Long): Boolean {
    // Equal or lower values return false and leave state untouched; for example, myReadSeq 10 with
    // chatSeq 10 gives false.
    if (chatSeq > this.myReadSeq) {
        this.myReadSeq = chatSeq
        return true
    }
    return false
}

fun Session.updateMyReportedReadSeq(chatSeq: Long): Boolean {
    if (chatSeq > this.myReportedReadSeq) {
        this.myReportedReadSeq = chatSeq
        return true
    }
    return false
}

fun Session.updateOfflineMsgCursor(cursorValue: Long) {
    // Example: cursor 50 and value 40 keep 50, and the log shows both the parsed and the kept
    // value.
    this.alignMsgCursor = max(this.alignMsgCursor, cursorValue)
    GimLog.msg.d("session ${this.sessionId} updateOfflineMsgCursor, parse value:$cursorValue, final value:${this.alignMsgCursor}")
}
