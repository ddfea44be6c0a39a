package livestream

import livequality.PlayStreamQuality
import livequality.PublishStreamQuality
import libx.live.service.global.LiveStreamInfo

import java.util.HashMap

/**
 * Name: LiveStreamEventHandler
 * desc: SDK回调
 */
interface LiveStreamEventHandler {

    /**
     * 断线重连事件
     * @param errorCode 错误码
     * @param roomID 连接发生变更的房间号
     */
    fun onSdkReconnect(
        errorCode: Int,
        roomID: String
    ) {}

    /**
     * 异常断开事件
     * @param errorCode 错误码
     * @param roomID 连接发生变更的房间号
     */
    fun onSdkDisconnect(
        errorCode: Int,
        roomID: String
    ) {}
    /**
     * 网络质量回调
     * @param userID 房间用户userID
     * @param txQuality 上行网络质量
     * @param rxQuality 下行网络质量
     */
    fun onNetworkQuality(
        userID: String?,
        txQuality: Int,
        rxQuality: Int,
    ) {}

    /**
     * TOKEN过期及即将过期事件
     * @param roomID 房间号
     * @param remainTimeInSecond 当前token剩余的时间, 单位是秒
     */
    fun onTokenWillExpired(
        roomID: String,
        remainTimeInSecond: Int
    )

    /**
     * 编码器变更信息
     * @param fromCodecID 切换前编码器
     * @param toCodecID 切换后编码器
     */
    fun onVideoEncoderChanged(
        fromCodecID: Int,
        toCodecID: Int,
        channelIndex: Int
    ) {}

    /**
     *   视频编码错误信息
     * @param codecID 编码器
     * @param errorCode 错误码
     */
    fun onVideoEncoderError(
        codecID: Int,
        errorCode: Int,
        channelIndex: Int
    ) {}

    /**
     * 视频解码错误信息
     * @param codecID 编码器
     * @param errorCode 错误码
     */
    fun onVideoDecoderError(
        codecID: Int,
        errorCode: Int,
        streamID: String
    ) {}

    /**
     * 推流或拉流发生变更
     * @param event 事件Id
     * @param streamId 流Id
     */
    fun onLiveEvent(event: Int, streamId: String)

    /**
     * 房间内推流事件回调
     * @param event 事件
     * @param streamId 流Id
     * @param extraInfo 扩展信息
     */
    fun onStreamEvent(event: Int, streamId: String, extraInfo: HashMap<String, String>?) {}

    /**
     * 房间内首帧回调（拉流）
     */
    fun onRecvRemoteVideoFirstFrame(streamID: String) {}

    /**
     * 房间内首帧渲染回调（拉流）
     */
    fun onRenderRemoteVideoFirstFrame(streamID: String) {}

    /**
     * 房间流删除
     * @param liveStreamInfo 流信息
     */
    fun onStreamDeleted(liveStreamInfo: LiveStreamInfo)

    /**
     * 流的extrainfo信息更新回调
     * @param liveStreamInfo 流信息
     */
    fun onStreamExtraInfoUpdated(liveStreamInfo: LiveStreamInfo) {}

    /**
     * 房间新流回调
     * @param liveStreamInfo 流信息
     */
    fun onStreamPrepared(liveStreamInfo: LiveStreamInfo)

    /**
     * 流资源类型变更回调
     */
    fun onStreamResourceTypeUpdate(streamId: String, resourceType: String) {}

    /**
     * 房间内停止发布流
     * @param streamId 流Id
     */
    fun onStreamStopPlay(streamId: String) {}

    /**
     * 房间内被踢出
     * @param reason 踢出原因
     * @param roomID 房间号
     * @param customReason 踢出房间的自定义消息
     */
    fun onKickOut(reason: Int, roomID: String, customReason: String?) {}

    /**
     * 推流时的错误回调
     * @param errorCode 错误码
     * @param streamID 推流的流Id
     */
    fun onPublishError(errorCode: Int, streamID: String) {}

    /**
     * 设备麦克风错误回调
     */
    fun onDeviceMicrophoneError(errorCode: Int) {}

    /**
     * 主播流播放的错误回调
     */

    fun onAnchorStreamPlayError(errorCode: Int) {}


    /**
     * 上行流的网络状态回调
     */
    fun onPublishStreamQualityUpdate(streamId: String, publishStreamQuality: PublishStreamQuality) {}

    /**
     * 直播间推流信息更新回调
     */
    fun onPublishStreamInfoUpdate(streamID: String, streamInfo: HashMap<String, Any>?) {}

    /**
     * 拉流质量更新
     */
    fun onPlayStreamQualityUpdate(streamId: String, playStreamQuality: PlayStreamQuality) {}

    /**
     * 本地视频的首帧渲染回调(推流)
     */
    fun onSendLocalVideoFirstFrame()

    /**
     * 本地预览画面的首帧渲染回调
     */
    fun onPreviewVideoFirstFrame()

}
