/*
 * Receives the live SDK's stream, connection, device and codec events as a LiveStreamEventHandler.
 * Most handlers only pass the event to the interface default. Reconnect, disconnect, microphone
 * error, first remote frame received or rendered, and anchor play error also write an info line to
 * AppLog. Token expiry, live event, stream prepared and stream deleted only log and skip the
 * default. The preview and first-sent-frame handlers do nothing at all. No state is kept, so each
 * callback stands alone.
 */
package com.galvavik.android.room.utils.zego

import com.galvavik.android.sys.AppLog
import libx.live.service.global.LiveStreamInfo
import livestream.LiveStreamEventHandler
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality

class GlobalLiveEventCallback : LiveStreamEventHandler {
    companion object {
        /**
         * Tag for every AppLog line written by this handler.
         */
        private val TAG = "GlobalLiveEventCallback"
    }

    override fun onPreviewVideoFirstFrame() {
        // 预览开始触发
    }

    override fun onSendLocalVideoFirstFrame() {
    }

    /**
     * Kick-outs are passed on but not logged here.
     */
    override fun onKickOut(code: Int, roomId: String, extra: String?) {
        super.onKickOut(code, roomId, extra)
    }

    override fun onSdkReconnect(errorCode: Int, roomID: String) {
        super.onSdkReconnect(errorCode, roomID)
        // Logged after the default runs, so its output comes before this line.
        AppLog.info(TAG, "onSdkReconnect errorCode = $errorCode , roomID = $roomID")
    }

    override fun onSdkDisconnect(errorCode: Int, roomID: String) {
        super.onSdkDisconnect(errorCode, roomID)
        AppLog.info(TAG, "onSdkDisconnect errorCode = $errorCode , roomID = $roomID")
    }

    /**
     * 本地设备音频采集错误
     *
     * @param errorCode 错误码
     */
    override fun onDeviceMicrophoneError(errorCode: Int) {
        super.onDeviceMicrophoneError(errorCode)
        AppLog.info(TAG, "onDeviceMicrophoneError errorCode = $errorCode")
    }

    /**
     * 渲染第一帧视频帧时触发
     *
     * @param streamID 流ID
     */
    override fun onRenderRemoteVideoFirstFrame(streamID: String) {
        super.onRenderRemoteVideoFirstFrame(streamID)
        AppLog.info(TAG, "onRenderRemoteVideoFirstFrame streamID = $streamID")
    }

    /**
     * 收到远端第一帧视频帧时回调该函数
     *
     * @param streamID 流ID
     */
    override fun onRecvRemoteVideoFirstFrame(streamID: String) {
        super.onRecvRemoteVideoFirstFrame(streamID)
        AppLog.info(TAG, "onRecvRemoteVideoFirstFrame streamID = $streamID")
    }

    /**
     * Publish errors reach only the default, with no log line here.
     */
    override fun onPublishError(errorCode: Int, errorMessage: String) {
        super.onPublishError(errorCode, errorMessage)
    }

    /**
     * 本地流信息更新
     *
     * @param streamID            流ID
     * @param publishInfoWaveData 流信息数据
     */
    override fun onPublishStreamInfoUpdate(
        streamID: String,
        publishInfoWaveData: java.util.HashMap<String, Any>?
    ) {
        super.onPublishStreamInfoUpdate(streamID, publishInfoWaveData)
    }

    /**
     * 本地流质量更新
     *
     * @param streamId             流ID
     * @param publishStreamQuality 推送质量数据
     *
     */
    override fun onPublishStreamQualityUpdate(
        streamId: String,
        publishStreamQuality: PublishStreamQuality
    ) {
        super.onPublishStreamQualityUpdate(streamId, publishStreamQuality)
    }

    /**
     * @param streamId          流ID
     * @param playStreamQuality 拉流质量数据
     *
     */
    override fun onPlayStreamQualityUpdate(
        streamId: String,
        playStreamQuality: PlayStreamQuality
    ) {
        super.onPlayStreamQualityUpdate(streamId, playStreamQuality)
    }

    /**
     * 网络质量信息
     *
     * @param streamId         流ID
     * @param localQuality     上行质量
     * @param netStreamQuality 下行质量
     */
    override fun onNetworkQuality(
        streamId: String?,
        localQuality: Int,
        netStreamQuality: Int
    ) {
        super.onNetworkQuality(streamId, localQuality, netStreamQuality)
    }

    /**
     * Skips the default and logs only the remaining seconds, not the room id.
     */
    override fun onTokenWillExpired(roomID: String, remainTimeInSecond: Int) {
        AppLog.info(TAG, "onTokenWillExpired remainTimeInSecond = $remainTimeInSecond")
    }

    override fun onLiveEvent(event: Int, streamId: String) {
        // The event code is logged as a raw integer, without translation.
        AppLog.info(TAG, "onLiveEvent event = $event , streamId = $streamId")

    }

    /**
     * 流数据的额外信息变更通知
     *
     * @param liveStreamInfo 流信息
     */
    override fun onStreamExtraInfoUpdated(liveStreamInfo: LiveStreamInfo) {
        super.onStreamExtraInfoUpdated(liveStreamInfo)
    }

    /**
     * 新增流
     *
     * @param liveStreamInfo 流信息
     */
    override fun onStreamPrepared(liveStreamInfo: LiveStreamInfo) {
        // Skips the default and logs none of the stream's fields.
        AppLog.info(TAG, "onStreamPrepared")

    }

    /**
     * 删除流
     *
     * @param liveStreamInfo 流信息
     */
    override fun onStreamDeleted(liveStreamInfo: LiveStreamInfo) {
        // As with onStreamPrepared, nothing about the removed stream is logged.
        AppLog.info(TAG, "onStreamDeleted")
    }

    /**
     * 流事件回调
     *
     * @param eventCode 事件码
     * @param streamId  流ID
     * @param extraInfo 扩展信息
     */
    override fun onStreamEvent(
        eventCode: Int,
        streamId: String,
        extraInfo: java.util.HashMap<String, String>?
    ) {
        // Event code and extra map go to the default unchanged.
        super.onStreamEvent(eventCode, streamId, extraInfo)
    }

    /**
     * 流资源类型变更回调
     *
     * @param streamId     流ID
     * @param resourceType 拉流资源类型
     */
    override fun onStreamResourceTypeUpdate(streamId: String, resourceType: String) {
        // Resource type changes reach only the default.
        super.onStreamResourceTypeUpdate(streamId, resourceType)
    }


    /**
     * 播放异常回调
     *
     * @param errorCode 异常错误码
     */
    override fun onAnchorStreamPlayError(errorCode: Int) {
        super.onAnchorStreamPlayError(errorCode)
        // One of the few error paths here that is logged, with its error code.
        AppLog.info(TAG, "onAnchorStreamPlayError errorCode = $errorCode")
    }

    /**
     * 播放停止回调
     *
     * @param streamId 流 Id
     */
    override fun onStreamStopPlay(streamId: String) {
        // Stop notices are passed on without logging.
        super.onStreamStopPlay(streamId)
    }

    /**
     * 编码错误通知
     *
     * @param streamId  流ID
     * @param errorCode 错误码
     */
    override fun onVideoEncoderError(streamId: Int, errorCode: Int, sourceIdOrChannelId: Int) {
        // The third argument, sourceIdOrChannelId, is passed to the default unchanged.
        super.onVideoEncoderError(streamId, errorCode, sourceIdOrChannelId)
    }

    /**
     * 编码器变更回调
     *
     * @param streamId  流ID
     * @param errorCode 错误码
     */
    override fun onVideoEncoderChanged(streamId: Int, errorCode: Int, sourceIdOrChannelId: Int) {
        // Encoder changes reach only the default, with all three arguments as received.
        super.onVideoEncoderChanged(streamId, errorCode, sourceIdOrChannelId)
    }

    /**
     * 解码异常回调
     *
     * @param decodeType         解码类型
     * @param errorCode          错误码
     * @param sourceIdOrStreamId 来源id或流id
     */
    override fun onVideoDecoderError(decodeType: Int, errorCode: Int, sourceIdOrStreamId: String) {
        // Decoder errors reach only the default and are not logged here.
        super.onVideoDecoderError(decodeType, errorCode, sourceIdOrStreamId)
    }
}
