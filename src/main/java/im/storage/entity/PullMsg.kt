package im.storage.entity

import com.lanvalix.gim.sdk.storage.Message

/**
 * The messages pulled for one one-to-one session (offline or roam pull): the peer's uid is the
 * session id. The last-message fields read the last of messages as it stands now.
 */
class PullMsg(
    val sessionId: String,
    val nextPullSeq: Long,
    /** 1 when the server holds more messages of this session. */
    val hasMoreData: Int,
    /** The highest seq the server returned for this session. */
    val currentPullMaxSeq: Long,
    val messages: MutableList<Message>
) {
    val fromUid: String get() = sessionId

    val msgs: MutableList<Message> get() = messages

    val returnMsgSeq: Long get() = currentPullMaxSeq

    val isContinue: Boolean get() = hasMoreData == 1

    val lastMsgTimestamp: Long get() = messages.lastOrNull()?.timestamp ?: 0

    val lastMsgType: Int get() = messages.lastOrNull()?.msgType ?: 0

    override fun toString(): String =
        "PullMsg(sessionId=$sessionId, nextPullSeq=$nextPullSeq, hasMoreData=$hasMoreData, currentPullMaxSeq=$currentPullMaxSeq, msgs=${messages.size})"
}
