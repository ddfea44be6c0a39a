/*
 * Holds the playback details of one stream: its fixed origin id, mode and URL, its changeable
 * type, track, volume, wrapped id and anchor flag, and the video container. The container is held
 * only through a WeakReference, so this record does not keep it from being garbage-collected.
 * isSameVideoContainer compares containers by identity.
 */
package libx.live.zego.api

import java.lang.ref.WeakReference
import libx.live.service.widget.LiveVideoContainer
import libx.live.zego.global.liveVideoContainerInfo
import libx.live.zego.global.zegoLogD

class ZegoPlayInfo(
    val originStreamId: String,
    var streamType: Int,
    var streamTrack: Int,
    @ZEGO_STREAM_MODE val streamMode: Int,
    videoContainer: LiveVideoContainer?,
    val playUrl:String?,
    var curVolume: Int
) {

    companion object{
        const val DEFAULT_STREAM_VOLUME = 100
        /**
         * Two nulls count as the same; otherwise both must be the very same instance, since equals
         * is not used. Example: (null, null) gives true, (a, null) gives false.
         */
        fun isSameVideoContainer(oldVideoContainer: LiveVideoContainer?, newVideoContainer: LiveVideoContainer?): Boolean {
            return if (oldVideoContainer != null) {
                newVideoContainer != null && oldVideoContainer === newVideoContainer
            } else newVideoContainer == null
        }
    }
    var wrappedStreamId: String = ""
    var isAnchorStream = false

    private var videoContainerWeakReference : WeakReference<LiveVideoContainer>? = null

    init {
        videoContainer?.apply {
            videoContainerWeakReference =  WeakReference(this)
        }
    }


    fun getVideoContainer(hasLog:Boolean): LiveVideoContainer? {
        // This can be null once the container has been garbage-collected, even if one was
        // supplied.
        val container = videoContainerWeakReference?.get();
        if(hasLog){
            zegoLogD("拉流状态变更 获取缓存的VideoContainer:${container.liveVideoContainerInfo()}")
        }
        return container
    }
    fun info(): String {
        // Falls back to an empty string when liveVideoContainerInfo yields null.
        return videoContainerWeakReference?.get().liveVideoContainerInfo() ?: ""
    }

    fun updateVideoContainer(streamType:Int,streamTrack: Int,videoContainer:LiveVideoContainer?){
        this.streamType = streamType
        this.streamTrack = streamTrack
        // Type and track are always updated, but a null container keeps the previous reference
        // rather than clearing it.
        videoContainer?.apply {
            videoContainerWeakReference = WeakReference(this)
        }
    }
}
