/*
 * Decodes a read-status page into a cursor and a list of ReadStatusInfo, one per entry in
 * readStatusesList, in server order. A parse failure leaves cursor null and the list empty.
 */
package app.message.response

import app.group.ReadStatusRspProto
import com.lanvalix.gim.sdk.model.message.ReadStatusInfo

/**
 * 已读状态获取响应包装类
 * 功能：封装 Protobuf 解析后的已读状态数据
 */
class ReadStatusRsp(data: ByteArray) {
    // 分页标识
    var cursor: String? = null
        private set
    var readStatuses = mutableListOf<ReadStatusInfo>()
        private set
    init {
        val result = runCatching {
            ReadStatusRspProto.parseFrom(data)
        }
        if (result.isSuccess) {
            val rsp = result.getOrNull()
            if (rsp != null) {
                cursor = rsp.cursor
                rsp.readStatusesList.forEach {
                    // peerUid becomes peerID and receivedUnreadSeq becomes unreadSeq; readSeq is
                    // copied as is.
                    readStatuses.add(ReadStatusInfo(
                        peerID = it.peerUid,
                        readSeq = it.readSeq,
                        unreadSeq = it.receivedUnreadSeq,
                    ))
                }
            }
        }
    }
}
