/*
 * Decodes a GroupMsgPullRsp payload into an ErrorInfo, a list of GroupMsg each tagged with the
 * channel given at construction, and an optional next segment rebuilt as a GroupMsgSegment. The
 * constructor arguments channel and reqSegments remain readable as public properties. After a
 * parse failure msgs is empty, nextSegment is null and getSource returns the orDefault() value.
 */
package groupresponse

import app.api.result.ErrorInfo
import app.api.result.orDefault
import app.api.result.toErrorInfo
import app.group.GroupMsgPullRsp
import app.provider.DataSource
import com.lanvalix.gim.sdk.common.log.GimLog
import com.lanvalix.gim.sdk.model.group.GroupMsg
import com.lanvalix.gim.sdk.model.group.GroupMsgSegment

class GroupMsgListResponse(
    data: ByteArray,
    val channel: Int,
    val reqSegments: List<GroupMsgSegment>,
) : DataSource {
    private var result: ErrorInfo? = null
    var msgs: List<GroupMsg> = mutableListOf()
        private set
    private var next: GroupMsgSegment? = null
    init {
        val resp = runCatching {
            GroupMsgPullRsp.parseFromBytes(data)
        }.getOrNull()

        resp?.let {
            result = it.rspHead.toErrorInfo()
            msgs = it.groupMsgsList.map { msg ->
                GroupMsg(msg, channel)
            }
            // The next segment is copied only when the message has it set, so a null nextSegment
            // means either no further segment was given or the payload did not parse.
            if (it.hasNextSegment()) {
                next = it.nextSegment.run {
                    GroupMsgSegment(
                        this.groupId,
                        this.minSeqNo,
                        this.maxSeqNo,
                        this.reverse,
                        this.seq
                    )
                }

                GimLog.im.i("rsp next segment is $next")
            }
        }
    }

    override fun getSource(): ErrorInfo {
        return result.orDefault()
    }


    /**
     * Read-only view of next, which only init assigns.
     */
    val nextSegment: GroupMsgSegment?
        get() = next
}
