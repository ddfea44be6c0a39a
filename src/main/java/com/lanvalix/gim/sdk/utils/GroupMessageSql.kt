/*
 * Builds the SQL text for per-group chat tables and maps rows to and from Message; each group's
 * messages live in their own table named from its group ID. The table must exist, through
 * createTableSql, before the other statements run against it. Insert and update strings are filled
 * by bindMessage or bindMessageWithLocalId, whose bind indexes follow the statements' column
 * order. Read queries return SELECT * rows, which cursorToMessages turns into Message objects. The
 * object holds no state, and each call rebuilds its string from the group ID.
 */
package com.lanvalix.gim.sdk.utils

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteStatement
import com.lanvalix.gim.sdk.storage.Message

/**
 * 群聊消息专用的 SQL 工具类
 * 用于支持跨多个表的群聊消息管理
 */
internal object GroupMessageSql {
    
    /**
     * 将会话ID转换为群ID
     * @param sessionId 会话ID，如 "g_123456789"
     * @return 群ID，如 "123456789"
     */
    fun toGroupId(sessionId: String): String {
        // String.replace removes every occurrence of "g_", so "g_123456789" becomes "123456789";
        // toSessionId adds the prefix back.
        return sessionId.replace("g_", "")
    }
    
    /**
     * 将群ID转换为会话ID
     * @param groupId 群ID，如 "123456789"
     * @return 会话ID，如 "g_123456789"
     */
    fun toSessionId(groupId: String): String {
        return "g_$groupId"
    }
    
    /**
     * 获取群聊消息表名
     * @param groupId 群ID
     * @return 表名，如 "tb_chat_g_123456789"
     */
    private fun getTableName(groupId: String): String {
        // Each group gets its own table, and every statement below puts this name into its text,
        // so one compiled statement serves only one group.
        return "tb_chat_g_$groupId"
    }
    
    /**
     * 创建群聊消息表的 SQL
     * @param groupId 群ID
     * @return CREATE TABLE SQL
     */
    fun createTableSql(groupId: String): String {
        // This column order is the order the insert and update statements list and bindMessage
        // fills. Because msg_id is AUTOINCREMENT, SQLite never reuses the id of a deleted row.
        return """CREATE TABLE IF NOT EXISTS `${getTableName(groupId)}` (`msg_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `from_uid` TEXT, `chat_seq` INTEGER NOT NULL, `client_seq` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `talk_type` INTEGER NOT NULL, `msg_type` INTEGER NOT NULL, `msg_status` INTEGER NOT NULL, `abstract` TEXT, `body_encode_type` INTEGER NOT NULL, `body_data` BLOB, `biz_ext_data` BLOB, `is_delete` INTEGER NOT NULL, `withdraw` INTEGER NOT NULL, `trans_ext` BLOB, `channel` INTEGER NOT NULL, `err_code` INTEGER NOT NULL, `err_desc` TEXT)"""
    }
    
    /**
     * 插入或替换消息的 SQL
     * @param groupId 群ID
     * @return INSERT OR REPLACE SQL，使用 ? 作为占位符
     */
    fun insertOrReplaceSql(groupId: String): String {
        // nullif(?, 0) turns a localMsgID of 0 into NULL, so SQLite assigns a new msg_id. A
        // nonzero id that already exists makes REPLACE delete the old row and insert this one.
        return """INSERT OR REPLACE INTO `${getTableName(groupId)}` (`msg_id`,`session_id`,`from_uid`,`chat_seq`,`client_seq`,`timestamp`,`talk_type`,`msg_type`,`msg_status`,`abstract`,`body_encode_type`,`body_data`,`biz_ext_data`,`is_delete`,`withdraw`,`trans_ext`,`channel`,`err_code`,`err_desc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"""
    }
    
    /**
     * 查询指定时间范围内的消息
     * 参数：sessionId, startTime, endTime, channel
     */
    fun selectMessagesBetween(groupId: String): String {
        // The lower bound is exclusive and the upper inclusive. With startTime 100 and endTime
        // 200, rows with timestamps 101 through 200 come back newest first, and chat_seq breaks
        // ties.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp > ? AND timestamp <= ? AND channel = ? ORDER BY timestamp DESC, chat_seq DESC"""
    }
    
    /**
     * 查询指定时间之后的消息
     * 参数：sessionId, startTime, channel
     */
    fun selectMessagesAfter(groupId: String): String {
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp > ? AND channel = ? ORDER BY timestamp DESC, chat_seq DESC"""
    }
    
    /**
     * 查询指定时间戳的消息（按序列号降序）
     * 参数：sessionId, timestamp, channel
     */
    fun selectMessagesAtTimestampDesc(groupId: String): String {
        // The strict bounds of selectMessagesBefore and selectMessagesAfter exclude rows at
        // exactly a given timestamp, so this pair reads them separately, in either chat_seq
        // direction.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp = ? AND channel = ? ORDER BY chat_seq DESC"""
    }
    
    /**
     * 查询指定时间戳的消息（按序列号升序）
     * 参数：sessionId, timestamp, channel
     */
    fun selectMessagesAtTimestampAsc(groupId: String): String {
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp = ? AND channel = ? ORDER BY chat_seq ASC"""
    }
    
    /**
     * 查询最新的消息
     * 参数：sessionId, channel, limit
     */
    fun selectLatestMessages(groupId: String): String {
        // LIMIT takes the last placeholder, so it is bound after channel; in SQLite a negative
        // limit means no limit.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND channel = ? ORDER BY timestamp DESC, chat_seq DESC LIMIT ?"""
    }
    
    /**
     * 查询指定时间之前的消息（支持分页）
     * 参数：sessionId, endTime, channel, limit
     */
    fun selectMessagesBefore(groupId: String): String {
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp < ? AND channel = ? ORDER BY timestamp DESC, chat_seq DESC LIMIT ?"""
    }
    
    /**
     * 查询从指定序列开始的消息（升序）
     * 参数：sessionId, startSeq, channel, limit
     */
    fun selectMessagesFromSeqAsc(groupId: String): String {
        // Includes startSeq itself but sorts by timestamp first, so a higher chat_seq with an
        // earlier timestamp comes before lower ones.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND chat_seq >= ? AND channel = ? ORDER BY timestamp ASC, chat_seq ASC LIMIT ?"""
    }
    
    /**
     * 查询指定时间之后的消息（升序）
     * 参数：sessionId, startTime, channel, limit
     */
    fun selectMessagesAfterAsc(groupId: String): String {
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND timestamp > ? AND channel = ? ORDER BY timestamp ASC, chat_seq ASC LIMIT ?"""
    }
    
    /**
     * 查询小于等于指定序列的消息
     * 参数：sessionId, endSeq, channel, limit
     */
    fun selectMessagesUpToSeq(groupId: String): String {
        // chat_seq <= endSeq is inclusive, while the order stays newest first.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND is_delete = 0 AND chat_seq <= ? AND channel = ? ORDER BY timestamp DESC, chat_seq DESC LIMIT ?"""
    }
    
    /**
     * 根据序列号查询消息
     * 参数：sessionId, chatSeq, channel
     */
    fun selectMessagesBySeq(groupId: String): String {
        // Rows with msg_status 3 are left out, but is_delete is not checked; several rows may
        // share one chat_seq, so they are ordered by timestamp.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND chat_seq = ? AND channel = ? AND msg_status != 3 ORDER BY timestamp"""
    }
    
    /**
     * 精确查询消息
     * 参数：sessionId, chatSeq, channel, timestamp, fromUid
     */
    fun selectMessageExact(groupId: String): String {
        // Matches on five keys and checks neither is_delete nor msg_status, so deleted rows are
        // found too.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND chat_seq = ? AND channel = ? AND timestamp = ? AND from_uid = ?"""
    }
    
    /**
     * 精确查询消息（包含错误码）
     * 参数：sessionId, chatSeq, channel, timestamp, fromUid, errCode
     */
    fun selectMessageWithErrCode(groupId: String): String {
        // err_code is the sixth placeholder and is bound last.
        return """SELECT * FROM ${getTableName(groupId)} WHERE session_id = ? AND chat_seq = ? AND channel = ? AND timestamp = ? AND from_uid = ? AND err_code = ?"""
    }
    
    /**
     * 查询已存在的消息序列号
     * @param groupId 群ID
     * @param chatSeqs 序列号列表
     * @return SQL语句，参数：sessionId, channel, [chatSeqs]
     */
    fun selectChatSeqsIn(groupId: String, chatSeqs: List<Long>): String {
        // sessionId binds at 1 and channel at 2, then each seq from 3 on; three seqs give "IN
        // (?,?,?)". Deleted rows count as present.
        val builder = StringBuilder()
        builder.append("SELECT chat_seq FROM ${getTableName(groupId)} WHERE session_id = ? AND channel = ?")
        builder.append(" AND chat_seq IN (")
        appendPlaceholders(builder, chatSeqs.size)
        builder.append(")")
        return builder.toString()
    }
    
    /**
     * 查询最新的序列号列表
     * 参数：sessionId, channel, limit
     */
    fun selectLatestChatSeqs(groupId: String): String {
        // The result has only the chat_seq column, not the full row that cursorToMessages reads.
        return """SELECT chat_seq FROM ${getTableName(groupId)} WHERE session_id = ? AND channel = ? ORDER BY chat_seq DESC LIMIT ?"""
    }
    
    /**
     * 删除指定渠道的消息
     * @param groupId 群ID
     * @param channel 渠道号
     * @return DELETE SQL
     */
    fun deleteByChannelSql(groupId: String, channel: Int): String {
        // The channel Int is written into the SQL text instead of being bound. There is no
        // session_id filter, so every row of the table on that channel is deleted.
        return """DELETE FROM ${getTableName(groupId)} WHERE channel = $channel"""
    }
    
    /**
     * Deletes the group's messages up to a seq, every channel.
     * 参数：chatSeq
     */
    fun deleteUpToSeqSql(groupId: String): String {
        // There is no session_id filter either; seq 50 removes every row whose chat_seq is 50 or
        // less.
        return """DELETE FROM ${getTableName(groupId)} WHERE chat_seq <= ?"""
    }

    /**
     * 通过序列号获取消息ID
     * 参数：sessionId, chatSeq, channel
     */
    fun selectMsgIdBySeq(groupId: String): String {
        // Returns just msg_id; is_delete is not checked, so deleted rows also match.
        return """SELECT msg_id FROM ${getTableName(groupId)} WHERE session_id = ? AND chat_seq = ? AND channel = ?"""
    }
    
    /**
     * 更新消息的 SQL
     * @param groupId 群ID
     * @return UPDATE SQL
     */
    fun updateMessageSql(groupId: String): String {
        // Parameter 1 resets msg_id and parameter 20 selects the row, and bindMessageWithLocalId
        // binds the same localMsgID to both. OR ABORT makes a constraint conflict fail this
        // statement and undo its changes.
        return """UPDATE OR ABORT `${getTableName(groupId)}` SET `msg_id` = ?,`session_id` = ?,`from_uid` = ?,`chat_seq` = ?,`client_seq` = ?,`timestamp` = ?,`talk_type` = ?,`msg_type` = ?,`msg_status` = ?,`abstract` = ?,`body_encode_type` = ?,`body_data` = ?,`biz_ext_data` = ?,`is_delete` = ?,`withdraw` = ?,`trans_ext` = ?,`channel` = ?,`err_code` = ?,`err_desc` = ? WHERE `msg_id` = ?"""
    }
    
    /**
     * 将 Cursor 转换为 Message 对象列表
     * @param cursor 数据库游标
     * @return Message 对象列表
     */
    fun cursorToMessages(cursor: Cursor): List<Message> {
        // Column indexes are looked up by name once per call, so the mapping does not depend on
        // where a column sits in the SELECT * result.
        val _cursorIndexOfMsgID = cursor.getColumnIndex("msg_id")
        val _cursorIndexOfSessionID = cursor.getColumnIndex("session_id")
        val _cursorIndexOfFromUid = cursor.getColumnIndex("from_uid")
        val _cursorIndexOfChatSeq = cursor.getColumnIndex("chat_seq")
        val _cursorIndexOfClientSeq = cursor.getColumnIndex("client_seq")
        val _cursorIndexOfTimestamp = cursor.getColumnIndex("timestamp")
        val _cursorIndexOfTalkType = cursor.getColumnIndex("talk_type")
        val _cursorIndexOfMsgType = cursor.getColumnIndex("msg_type")
        val _cursorIndexOfMsgStatus = cursor.getColumnIndex("msg_status")
        val _cursorIndexOfMsgAbstract = cursor.getColumnIndex("abstract")
        val _cursorIndexOfBodyEncodeType = cursor.getColumnIndex("body_encode_type")
        val _cursorIndexOfBodyData = cursor.getColumnIndex("body_data")
        val _cursorIndexOfBizExtData = cursor.getColumnIndex("biz_ext_data")
        val _cursorIndexOfIsDelete = cursor.getColumnIndex("is_delete")
        val _cursorIndexOfWithdraw = cursor.getColumnIndex("withdraw")
        val _cursorIndexOfTransExtData = cursor.getColumnIndex("trans_ext")
        val _cursorIndexOfChannel = cursor.getColumnIndex("channel")
        val _cursorIndexOfErrCode = cursor.getColumnIndex("err_code")
        val _cursorIndexOfErrDesc = cursor.getColumnIndex("err_desc")
        
        // Reads from the cursor's current position onward and never closes it, so the caller owns
        // the cursor.
        val _result = ArrayList<Message>(cursor.count)
        while (cursor.moveToNext()) {
            val _item = Message().apply {
                localMsgID = cursor.getLong(_cursorIndexOfMsgID)
                // TEXT and BLOB columns keep SQL NULL as Kotlin null, while the NOT NULL integer
                // columns are read directly.
                sessionID = if (cursor.isNull(_cursorIndexOfSessionID)) null else cursor.getString(_cursorIndexOfSessionID)
                fromUid = if (cursor.isNull(_cursorIndexOfFromUid)) null else cursor.getString(_cursorIndexOfFromUid)
                chatSeq = cursor.getLong(_cursorIndexOfChatSeq)
                clientSeq = cursor.getInt(_cursorIndexOfClientSeq)
                timestamp = cursor.getLong(_cursorIndexOfTimestamp)
                talkType = cursor.getInt(_cursorIndexOfTalkType)
                msgType = cursor.getInt(_cursorIndexOfMsgType)
                msgStatus = cursor.getInt(_cursorIndexOfMsgStatus)
                msgAbstract = if (cursor.isNull(_cursorIndexOfMsgAbstract)) null else cursor.getString(_cursorIndexOfMsgAbstract)
                bodyEncodeType = cursor.getInt(_cursorIndexOfBodyEncodeType)
                bodyData = if (cursor.isNull(_cursorIndexOfBodyData)) null else cursor.getBlob(_cursorIndexOfBodyData)
                bizExtData = if (cursor.isNull(_cursorIndexOfBizExtData)) null else cursor.getBlob(_cursorIndexOfBizExtData)
                // Flags stored as integers map to true for any nonzero value, matching the 1 or 0
                // that bindMessage writes.
                isDelete = cursor.getInt(_cursorIndexOfIsDelete) != 0
                withdraw = cursor.getInt(_cursorIndexOfWithdraw) != 0
                transExtData = if (cursor.isNull(_cursorIndexOfTransExtData)) null else cursor.getBlob(_cursorIndexOfTransExtData)
                channel = cursor.getInt(_cursorIndexOfChannel)
                errCode = cursor.getInt(_cursorIndexOfErrCode)
                errDesc = if (cursor.isNull(_cursorIndexOfErrDesc)) null else cursor.getString(_cursorIndexOfErrDesc)
            }
            _result.add(_item)
        }
        return _result
    }
    
    /**
     * 绑定 Message 到 SupportSQLiteStatement
     * @param statement SQL 语句
     * @param message 消息对象
     */
    fun bindMessage(statement: SupportSQLiteStatement, message: Message) {
        // Indexes 1 to 19 follow the column list of insertOrReplaceSql and the SET list of
        // updateMessageSql. Binding NULL explicitly replaces any value left on the statement from
        // an earlier bind.
        statement.bindLong(1, message.localMsgID)
        message.sessionID?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
        message.fromUid?.let { statement.bindString(3, it) } ?: statement.bindNull(3)
        statement.bindLong(4, message.chatSeq)
        statement.bindLong(5, message.clientSeq.toLong())
        statement.bindLong(6, message.timestamp)
        statement.bindLong(7, message.talkType.toLong())
        statement.bindLong(8, message.msgType.toLong())
        statement.bindLong(9, message.msgStatus.toLong())
        message.msgAbstract?.let { statement.bindString(10, it) } ?: statement.bindNull(10)
        statement.bindLong(11, message.bodyEncodeType.toLong())
        message.bodyData?.let { statement.bindBlob(12, it) } ?: statement.bindNull(12)
        message.bizExtData?.let { statement.bindBlob(13, it) } ?: statement.bindNull(13)
        // Booleans are stored as 1 or 0.
        statement.bindLong(14, if (message.isDelete) 1 else 0)
        statement.bindLong(15, if (message.withdraw) 1 else 0)
        message.transExtData?.let { statement.bindBlob(16, it) } ?: statement.bindNull(16)
        statement.bindLong(17, message.channel.toLong())
        statement.bindLong(18, message.errCode.toLong())
        message.errDesc?.let { statement.bindString(19, it) } ?: statement.bindNull(19)
    }
    
    /**
     * 绑定 Message 到 SupportSQLiteStatement（UPDATE 语句，需要额外绑定 msg_id）
     * @param statement SQL 语句
     * @param message 消息对象
     */
    fun bindMessageWithLocalId(statement: SupportSQLiteStatement, message: Message) {
        bindMessage(statement, message)
        // 最后一个参数是 msg_id（用于 WHERE 条件）
        statement.bindLong(20, message.localMsgID)
    }
    
    /**
     * 追加占位符
     */
    private fun appendPlaceholders(builder: StringBuilder, count: Int) {
        // A count of 0 appends nothing, and a count of 3 appends "?,?,?" because no comma follows
        // the last index.
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) {
                builder.append(",")
            }
        }
    }
}
