package libx.live.zego.api

import com.zego.zegoliveroom.ZegoLiveRoom
import java.util.concurrent.ConcurrentHashMap
import libx.live.service.global.markWrappedStreamId
import libx.live.service.global.removeWrappedStreamId
import libx.live.service.global.withStreamTypeSuffix
import libx.live.service.widget.LiveVideoContainer
import libx.live.zego.global.zegoLogD

/**
 * Plays the room's streams through the live SDK. Each stream is played under its wrapped id (the
 * origin id with the suffix of its resolution type) and remembered with its container, type,
 * track, mode and volume until it is stopped.
 */
class ZegoPlayingApi() {

    lateinit var zegoLiveRoom: ZegoLiveRoom

    /** Played streams by origin stream id. */
    private val playInfos = ConcurrentHashMap<String, ZegoPlayInfo>()

    private var curAnchorUid: Long = 0L

    fun setCurAnchorUid(anchorUid: Long) {
        curAnchorUid = anchorUid
    }

    /** A stream is the anchor's when its user is the room's anchor (0: no anchor is set). */
    fun isAnchorStream(uin: Long): Boolean = curAnchorUid != 0L && uin == curAnchorUid

    fun playedZegoStreamInfo(streamId: String): ZegoPlayInfo? = playInfos[streamId]

    fun startPlayStream(
        streamId: String,
        videoContainer: LiveVideoContainer?,
        streamType: Int,
        streamTrack: Int,
        @ZEGO_STREAM_MODE streamMode: Int,
        isAnchorStream: Boolean
    ): Boolean = play(streamId, null, videoContainer, streamType, streamTrack, streamMode, isAnchorStream)

    fun startPlayStreamUrl(
        streamId: String,
        playUrl: String?,
        videoContainer: LiveVideoContainer?,
        streamType: Int,
        streamTrack: Int,
        @ZEGO_STREAM_MODE streamMode: Int,
        isAnchorStream: Boolean
    ): Boolean = play(streamId, playUrl, videoContainer, streamType, streamTrack, streamMode, isAnchorStream)

    /**
     * Plays the stream again; the values not given are those it was played with (a stream never
     * played before takes type 0, track 1 and mode 0).
     */
    fun replayStream(
        streamId: String,
        videoContainer: LiveVideoContainer?,
        streamType: Int?,
        streamMode: Int?,
        isAnchorStream: Boolean?
    ) {
        val old = playInfos[streamId]
        val container = videoContainer ?: old?.getVideoContainer(false)
        if (old != null) stopPlayingStream(streamId)
        play(
            streamId,
            old?.playUrl,
            container,
            streamType ?: old?.streamType ?: 0,
            old?.streamTrack ?: 1,
            streamMode ?: old?.streamMode ?: 0,
            isAnchorStream ?: old?.isAnchorStream ?: false
        )
    }

    private fun play(
        streamId: String,
        playUrl: String?,
        videoContainer: LiveVideoContainer?,
        streamType: Int,
        streamTrack: Int,
        streamMode: Int,
        isAnchorStream: Boolean
    ): Boolean {
        val wrappedStreamId = withStreamTypeSuffix(streamId, streamType)
        val old = playInfos[streamId]
        if (old != null && old.wrappedStreamId == wrappedStreamId) {
            // Already played at this resolution: only the view, type and track change.
            if (!ZegoPlayInfo.isSameVideoContainer(old.getVideoContainer(false), videoContainer)) {
                zegoLiveRoom.updatePlayView(wrappedStreamId, videoContainer?.renderView)
            }
            old.updateVideoContainer(streamType, streamTrack, videoContainer)
            old.isAnchorStream = isAnchorStream
            return true
        }
        if (old != null) stopPlayingStream(streamId)
        val info = ZegoPlayInfo(
            streamId, streamType, streamTrack, streamMode, videoContainer, playUrl,
            ZegoPlayInfo.DEFAULT_STREAM_VOLUME
        )
        info.wrappedStreamId = wrappedStreamId
        info.isAnchorStream = isAnchorStream
        playInfos[streamId] = info
        markWrappedStreamId(wrappedStreamId)
        val result = zegoLiveRoom.startPlayingStream(wrappedStreamId, videoContainer?.renderView)
        zegoLogD("startPlayingStream wrappedStreamId:$wrappedStreamId;playUrl:$playUrl;result:$result;${info.info()}")
        if (!result) {
            playInfos.remove(streamId)
            removeWrappedStreamId(wrappedStreamId)
        }
        return result
    }

    fun stopPlayingStream(streamId: String): Boolean {
        val info = playInfos.remove(streamId)
        val wrappedStreamId = info?.wrappedStreamId?.takeIf { it.isNotEmpty() } ?: streamId
        removeWrappedStreamId(wrappedStreamId)
        val result = zegoLiveRoom.stopPlayingStream(wrappedStreamId)
        zegoLogD("stopPlayingStream wrappedStreamId:$wrappedStreamId;result:$result")
        return result
    }

    /**
     * Forgets every played stream except [keepStreamId] (the preview, which outlives the room).
     */
    fun reset(keepStreamId: String?) {
        playInfos.keys.filter { it != keepStreamId }.forEach { stopPlayingStream(it) }
    }

    fun updatePlayView(streamId: String, newVideoContainer: LiveVideoContainer?) {
        val info = playInfos[streamId] ?: return
        zegoLiveRoom.updatePlayView(info.wrappedStreamId, newVideoContainer?.renderView)
        info.updateVideoContainer(info.streamType, info.streamTrack, newVideoContainer)
    }

    fun changeStreamTrack(from: String, streamId: String, streamTrack: Int) {
        val info = playInfos[streamId] ?: return
        zegoLogD("$from streamId:$streamId;streamTrack:${info.streamTrack}->$streamTrack")
        info.streamTrack = streamTrack
    }

    fun setStreamCaptureVolume(volume: Int) {
        zegoLiveRoom.setCaptureVolume(volume)
    }

    /**
     * A null stream id sets the volume of every played stream.
     */
    fun setStreamPlayVolume(volume: Int, streamId: String?): Boolean {
        if (streamId == null) {
            playInfos.values.forEach { it.curVolume = volume }
            return zegoLiveRoom.setPlayVolume(volume, null)
        }
        val info = playInfos[streamId]
        info?.curVolume = volume
        return zegoLiveRoom.setPlayVolume(volume, info?.wrappedStreamId ?: streamId)
    }

    fun resetStreamPlayVolume() {
        setStreamPlayVolume(ZegoPlayInfo.DEFAULT_STREAM_VOLUME, null)
    }

    /**
     * A stream that failed to play is no longer marked as played, so it can be started again.
     */
    fun onPlayStateUpdate(stateCode: Int, streamID: String) {
        if (stateCode == 0) return
        val entry = playInfos.entries.firstOrNull { it.value.wrappedStreamId == streamID } ?: return
        playInfos.remove(entry.key)
        removeWrappedStreamId(streamID)
        zegoLogD("onPlayStateUpdate play failed stateCode:$stateCode;streamID:$streamID")
    }
}
