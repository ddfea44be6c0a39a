/*
 * Receives engine events: speaking and silence per stream id, play and publish quality reports,
 * network quality per user, token expiry warnings, room entry with its initial streams, and stream
 * preparation and deletion.
 */
package com.galvavik.android.video.engine

import libx.live.service.global.LiveStreamInfo
import livequality.PlayStreamQuality
import livequality.PublishStreamQuality

interface VideoEngineListener {
    fun onStreamSilent(streamID: String)
    fun onStreamSpeaking(streamID: String)
    fun onPlayQualityUpdate(qualityInfo: PlayStreamQuality)
    fun onPublishQualityUpdate(qualityInfo: PublishStreamQuality)
    fun onTokenWillExpire()
    fun onStreamDeleted(streamID: String)
    fun onRoomEntered(success: Boolean, streamInfos: List<LiveStreamInfo>?)
    fun onNetworkQuality(userID: String?, txQuality: Int, rxQuality: Int)
    fun onStreamPrepared(streamInfo: LiveStreamInfo)
}
