package libx.live.service.global

/***
 *  直播流信息
 *
 * @param extraInfo
 *  媒体资源额外信息自定义格式
 *
 */
class LiveStreamInfo(val roomId: String, var uin: Long, var name: String, var streamID: String, var extraInfo: String) {
    /**
     * 是否为主播流
     */
    var isAnchorStream = false

    /** isAnchorStream as some callers name it. */
    @set:JvmName("setAnchorStreamFlag")
    var anchorStream: Boolean
        get() = isAnchorStream
        set(value) {
            isAnchorStream = value
        }

    /** streamID as some callers name it. */
    val streamId: String
        get() = streamID

    /**
     * Covers every field, including isAnchorStream, which isn't a constructor parameter and starts
     * false.
     */
    override fun toString(): String {
        return "LiveStreamInfo(roomId='$roomId', uin=$uin, name='$name', streamID='$streamID', extraInfo='$extraInfo', isAnchorStream=$isAnchorStream)"
    }

}
