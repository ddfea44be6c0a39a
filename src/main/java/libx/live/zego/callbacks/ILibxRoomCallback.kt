/*
 * Relays room-level SDK events to LiveHub listeners and keeps a per-user stream cache. Each
 * forwarded event goes to strong callbacks first, then to live weak referents. onStreamUpdated
 * converts each stream, marks anchor streams through zegoPlayingApi, and saves or removes the
 * cache entry keyed by uin before notifying listeners. onStreamExtraInfoUpdated changes only
 * entries already in that cache, so extra info for a stream that was never added is ignored.
 * zegoPlayingApi has to be assigned before the first stream update.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.callback.IZegoRoomCallback
import com.zego.zegoliveroom.entity.ZegoRoomInfo
import com.zego.zegoliveroom.entity.ZegoStreamInfo
import libx.live.service.global.getStreamInfo
import libx.live.service.global.removeStreamInfo
import libx.live.service.global.saveStreamInfo
import libx.live.zego.api.ZegoPlayingApi
import libx.live.zego.global.convertZegoStream
import libx.live.zego.global.zegoLogD
import live.core.LiveHub

class ILibxRoomCallback : IZegoRoomCallback {
    /**
     * Read only in onStreamUpdated, once per stream, to set the anchor flag; an unset value throws
     * there.
     */
    lateinit var zegoPlayingApi: ZegoPlayingApi

    override fun onDisconnect(errorCode: Int, roomID: String) {
        zegoLogD("onDisconnect roomId:$roomID,errorCode:$errorCode")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onSdkDisconnect(errorCode, roomID)
        }
        for (ref in LiveHub.liveEventCallbackRefs) {
            ref.get()?.onSdkDisconnect(errorCode, roomID)
        }
    }

    override fun onFatalError(errorCode: Int) {
        // Fatal errors are only logged and never reach listeners.
        zegoLogD("onFatalError errorCode:$errorCode")
    }

    override fun onKickOut(reason: Int, roomID: String, customReason: String?) {
        zegoLogD("onKickOut roomId:$roomID,reason:$reason,customReason:$customReason")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onKickOut(reason, roomID, customReason)
        }
        for (ref in LiveHub.liveEventCallbackRefs) {
            ref.get()?.onKickOut(reason, roomID, customReason)
        }
    }

    override fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int) {
        // Forwarded without logging. userID may be null and is passed on unchanged.
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onNetworkQuality(userID, txQuality, rxQuality)
        }
        for (ref in LiveHub.liveEventCallbackRefs) {
            ref.get()?.onNetworkQuality(userID, txQuality, rxQuality)
        }
    }

    override fun onReconnect(errorCode: Int, roomID: String) {
        zegoLogD("onReconnect roomId:$roomID,errorCode:$errorCode")
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onSdkReconnect(errorCode, roomID)
        }
        for (ref in LiveHub.liveEventCallbackRefs) {
            ref.get()?.onSdkReconnect(errorCode, roomID)
        }
    }

    override fun onRecvCustomCommand(
        userID: String,
        userName: String,
        content: String,
        roomID: String
    ) {
    }

    override fun onRoomInfoUpdated(zegoRoomInfo: ZegoRoomInfo?, roomID: String?) {
        zegoLogD("onRoomInfoUpdated roomSessionID:${zegoRoomInfo?.roomSessionID},roomID:$roomID")
    }

    /**
     * Only streams already cached by onStreamUpdated are updated. The cached object is changed in
     * place and a null extraInfo becomes "". A non-numeric userID is looked up as uin 0, as on
     * the add path.
     */
    override fun onStreamExtraInfoUpdated(listStream: Array<out ZegoStreamInfo>?, roomID: String) {
        listStream?.let {
            // The return inside this inline let leaves the whole method, so an empty array does
            // nothing.
            if (it.isEmpty()) {
                return
            }

            for (i in it) {
                val userId = i.userID
                // Looks the stream up by numeric user id. For example, a userID of "abc" becomes
                // key 0, the same key the add path uses.
                val srcLiveStream = getStreamInfo(userId.toLongOrNull() ?: 0L)
                if (srcLiveStream != null) {
                    srcLiveStream.extraInfo = i.extraInfo?:""
                    zegoLogD("onStreamExtraInfoUpdated:$srcLiveStream")
                    for (cb in LiveHub.liveEventCallbacks) {
                        cb.onStreamExtraInfoUpdated(srcLiveStream)
                    }
                    for (ref in LiveHub.liveEventCallbackRefs) {
                        ref.get()?.onStreamExtraInfoUpdated(srcLiveStream)
                    }
                }
            }
        }
    }

    override fun onStreamUpdated(type: Int, listStream: Array<out ZegoStreamInfo>?, roomID: String?) {
        listStream?.let {
            if (it.isEmpty()) {
                return
            }

            // A blank room id drops the whole batch, so the cache is not changed and no listener
            // is called.
            if (roomID.isNullOrBlank()) {
                return
            }

            // 2001: streams added, 2002: streams deleted
            val flagDesc = when (type) {
                // The prefix is computed once per batch and shared by every stream's log line. Any
                // type other than 2001 or 2002 is logged as its number, for example "2003;".
                2001 -> {
                    "流数据增加;"
                }
                2002 -> {
                    "流数据删除;"
                }
                else -> {
                    "${type};"
                }
            }

            for (stream in it) {
                val liveStream = convertZegoStream(roomID, stream)
                // The anchor flag is set before caching and broadcasting, so both the cache and
                // listeners see it.
                if (zegoPlayingApi.isAnchorStream(liveStream.uin)) {
                    liveStream.anchorStream = true
                }

                StringBuilder(flagDesc).apply {
                    append(
                        String.format(
                            "streamID=%s,userId=%s,name=%s",
                            stream.streamID,
                            stream.userID,
                            stream.userName
                        )
                    )
                    // Only deletions carry a reason worth logging.
                    if (type == 2002) {
                        append(
                            String.format(",reason=%s", stream.streamDeleteReason)
                        )
                    }
                }.let { sb -> zegoLogD("onStreamUpdated:${sb}") }

                // Types other than 2001 and 2002 are logged but change neither the cache nor
                // listeners.
                when (type) {
                    2001 -> {
                        // Saved before listeners run, so an onStreamPrepared handler that calls
                        // getStreamInfo already finds this stream. A second add for the same uin
                        // replaces the earlier entry.
                        saveStreamInfo(liveStream.uin, liveStream)
                        for (cb in LiveHub.liveEventCallbacks) {
                            cb.onStreamPrepared(liveStream)
                        }
                        for (ref in LiveHub.liveEventCallbackRefs) {
                            ref.get()?.onStreamPrepared(liveStream)
                        }
                    }
                    2002 -> {
                        // Removed before notifying listeners. They receive the freshly converted
                        // object, not the instance that was cached.
                        removeStreamInfo(liveStream.uin)
                        for (cb in LiveHub.liveEventCallbacks) {
                            cb.onStreamDeleted(liveStream)
                        }
                        for (ref in LiveHub.liveEventCallbackRefs) {
                            ref.get()?.onStreamDeleted(liveStream)
                        }
                    }
                }
            }
        }
    }

    /**
     * 当与 ZEGO 云的连接出现短暂中断时触发此回调。
     */
    override fun onTempBroken(errorCode: Int, roomID: String) {
        // Only logged; listeners are not told about temporary breaks.
        zegoLogD("onTempBroken roomId:$roomID,errorCode:$errorCode")
    }

    /**
     * 该回调用于提醒用户房间内的 Token 即将过期。
     */
    override fun onTokenWillExpired(roomID: String, remainTimeInSecond: Int) {
        zegoLogD("onTokenWillExpired roomID:$roomID,remainTimeInSecond:$remainTimeInSecond")
        // Listeners receive the remaining seconds unchanged; this class does nothing itself to
        // renew the token.
        for (cb in LiveHub.liveEventCallbacks) {
            cb.onTokenWillExpired(roomID, remainTimeInSecond)
        }
        for (ref in LiveHub.liveEventCallbackRefs) {
            ref.get()?.onTokenWillExpired(roomID, remainTimeInSecond)
        }
    }
}
