/*
 * Turns on Zego's selected audio recording at 44100 Hz and passes each recorded PCM buffer to the
 * listener held by LiveHub; zegoLiveRoom must be set before init() runs.
 */
package libx.live.zego.callbacks

import com.zego.zegoliveroom.ZegoLiveRoom
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig
import live.core.LiveHub

/**
 * 推流混流PCM监听
 */
class ILibxAudioRecordCallback2 : IZegoAudioRecordCallback2 {

    lateinit var zegoLiveRoom: ZegoLiveRoom

    fun init() {
        ZegoAudioRecordConfig().apply {
            sampleRate = 44100
            mask = 4
        }.let {
            zegoLiveRoom.enableSelectedAudioRecord(it)
        }
    }

    override fun onAudioRecordCallback(data: ByteArray, sampleRate: Int, channelCount: Int, bitDepth: Int, type: Int) {
        // Only the raw bytes are forwarded; if no listener is registered, or its reference is
        // cleared, the buffer is dropped.
        LiveHub.getPcmListener()
            ?.get()
            ?.onDataReceived(data)
    }
}
