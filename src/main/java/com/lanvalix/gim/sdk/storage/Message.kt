/*
 * Stores one chat message as a Room row whose column names come from the companion constants, with
 * a composite index on msg_id then session_id. The @Ignore fields live only in memory, so a
 * message read back from the database carries their defaults: channel 0, a fresh PushInfo and
 * needUnreadNum true. sourceInfo records how the message arrived, and fromPush and fromTcp just
 * ask it.
 */
package com.lanvalix.gim.sdk.storage

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import com.lanvalix.gim.sdk.im.dispatcher.PushInfo

import java.io.Serializable

@Entity(indices = [Index(value = [Message.KEY_MSG_ID, Message.KEY_SESSION_ID])])
open class Message : Serializable {

    @ColumnInfo(name = KEY_MSG_TYPE)
    var msgType: Int = 0
    @ColumnInfo(name = KEY_BODY_DATA)
    var bodyData: ByteArray? = null

    /**
     * Left at 0, it lets Room insert the row with a newly generated id instead of this value.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = KEY_MSG_ID)
    var localMsgID: Long = 0

    @ColumnInfo(name = KEY_CLIENT_SEQ)
    var clientSeq: Int = 0

    @ColumnInfo(name = KEY_FROM_UID)
    var fromUid: String? = null

    @ColumnInfo(name = KEY_SESSION_ID)
    var sessionID: String? = null

    @ColumnInfo(name = KEY_CHAT_SEQ)
    var chatSeq: Long = 0

    @ColumnInfo(name = KEY_TIMESTAMP)
    var timestamp: Long = 0

    @ColumnInfo(name = KEY_IS_DELETE)
    var isDelete: Boolean = false

    @ColumnInfo(name = KEY_WITHDRAW)
    var withdraw: Boolean = false

    @ColumnInfo(name = KEY_TALK_TYPE)
    var talkType: Int = 0

    @ColumnInfo(name = KEY_ABSTRACT)
    var msgAbstract: String? = null

    @ColumnInfo(name = KEY_ERR_CODE)
    var errCode: Int = 0

    @ColumnInfo(name = KEY_ERR_DESC)
    var errDesc: String? = null

    @ColumnInfo(name = KEY_MSG_STATUS)
    var msgStatus: Int = 0

    @ColumnInfo(name = KEY_BODY_ENCODE_TYPE)
    var bodyEncodeType: Int = 0
    @ColumnInfo(name = KEY_TRANS_EXT)
    var transExtData: ByteArray? = null
    @ColumnInfo(name = KEY_BIZ_EXT_DATA)
    var bizExtData: ByteArray? = null

    @Ignore
    open var channel: Int = 0

    /**
     * 消息可以来源于 tcp 或者 fcm
     */
    @Ignore
    var sourceInfo: PushInfo = PushInfo()

    /**
     * 是否需要计算未读数
     * 默认为 true
     */
    @Ignore
    var needUnreadNum: Boolean = true

    fun fromPush(): Boolean {
        return sourceInfo.isFcm()
    }

    fun fromTcp(): Boolean {
        return sourceInfo.isTcp()
    }

    /**
     * True when sessionID is null, empty or only whitespace, for example "  ", meaning the message
     * has no usable session id.
     */
    fun isIllegal(): Boolean {
        return sessionID.isNullOrBlank()
    }

    /**
     * bodyData is a ByteArray, so the template prints its type and identity hash rather than its
     * bytes; transExtData and bizExtData are not included.
     */
    override fun toString(): String {
        return "dbMsgId:$localMsgID, sessionId:$sessionID, fromUid:$fromUid, chatSeq:$chatSeq, " +
                "timestamp:$timestamp, talkType:$talkType, contentType:$msgType, content:$bodyData, " +
                "withdraw:$withdraw"
    }

    /**
     * These names are shared by the column annotations above and can be reused in query strings,
     * so changing one renames the stored column for every field that uses it.
     */
    companion object {
        const val TABLE_NAME = "message"
        const val KEY_MSG_TYPE = "msg_type"
        const val KEY_BODY_DATA = "body_data"
        const val KEY_MSG_ID = "msg_id"
        const val KEY_CLIENT_SEQ = "client_seq"
        const val KEY_FROM_UID = "from_uid"
        const val KEY_SESSION_ID = "session_id"
        const val KEY_CHAT_SEQ = "chat_seq"
        const val KEY_TIMESTAMP = "timestamp"
        const val KEY_IS_DELETE = "is_delete"
        const val KEY_WITHDRAW = "withdraw"
        const val KEY_TALK_TYPE = "talk_type"
        const val KEY_ABSTRACT = "abstract"
        const val KEY_ERR_CODE = "err_code"
        const val KEY_ERR_DESC = "err_desc"
        const val KEY_MSG_STATUS = "msg_status"
        const val KEY_BODY_ENCODE_TYPE = "body_encode_type"
        const val KEY_TRANS_EXT = "trans_ext"
        const val KEY_BIZ_EXT_DATA = "biz_ext_data"
        const val KEY_CHANNEL = "channel"
    }
}
