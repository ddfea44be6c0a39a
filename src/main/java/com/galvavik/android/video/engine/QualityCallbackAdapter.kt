/*
 * Supplies an empty body for each engine callback shown below, so a listener can extend this
 * abstract class and override only the stream, quality, token, room or network events it handles;
 * any callback left alone is ignored.
 */
package com.galvavik.android.video.engine

import libx.live.service.global.LiveStreamInfo
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality

// 默认空实现
abstract class QualityCallbackAdapter : VideoEngineListener {

    override fun onStreamSilent(streamID: String) {
    }

    override fun onStreamSpeaking(streamID: String) {
    }

    override fun onPlayQualityUpdate(qualityInfo: PlayStreamQuality) {
    }

    override fun onPublishQualityUpdate(qualityInfo: PublishStreamQuality) {
    }

    override fun onTokenWillExpire() {
    }

    override fun onStreamDeleted(streamID: String) {
    }

    /**
     * streamInfos may be null, so an override must check it before reading the list.
     */
    override fun onRoomEntered(success: Boolean, streamInfos: List<LiveStreamInfo>?) {
    }

    override fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int) {
    }

    override fun onStreamPrepared(streamInfo: LiveStreamInfo) {
    }
}
