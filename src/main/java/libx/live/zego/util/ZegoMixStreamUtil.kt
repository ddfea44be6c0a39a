/*
 * Converts between the app's media types and Zego SDK mix-stream types. Stream input info is
 * copied field by field into SDK objects. SDK results, per-stream sound levels and media side info
 * are wrapped back into app data classes. The result and side-info converters accept nullable
 * receivers and return null for a null input, so callers must handle a null result.
 */
package libx.live.zego.util

import app.media.MediaSideInfoParams
import app.media.MixFontStyle
import app.media.MixImageInfo
import app.media.MixLabelInfo
import app.media.MixStreamConfig
import app.media.MixStreamInfoData
import app.media.MixStreamOutputResult
import app.media.MixStreamResult
import app.media.MixWatermarkInfo
import app.media.MixWhiteboardInfo
import app.media.SoundLevelInfo
import app.media.StubEntry

import com.zego.zegoavkit2.mediaside.ZegoMediaSideInfoParams
import com.zego.zegoavkit2.mixstream.ZegoFontStyle
import com.zego.zegoavkit2.mixstream.ZegoLabelInfo
import com.zego.zegoavkit2.mixstream.ZegoMixImageInfo
import com.zego.zegoavkit2.mixstream.ZegoMixStreamConfig
import com.zego.zegoavkit2.mixstream.ZegoMixStreamInfo
import com.zego.zegoavkit2.mixstream.ZegoMixStreamOutput
import com.zego.zegoavkit2.mixstream.ZegoMixStreamOutputResult
import com.zego.zegoavkit2.mixstream.ZegoMixStreamResultEx
import com.zego.zegoavkit2.mixstream.ZegoMixStreamWatermark
import com.zego.zegoavkit2.mixstream.ZegoMixStreamWhiteboard
import com.zego.zegoavkit2.mixstream.ZegoSoundLevelInMixStreamInfo

// Config conversion is not implemented: it always throws.
fun MixStreamConfig.convert(): ZegoMixStreamConfig {
    ZegoMixStreamConfig()
    throw NullPointerException()
}

/**
 * Copies each field onto a fresh ZegoMixStreamInfo. Only the names change (streamId to streamID,
 * soundLevelId to soundLevelID), and label and image info go through their own nullable
 * converters.
 */
fun MixStreamInfoData.convert() = ZegoMixStreamInfo().also {
    it.streamID = streamId
    it.top = top
    it.bottom = bottom
    it.left = left
    it.right = right
    it.soundLevelID = soundLevelId
    it.contentControl = contentControl
    it.volume = volume
    it.audioFocus = audioFocus
    it.audioDirection = audioDirection
    it.label = label.convert()
    it.imageInfo = imageInfo.convert()
    it.renderMode = renderMode
    it.cornerRadius = cornerRadius
}

fun MixLabelInfo?.convert(): ZegoLabelInfo? {
    return null
}

fun MixFontStyle?.convert(): ZegoFontStyle? {
    return null
}

fun MixImageInfo?.convert(): ZegoMixImageInfo? {
    return null
}

private fun StubEntry.convert() = ZegoMixStreamOutput().also {
    it.isUrl = isEnabled()
    it.target = getTitle()
    it.videoCodec = getCode()
    it.videoBitrate = getLevel()
    it.encodeProfile = getSlot()
    it.encodeLatency = getRank()
}

private fun MixWatermarkInfo?.convert(): ZegoMixStreamWatermark? {
    return null
}

private fun MixWhiteboardInfo?.convert(): ZegoMixStreamWhiteboard? {
    return null
}

/**
 * Each output result is mapped through the private converter below, while seq and the two error
 * input lists are handed over as they are.
 */
fun ZegoMixStreamResultEx?.convert(): MixStreamResult? {
    return this?.run {
        MixStreamResult(
                this.seq,
                this.nonExistInputList,
                this.imageErrorInputList,
                this.outputList.map { it.convert() },
        )
    }
}

/**
 * Arguments are positional, so their order must match MixStreamOutputResult's constructor: stream
 * ID, then the RTMP, HLS and FLV lists.
 */
private fun ZegoMixStreamOutputResult.convert() = MixStreamOutputResult(
        this.streamID,
        this.rtmpList,
        this.hlsList,
        this.flvList
)

fun ZegoSoundLevelInMixStreamInfo.convert() = SoundLevelInfo(this.soundLevelID, this.soundLevel)

/**
 * SEI data is passed along with its separate length field, unchanged.
 */
fun ZegoMediaSideInfoParams?.convert(): MediaSideInfoParams? {
    return this?.run {
        MediaSideInfoParams(
                this.streamID,
                this.SEIData,
                this.SEIDataLength,
                this.timestampNs
        )
    }
}
