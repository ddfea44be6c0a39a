/*
 * Helpers for the ZEGO integration: logging under the ZEGO tag, a null-tolerant container info
 * accessor, and conversion of SDK stream info to LiveStreamInfo.
 */
package libx.live.zego.global

import com.zego.zegoliveroom.entity.ZegoStreamInfo
import libx.live.service.global.LiveStreamInfo
import libx.live.service.widget.LiveVideoContainer
import app.biz.log.BizLog

fun zegoLogD(info: String) {
    BizLog.logInfo("ZEGO", info)
}

fun zegoLogE(info: String, e: Throwable) {
    BizLog.logErrorWithCause("ZEGO", info, e)
}

/**
 * Without a throwable this overload logs at warn level, not error.
 */
fun zegoLogE(info: String) {
    BizLog.logWarn("ZEGO", info)
}

fun LiveVideoContainer?.liveVideoContainerInfo() = this?.info

/**
 * A userID that is not a valid Long, such as "abc", becomes 0L, and a null extraInfo becomes "".
 */
fun convertZegoStream(roomId: String, streamInfo: ZegoStreamInfo): LiveStreamInfo {
    return LiveStreamInfo(roomId,
            streamInfo!!.userID.toLongOrNull() ?: 0L,
            streamInfo!!.userName,
            streamInfo!!.streamID,
            streamInfo!!.extraInfo ?: ""
    )
}
